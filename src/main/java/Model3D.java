/*
 * Holds a triangle mesh read from a numeric text stream, transforms it in place, and draws it onto
 * an AWT Graphics as wire-frame, flat-shaded or Gouraud-shaded triangles. InitModel3D must run
 * first: it reads vertices and faces, builds a 128-step grey palette and a per-row span table, and
 * records the bounding box. Rotations, translations and matrix transforms rewrite the model-space
 * vertex array, and the pivot variants move a separate pivot point. Each paintObject call copies
 * the vertices through a View into a second array, computes face normals there, skips faces whose
 * normal has no positive z, and projects the rest with a perspective divide by z minus the shared
 * viewing distance. DrawPivot marks the pivot as a small projected cross.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;

class Model3D {

	int nVert; 		// total number of vertices
  int nFace; 		// total number of faces
  /**
   * Model-space vertices; every rotation, translation and matrix transform rewrites these in
   * place, and Gouraud mode also stores averaged vertex normals here.
   */
  Vertex vertices[]; 	
	Vertex wverts[]; 	/* world coordinates vertices */
  Facet face[];  /* pointer to facet structures */

  /**
   * PI as a float so the degree-to-radian conversions in the rotations stay in float arithmetic.
   */
  final float PI=(float)Math.PI;
  /**
   * Number of palette entries; every shade index produced below is clamped to at most MaxColor -
   * 1.
   */
  final int MaxColor=128;

  /**
   * Projected screen coordinates of the three corners of the face being drawn; paintObject fills
   * them and DrawPoly reads them, so they must belong to the same face when DrawPoly runs.
   */
  float exes[] = new float[3];
  float whys[] = new float[3];
  /**
   * Static, so Set_ViewDistance on any instance changes the projection of every Model3D.
   */
  static float VIEW_DIST=10;
  Dimension   screen_size;
  /**
   * Axis-aligned bounds of the model-space vertices as they were when FindBVol last ran; later
   * transforms do not update them.
   */
  float xmax, xmin, ymax, ymin, zmax, zmin;
  Color lookuptable[]; /* lookup table for shading colors */ 
  /**
   * One entry per screen row, reused for every Gouraud-filled triangle to hold the left and right
   * crossing x and shade of that row.
   */
  HorizList HList[]; /* horizontal list structures */
  /**
   * Select the fill mode in paintObject; both may be set at once, and wire-frame is drawn only
   * when both are false.
   */
  boolean GOURAUD=false, FLAT=false;

  /**
   * Pivot point in model space, moved by translate, Apply_Transform2 and the PivotRot methods but
   * not by the plain rotations or translate2.
   */
  float PivotX, PivotY, PivotZ;
  /**
   * Last view-space position of the pivot computed by DrawPivot.
   */
  float tmpPivotX, tmpPivotY, tmpPivotZ;
  /****************************************************************/ 
  /*								*/
  /*	Reads File 						*/ 
  /*								*/ 
  /****************************************************************/ 
  public void Read_Model(InputStream chin)
   {
    // Input is a whitespace-separated list of numbers: vertex count, face count, then three
    // coordinates per vertex, then three vertex indices per face. Indices are used directly as
    // array positions, so they are zero-based and must be below the vertex count.
    StreamTokenizer st=new StreamTokenizer(chin);
    int i;
    try {
      st.nextToken();
      nVert = (int)st.nval;
      st.nextToken();
      nFace = (int)st.nval;
 			
      // Both arrays are sized from the header before any body token is read, so the counts must
      // match the data that follows.
      vertices = new Vertex[nVert];
      face = new Facet[nFace];
		
      for(i=0;i<nVert;i++)
        vertices[i] = new Vertex();
      for(i=0;i<nFace;i++)	
        face[i] = new Facet();
		
      for(i=0;i<nVert;i++)
       {
        st.nextToken();
        vertices[i].x = (float)st.nval;
        st.nextToken();
        vertices[i].y = (float)st.nval;
        st.nextToken();
        vertices[i].z = (float)st.nval;
       }
      // Each face is a triangle; its three indices are truncated from the tokenizer's double
      // value.
      for(i=0;i<nFace;i++)	
       {
        st.nextToken();
	face[i].vertex_list[0] = (int)st.nval;
        st.nextToken();
	face[i].vertex_list[1] = (int)st.nval;
        st.nextToken();
	face[i].vertex_list[2] = (int)st.nval;
       }
//---extra allocation of vertex structure for update of world coordinates
      wverts = new Vertex[nVert];
      // The view-space copies share the indexing of vertices, so face indices address both arrays.
      for(i=0;i<nVert;i++)
        wverts[i] = new Vertex();
     } catch  (IOException e) {
       System.out.println("Error in file reading");
       // Zeroing the counts makes every loop over vertices or faces do nothing, so a failed read
       // yields an empty model rather than partly filled arrays being walked.
       nVert = nFace = 0;
     }
  }
   /******************************************************************/
   /*                                                                */
   /*            Initializes model                                   */
   /*                                                                */
   /******************************************************************/
  void InitModel3D(Dimension sc_size, InputStream inp)
   {
    int i=0;

    // screen_size must be stored before InitHorizList, which sizes the row table from its height.
    screen_size = sc_size;
    Read_Model(inp);
		
    /* initialize color of the palette */
    lookuptable = new Color[MaxColor];
    // Entry i-100 gets grey level i, so index 0 is grey 100 and index 127 is grey 227; higher
    // shade indices mean lighter pixels.
    for(i=100; i<228; i++) {
       lookuptable[i-100] = new Color(i,i,i);
    }
    InitHorizList();
    // Runs after Read_Model because it reads the freshly loaded vertices.
    FindBVol();
  }
   /******************************************************************/
   /*                                                                */
   /*            Sets Pivot Coordinates                              */
   /*                                                                */
   /******************************************************************/
  void SetPivotPoints(float x, float y, float z)
   {
    PivotX = x; PivotY = y; PivotZ = z;
   }

   /******************************************************************/
   /*                                                                */
   /*  Computes the surface normal. Calls CrossProduct               */
   /*                                                                */
   /******************************************************************/
  void CalcNormal() 
  {
    int i=0;
    // Normals are computed from the view-space copies, so ViewTransform must have run for the
    // current frame; paintObject keeps that order.
    for(i = 0; i < nFace; i++) {
      CrossProduct(i);
    }
  }
  private void NewellMethod(int fid)
  {
    int k;
    float vertex1[] = new float[3], vertex2[] = new float[3];
    float normal[] = new float[3];
    normal[2] = normal[1] = normal[0] = 0.0f;

    for(k = 0; k < 3; k++) { /* find a vector perpendicular to face */
       vertex1[0] = wverts[face[fid].vertex_list[k]].x;
        vertex1[1] = wverts[face[fid].vertex_list[k]].y;
        vertex1[2] = wverts[face[fid].vertex_list[k]].z;
        vertex2[0] = (wverts[face[fid].vertex_list[(k+1)%3]]).x;
        vertex2[1] = (wverts[face[fid].vertex_list[(k+1)%3]]).y;
        vertex2[2] = (wverts[face[fid].vertex_list[(k+1)%3]]).z;
        normal[0] = normal[0] + (vertex1[1]-vertex2[1])*(vertex1[2]+vertex2[2]);
        normal[1] = normal[1] + (vertex1[2]-vertex2[2])*(vertex1[0]+vertex2[0]);
        normal[2] = normal[2] + (vertex1[0]-vertex2[0])*(vertex1[1]+vertex2[1]);
     }
      
    float length = (float) Math.sqrt(normal[0]*normal[0] + normal[1]*normal[1] + normal[2]*normal[2]);
     
    face[fid].nx = normal[0]/length;
    face[fid].ny = normal[1]/length;
    face[fid].nz = normal[2]/length;
  }

  /**
   * Face normal as the cross product of the edges from corner 0 to corner 1 and from corner 0 to
   * corner 2, left unnormalised so its length is twice the triangle's area.
   */
  private void CrossProduct(int m) {
    float x1, y1, z1, x2, y2, z2, x3, y3, z3, a1, b1, c1, a2, b2, c2;
     
    x1 = wverts[face[m].vertex_list[0]].x;
    y1 = wverts[face[m].vertex_list[0]].y;
    z1 = wverts[face[m].vertex_list[0]].z;
    x2 = wverts[face[m].vertex_list[1]].x;
    y2 = wverts[face[m].vertex_list[1]].y;
    z2 = wverts[face[m].vertex_list[1]].z;
    x3 = wverts[face[m].vertex_list[2]].x;
    y3 = wverts[face[m].vertex_list[2]].y;
    z3 = wverts[face[m].vertex_list[2]].z;
     
    // Both edge vectors point from the other corners toward corner 0.
    a1 = x1 - x2;
    b1 = y1 - y2;
    c1 = z1 - z2;
    a2 = x1 - x3;
    b2 = y1 - y3;
    c2 = z1 - z3;

    // For corners (0,0,0), (1,0,0), (0,1,0) the edges are (-1,0,0) and (0,-1,0), giving nx = 0, ny
    // = 0, nz = 1; a counter-clockwise triangle in the xy plane gets a positive z normal and
    // passes the nz > 0 test in paintObject.
    face[m].nx = b1*c2 - c1*b2;
    face[m].ny = c1*a2 - a1*c2;
    face[m].nz = a1*b2-b1*a2;
   } 

   /******************************************************************/
   /*                                                                */
   /*  computes bounding volume for model                            */
   /*                                                                */
   /******************************************************************/
  void FindBVol() 
   {
    int i;
    // With no vertices the bounds keep their previous values.
    if(nVert <= 0)
      return;

    // Seeding with the first vertex lets the loop start at index 1 and handles negative
    // coordinates without sentinel values.
    xmax = xmin = vertices[0].x;
    ymax = ymin = vertices[0].y;
    zmax = zmin = vertices[0].z;

    for(i = 1; i < nVert; i++) {
       if(vertices[i].x < xmin) xmin = vertices[i].x;
       if(vertices[i].x > xmax) xmax = vertices[i].x;
       if(vertices[i].y < ymin) ymin = vertices[i].y;
       if(vertices[i].y > ymax) ymax = vertices[i].y;
       if(vertices[i].z < zmin) zmin = vertices[i].z;
       if(vertices[i].z > zmax) zmax = vertices[i].z;
    } 
  }


   /******************************************************************/
   /*                                                                */
   /*  sets the distance of the viewer from the monitor screen       */
   /*                                                                */
   /******************************************************************/
  void Set_ViewDistance(float dist)
  {
    // Writes the static field, so the new distance applies to all models.
    VIEW_DIST=dist;
  }

   /******************************************************************/
   /*                                                                */
   /*  applies arbitrarily defined transform to a model              */
   /*                                                                */
   /******************************************************************/
  void Apply_Transform(Matrix3D m)
  {
    int i;
    float x, y, z;
     
    for(i = 0; i < nVert; i++) 
    {
      x = vertices[i].x; y = vertices[i].y; z = vertices[i].z;
      // Treats each vertex as a row vector multiplied by the upper-left 3x3 of the matrix, x' =
      // x*m00 + y*m10 + z*m20; x, y and z are copied first so later components use the original
      // values.
      vertices[i].x = x *m.matrix[0][0] + y * m.matrix[1][0] + z * m.matrix[2][0];
      vertices[i].y = x *m.matrix[0][1] + y * m.matrix[1][1] + z * m.matrix[2][1];
      vertices[i].z = x *m.matrix[0][2] + y * m.matrix[1][2] + z * m.matrix[2][2];
    }
 }

   /******************************************************************/
   /*                                                                */
   /*  applies arbitrarily defined transform to a model and pivot    */
   /*                                                                */
   /******************************************************************/
  void Apply_Transform2(Matrix3D m)
  {
    float tmpx, tmpy, tmpz;
     
    // Vertices and pivot get the same row-vector product, so the pivot keeps its position relative
    // to the model.
    tmpx = PivotX; tmpy = PivotY; tmpz = PivotZ;
    this.Apply_Transform(m);
    PivotX = tmpx *m.matrix[0][0] + tmpy * m.matrix[1][0] + tmpz * m.matrix[2][0];
    PivotY = tmpx *m.matrix[0][1] + tmpy * m.matrix[1][1] + tmpz * m.matrix[2][1];
    PivotZ = tmpx *m.matrix[0][2] + tmpy * m.matrix[1][2] + tmpz * m.matrix[2][2];
 } 	 

   /******************************************************************/
   /*                                                                */
   /*  rotates around z-axis                                         */
   /*                                                                */
   /******************************************************************/
  void rot_z(float angle) 
  {
    int i;
    float temp_x, temp_y, cosine, sine;
    // Angles arrive in degrees.
    float rad = (float)(angle * PI/180.0);
     
    cosine = (float) Math.cos(rad); 
    sine = (float) Math.sin(rad);

    for(i = 0; i < nVert; i++) {
       temp_x = vertices[i].x;
       temp_y = vertices[i].y;
       // Rotates about the z axis through the origin, not the pivot; for 90 degrees the point
       // (1,0) becomes (0,1) up to float rounding.
       vertices[i].x = cosine*temp_x - sine*temp_y; 
       vertices[i].y = sine*temp_x + cosine*temp_y;
    }
  }
   /******************************************************************/
   /*                                                                */
   /*  rotates around z-axis using pivot                             */
   /*                                                                */
   /******************************************************************/
  void PivotRot_z(float angle) 
  {
    float temp_x, temp_y, cosine, sine;
    float rad = (float)(angle * PI/180.0);
     
    cosine = (float) Math.cos(rad); 
    sine = (float) Math.sin(rad);
     
    // Moves only the pivot; call rot_z with the same angle to keep the pivot fixed to the model.
    temp_x = PivotX;
    temp_y = PivotY;
    PivotX = cosine*temp_x - sine*temp_y; 
    PivotY = sine*temp_x + cosine*temp_y;
  }
   /******************************************************************/
   /*                                                                */
   /*  rotates around y-axis                                         */
   /*                                                                */
   /******************************************************************/
   void rot_y(float angle) 
   {
     int i;
     float temp_x, temp_z, cosine, sine;
     float rad = (float)(angle * PI/180.0);

     cosine = (float) Math.cos(rad); 
     sine = (float) Math.sin(rad);

     for(i = 0; i < nVert; i++) {
       temp_x = vertices[i].x;
       temp_z = vertices[i].z;
       // With 90 degrees the point x = 1, z = 0 becomes x = 0, z = 1.
       vertices[i].x = cosine*temp_x - sine*temp_z; 
       vertices[i].z = sine*temp_x + cosine*temp_z;
     }
   }
   /******************************************************************/
   /*                                                                */
   /*  rotates around y-axis using pivot                             */
   /*                                                                */
   /******************************************************************/
   void PivotRot_y(float angle) 
   {
     float temp_x, temp_z, cosine, sine;
     float rad = (float)(angle * PI/180.0);

     cosine = (float) Math.cos(rad); 
     sine = (float) Math.sin(rad);

     // Same formula as rot_y, applied only to the pivot.
     temp_x = PivotX;
     temp_z = PivotZ;
      
     PivotX = cosine*temp_x - sine*temp_z; 
     PivotZ = sine*temp_x + cosine*temp_z;  
       
   }

   /******************************************************************/
   /*                                                                */
   /*  rotates around x-axis                                         */
   /*                                                                */
   /******************************************************************/
   void rot_x(float angle) 
   {
     int i;
     float temp_y, temp_z, cosine, sine;
     float rad = (float)(angle * PI/180.0);

     cosine = (float) Math.cos(rad); 
     sine = (float) Math.sin(rad);

     for(i = 0; i < nVert; i++) {
       temp_y = vertices[i].y;
       temp_z = vertices[i].z;
       // With 90 degrees the point y = 1, z = 0 becomes y = 0, z = -1.
       vertices[i].y =  cosine*temp_y + sine*temp_z;
       vertices[i].z = -sine*temp_y + cosine*temp_z;
     }
   }
   /******************************************************************/
   /*                                                                */
   /*  rotates around x-axis using a pivot                           */
   /*                                                                */
   /******************************************************************/
   void PivotRot_x(float angle) 
   {
     float temp_y, temp_z, cosine, sine;
     float rad = (float)(angle * PI/180.0);

     cosine = (float) Math.cos(rad); 
     sine = (float) Math.sin(rad);

     // Same formula as rot_x, applied only to the pivot.
     temp_y = PivotY;
     temp_z = PivotZ;
      
     PivotY =  cosine*temp_y + sine*temp_z;
     PivotZ = -sine*temp_y + cosine*temp_z;

   }

   /******************************************************************/
   /*                                                                */
   /*  translates a model  and pivot                              */
   /*                                                                */
   /******************************************************************/
  void translate(float x, float y, float z) 
   {
    int i;
    for(i = 0; i < nVert; i++) 
    {
      vertices[i].x += x;
      vertices[i].y += y;
      vertices[i].z += z;
    }
    // The pivot moves with the vertices here; translate2 moves the vertices alone.
    PivotX += x; PivotY += y; PivotZ += z;
  }
   /******************************************************************/
   /*                                                                */
   /*  translates a model                                            */
   /*                                                                */
   /******************************************************************/
  void translate2(float x, float y, float z) 
   {
    int i;
    // Leaves the pivot where it was, so the model shifts relative to it.
    for(i = 0; i < nVert; i++) 
    {
      vertices[i].x += x;
      vertices[i].y += y;
      vertices[i].z += z;
    }
  }


   /******************************************************************/
   /*                                                                */
   /*  flat shading algorithm                                       */
   /*                                                                */
   /******************************************************************/
   private int Flat_Shading(int fid)
   {
    int color;
    float cosine, magn;
    // Fixed light direction of roughly unit length, shared with VertexIllum so both fill modes are
    // lit from the same side.
    final float LightX = -0.913913f, LightY=0.389579f, LightZ=-0.113369f;
    // The face normal is normalised here because CrossProduct leaves it scaled by the triangle's
    // area; a zero-length normal makes cosine NaN, which fails the < 0 test and casts to shade 0.
    magn = (float) Math.sqrt((double) face[fid].nx*face[fid].nx+face[fid].ny*face[fid].ny+
                  face[fid].nz*face[fid].nz);
    cosine = (face[fid].nx/magn)*LightX+
             (face[fid].ny/magn)*LightY+
             (face[fid].nz/magn)*LightZ;
      // The result is a palette index: faces turned away get 23, and lit faces start at 25, so
      // cosine 0.5 gives 25 + 64 = 89.
      if(cosine < 0.00)
        color=23;/* back of objects */
      else
        color =(int) (25.0f + MaxColor*cosine);

      if(color < 0) color = 10;
      // Cosine above about 0.8 would exceed the palette, so the index is capped at 127, the
      // lightest grey.
      if(color >127) color = 127;

     return(color);
   }

   /******************************************************************/
   /*                                                                */
   /*  computes normal at polygon vertices                          */
   /*                                                                */
   /******************************************************************/
   void FindVertexNormal()
   {
    int i, j;
    float nx=0, ny=0, nz=0;
    // Averages the raw normals of all faces that use each vertex, so larger faces weigh more; this
    // scans every face for every vertex and needs CalcNormal to have run first.
    for(i = 0; i < nVert; i++) {
      nx=ny=nz=0;
      int no_fac= 0;
      for(j = 0; j < nFace; j++) {
        if( (face[j].vertex_list[0] == i) || 
            (face[j].vertex_list[1] == i) || 
            (face[j].vertex_list[2] == i) ) {
          nx += face[j].nx;
          ny += face[j].ny;
          nz += face[j].nz;
          no_fac++;
        }
      }
      // A vertex used by no face has no_fac of zero, and the float divisions give NaN components.
      vertices[i].nx = nx/no_fac;
      vertices[i].ny = ny/no_fac;
      vertices[i].nz = nz/no_fac;
    }
  }
   /******************************************************************/
   /*                                                                */
   /*  Initializes Horizontal List                                   */
   /*                                                                */
   /******************************************************************/
   private void InitHorizList()
   {
       int i;
       // Sized once from the screen height; a later change of screen_size is not reflected.
       HList = new HorizList[screen_size.height];
       for(i=0;i<screen_size.height;i++)
         HList[i]= new HorizList();
   }

   /******************************************************************/
   /*                                                                */
   /*  Finds edge list                                               */
   /*                                                                */
   /******************************************************************/
   private void FindHorizList(int x1,int y1, int x2, int y2, int col1, int col2)
   {
    int y, tempx, tempc;
    float x, slope_x, slope_c, col;

    // Horizontal edges add no row crossings; the two other edges of the triangle bound those rows.
    if(y2 == y1)
      return;
    else if(y2 < y1) {
      // Orders the edge from smaller to larger y, swapping x and shade with it so they stay
      // paired.
      y = y1; y1 = y2; y2 = y;
      tempx = x1; x1 = x2; x2 = tempx;
      tempc = col1; col1 = col2; col2 = tempc;
    }
    x = x1;
    // Change in x and shade per row; for (10,0) to (20,10) both steps of x are 1.
    slope_x = ((float)x2-x1)/((float)y2-y1);
    col = col1;
    slope_c = ((float)col2-col1)/((float)y2-y1);

    // The top row y1 is skipped and the bottom row y2 is included, so a corner shared by two edges
    // is counted once and each row inside a triangle gets exactly two crossings.
    x += slope_x; col += slope_c;
    for(y = y1+1; y <= y2; y++) {
      /* only scanlines inside the screen are recorded */
      if(y >= 0 && y < screen_size.height) {
        // -16000 marks a row with no crossing yet: the first edge to reach a row fills the start,
        // the next one the end.
        if(HList[y].StartX == -16000) {
         HList[y].StartX = (int) x;
         HList[y].StartColor = (int) col;
        }
        else {
          HList[y].EndX = (int) x;
          HList[y].EndColor = (int) col;
        }
      }
      // x and shade still advance for rows outside the screen so visible rows get the right
      // values.
      x += slope_x; col += slope_c;
    }
   }
   /******************************************************************/
   /*                                                                */
   /*  performs vertex illumination                                  */
   /*                                                                */
   /******************************************************************/
   private int VertexIllum(float transx, float transy,
                         float transz) 
   {
      float cosine;
      final float LightX = -0.913913f, LightY=0.389579f, LightZ=-0.113369f;
      int color;
      float temp, tmag;
      float tnx, tny, tnz;

       // Normalises the vertex normal before taking its cosine with the light, since the averaged
       // normals are not unit length.
       temp = (float) Math.sqrt((double) transx*transx+transy*transy+transz*transz);

       tnx = transx/temp;
       tny = transy/temp;
       tnz = transz/temp;
       cosine= tnx*LightX+tny*LightY+tnz*LightZ;
       tmag = (float) Math.sqrt((double) tnx*tnx+tny*tny+tnz*tnz);
       
       // Vertices facing away get 15, darker than the flat-mode back colour.
       if(cosine < 0.00) {
         color = 15; /* back of object */
       }   
      else { 
        // Starts at 20, so cosine 0.25 gives 20 + 32 = 52; values past 127 are capped below.
        color = (int)(20.0f +  MaxColor*cosine);
      }

     if(color < 0) 
         color = 25;
      if(color > 127) 
         color = 127;
       
      return(color);
   }

   /******************************************************************/
   /*                                                                */
   /*  Fill between a line                                           */
   /*                                                                */
   /******************************************************************/
   private void ShadeLine(Graphics g, int xi, int col1, int xf, int col2, int y)
   {
    int x;
    float col, slope_c;
    int width;

    // Number of pixels in the span, counting both ends.
    width=xf-xi+1;

    if(width > 0) {
      // The variable is reused for the shade range, again counting both ends.
      width=col2-col1+1;	

      col = col1;
      // Shade step per pixel; for x 10..19 and shades 40..59 the step is 20/10 = 2, giving 40, 42,
      // ..., 58.
      slope_c = width/(float)(xf-xi+1);
      for(x = xi; x <= xf; x++) {
        // Only indices 1 to 127 change the colour; outside that range the pixel keeps whatever
        // colour was last set on g.
        if((int) col > 0 && (int)col < MaxColor) {
          g.setColor(lookuptable[(int) col]);
        }   
        // Each pixel is painted as a 1x1 rectangle so its shade can differ from its neighbour's.
        g.fillRect(x,y,1,1);
        col += slope_c;
      }   
    }   
   }

   /******************************************************************/
   /*                                                                */
   /*  draws a polygon                                                */
   /*                                                                */
   /******************************************************************/
