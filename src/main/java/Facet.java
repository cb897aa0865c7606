/**
 * Holds four int vertex slots and the float components nx, ny and nz.
 */
class Facet 
{
 int vertex_list[];
 float nx,ny,nz;

 Facet()
 {
  vertex_list = new int[4];
 }
}
