/**
 * Six float fields, x, y, z and nx, ny, nz, each starting at zero.
 */
class Vertex
{
	float x,y,z,nx,ny,nz;
}