private void DrawPoly(Graphics g, int j)
{
    int k, ko, xo;

    // Every row is reset before each triangle, because FindHorizList decides start versus end from
    // the start sentinel.
    for(k = 0; k < screen_size.height; k++) 
    {
      HList[k].SetInit();
    }   

    // Vertex shades come from the averaged normals, so FindVertexNormal must have run this frame.
    int col1 = VertexIllum(vertices[face[j].vertex_list[0]].nx,
                   vertices[face[j].vertex_list[0]].ny,
                   vertices[face[j].vertex_list[0]].nz);
    int col2 = VertexIllum(vertices[face[j].vertex_list[1]].nx,
                   vertices[face[j].vertex_list[1]].ny,
                   vertices[face[j].vertex_list[1]].nz);
    int col3 = VertexIllum(vertices[face[j].vertex_list[2]].nx,
                   vertices[face[j].vertex_list[2]].ny,
                   vertices[face[j].vertex_list[2]].nz);

      
    // The three edges in turn, each carrying the shades of its two end corners.
    this.FindHorizList((int) exes[0],(int) whys[0], 
          (int) exes[1],(int) whys[1], 
           col1,  col2);
    this.FindHorizList((int) exes[1],(int) whys[1], 
          (int) exes[2],(int) whys[2], 
           col2,  col3);
    this.FindHorizList((int) exes[2],(int) whys[2], 
          (int) exes[0],(int) whys[0], 
           col3,  col1);

    // Walks every row and fills those that at least one edge crossed.
    for(k = 0; k < screen_size.height; k++) 
    {
        if(HList[k].StartX != -16000) 
        {
          // An end still at 16000 means only one crossing was recorded, so the span collapses to
          // one pixel.
          if(HList[k].EndX == 16000) 
          HList[k].EndX = HList[k].StartX;
          // The edges may arrive in either order, so start and end are swapped, with their shades,
          // to make start the left side.
          if(HList[k].StartX > HList[k].EndX) 
          {
            xo = HList[k].StartX;
            HList[k].StartX = HList[k].EndX;
            HList[k].EndX = xo;
            ko = HList[k].StartColor;
            HList[k].StartColor = HList[k].EndColor;
            HList[k].EndColor = ko;
          }
          // The start is clamped to the screen width; ShadeLine draws nothing when the start is
          // past the end.
          if(HList[k].StartX < 0)
            HList[k].StartX = 0;
          if(HList[k].StartX > screen_size.width)
            HList[k].StartX = screen_size.width;
		 
          ShadeLine(g,HList[k].StartX,  
              HList[k].StartColor,
              HList[k].EndX, 
              HList[k].EndColor, k);

       }
     } 
   }


   /******************************************************************/
   /*                                                                */
   /*  Transforms to view coordinates                                */
   /*                                                                */
   /******************************************************************/
private void ViewTransform(View view)
{
    int i;

    // View coordinates go to the separate array, so the model-space vertices are not altered by
    // drawing and the view is applied fresh each frame.
    for(i = 0; i < nVert; i++) {
      Points p=view.VectMultMatrix( vertices[i].x, vertices[i].y, vertices[i].z);
       wverts[i].x  = p.x;
       wverts[i].y  = p.y;
       wverts[i].z  = p.z;
    }
   }     

   /********************************************************************/
   /*                                                                  */
   /*  Paints a polygon onto the canvas.                               */
   /*  Could be flat shaded or wire-frame or Gouraud Shaded            */ 
   /*                                                                  */
   /********************************************************************/

  protected void paintObject(Graphics g, Color bgColor, View view)
   {
    // Draw all the polygons that can be seen
    int j;

	// Must come first: normals, culling and projection all read the view-space copies it fills.
	ViewTransform(view);

    Color color = bgColor;
    // pass is always 0, so face normals are recomputed on every call.
    int pass = 0;
    g.setColor(color);

    if(pass == 0) { /* paint object color in 1st phase */
       this.CalcNormal();
    }

    // Vertex normals are needed only by DrawPoly, so they are computed only in Gouraud mode.
    if(this.GOURAUD) this.FindVertexNormal();

    for(j = 0; j < nFace; j++) {
      // Faces whose view-space normal has no positive z are not drawn.
      if(face[j].nz > 0.0f) {
        
	// Perspective projection: coordinate divided by z minus VIEW_DIST, scaled by 256 and offset to
	// the screen centre; with VIEW_DIST 10, x = 1, z = 0 and width 400 this gives -25.6 + 200 =
	// 174.4.
	float temp= wverts[face[j].vertex_list[0]].x;
	temp /= ((wverts[face[j].vertex_list[0]].z)-VIEW_DIST) ;
	exes[0]= temp*256 + screen_size.width/2.0f;
        
	temp= wverts[face[j].vertex_list[0]].y;
	temp /= ((wverts[face[j].vertex_list[0]].z)-VIEW_DIST);
	whys[0]= temp*256 + screen_size.height/2.0f;
	
	temp= wverts[face[j].vertex_list[1]].x;
	temp /= ((wverts[face[j].vertex_list[1]].z)-VIEW_DIST);
	exes[1]= temp*256 + screen_size.width/2.0f;
	
    temp= wverts[face[j].vertex_list[1]].y;
	temp /= ((wverts[face[j].vertex_list[1]].z)-VIEW_DIST);
	whys[1]= temp*256 + screen_size.height/2.0f;
	
	temp= wverts[face[j].vertex_list[2]].x;
	temp /= ((wverts[face[j].vertex_list[2]].z)-VIEW_DIST);
	exes[2]= temp*256 + screen_size.width/2.0f;


	temp= wverts[face[j].vertex_list[2]].y;
	temp /= ((wverts[face[j].vertex_list[2]].z)-VIEW_DIST);
	whys[2]= temp*256 + screen_size.height/2.0f;



        // The triangle is filled with one palette shade from its face normal; the local nVert
        // array hides the vertex-count field only inside this block.
        if(this.FLAT) {
          int nVert[] = new int[3];
          int nWhys[] = new int[3];

          nVert[0] = (int)exes[0];
          nVert[1] = (int)exes[1];
          nVert[2] = (int)exes[2];
          nWhys[0] = (int)whys[0];
          nWhys[1] = (int)whys[1];
          nWhys[2] = (int)whys[2];
		  Polygon p = new Polygon(nVert, nWhys,3);
          g.setColor(lookuptable[this.Flat_Shading(j)]);
          g.fillPolygon(p);
        } 

        // Runs after the flat fill when both flags are set, so the Gouraud pixels are painted over
        // it.
        if(this.GOURAUD) {
          this.DrawPoly(g, j);
        };

      // Wire-frame edges use the colour last set on g, which is bgColor because neither fill mode
      // ran.
      if(!this.FLAT && !this.GOURAUD) {
       g.drawLine( (int)exes[0] , (int)whys[0] , (int)exes[1] , (int)whys[1]);
       g.drawLine( (int)exes[1] , (int)whys[1] , (int)exes[2] , (int)whys[2]);
       g.drawLine( (int)exes[2] , (int)whys[2] , (int)exes[0] , (int)whys[0]);
        }
      }
    }
   }
   /*******************************************************************/ 
   /*                                                                 */ 
   /* Draws a pivot point                                             */ 
   /*                                                                 */ 
   /*******************************************************************/ 
  void DrawPivot(Graphics g, View view)
  {
    float temp;
    float minX, minY, maxX, maxY, maxZ, minZ; 

    // Projects the pivot through the same view as the model so the marker lines up with the drawn
    // vertices.
    Points p=view.VectMultMatrix(PivotX, PivotY, PivotZ);

    tmpPivotX = p.x;
    tmpPivotY = p.y;
    tmpPivotZ = p.z;

    // The model-space pivot is saved because the drawing code below reads the pivot fields and
    // they are overwritten with view coordinates.
    float tx = PivotX, ty=PivotY, tz=PivotZ;
     
    PivotX = tmpPivotX;
    PivotY = tmpPivotY;
    PivotZ = tmpPivotZ;
     
    g.setColor(new Color(0, 0, 200));  
    // The marker spans one unit either side of the pivot along each axis.
    minX = PivotX - 1.0f; maxX = PivotX + 1.0f;
    minY = PivotY - 1.0f; maxY = PivotY + 1.0f;
    minZ = PivotZ - 1.0f; maxZ = PivotZ + 1.0f;

    // Vertical stroke: fixed projected x, y from the top to the bottom of the one-unit range.
    temp=(256.0f*((PivotX)/(PivotZ-VIEW_DIST)))+screen_size.width/2.0f;
    int x1=(int) temp;
    temp=(256.0f*((maxY)/(PivotZ-VIEW_DIST)))+screen_size.height/2.0f;
    int y1=(int) temp;
    temp=(256.0f*((PivotX)/(PivotZ-VIEW_DIST)))+screen_size.width/2.0f;
    int x2=(int) temp;
    temp=(256.0f*((minY)/(PivotZ-VIEW_DIST)))+screen_size.height/2.0f;
    int y2=(int) temp;
    g.drawLine(x1,y1,x2,y2);   

    // Horizontal stroke at the pivot's projected y.
    temp=(256.0f*((minX)/(PivotZ-VIEW_DIST)))+screen_size.width/2.0f;
    x1=(int) temp;
    temp=(256.0f*((PivotY)/(PivotZ-VIEW_DIST)))+screen_size.height/2.0f;
    y1=(int) temp;
    temp=(256.0f*((maxX)/(PivotZ-VIEW_DIST)))+screen_size.width/2.0f;
    x2=(int) temp;
    temp=(256.0f*((PivotY)/(PivotZ-VIEW_DIST)))+screen_size.height/2.0f;
    y2=(int) temp;
    g.drawLine(x1,y1,x2,y2);   


    // Depth stroke: the same x and y projected at the near and far z, so its length and direction
    // on screen come only from the perspective divide.
    temp=(256.0f*((PivotX)/(minZ-VIEW_DIST)))+screen_size.width/2.0f;
    x1=(int) temp;
    temp=(256.0f*((PivotY)/(minZ-VIEW_DIST)))+screen_size.height/2.0f;
    y1=(int) temp;
    temp=(256.0f*((PivotX)/(maxZ-VIEW_DIST)))+screen_size.width/2.0f;
    x2=(int) temp;
    temp=(256.0f*((PivotY)/(maxZ-VIEW_DIST)))+screen_size.height/2.0f;
    y2=(int) temp;
    g.drawLine(x1,y1,x2,y2);   
    // Restores the model-space pivot so later transforms act on it rather than on the view
    // coordinates.
    PivotX = tx;
    PivotY = ty;
    PivotZ = tz;
   }
}
