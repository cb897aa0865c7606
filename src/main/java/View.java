class View 
{
Matrix3D ViewMatrix;
Points o_cp;
Points r_cp;
Points u_cp;


   /**
   * Constructor used for initializing the variables 
   * @param o eye position, r reference point, u up vector
   */

View(Points o, Points r, Points u)
{
    o_cp = o;
    r_cp = r;
    u_cp = u;
    // n runs from the eye to the reference point, so the two points must differ.
    Points n_P = r_cp.Sub(o_cp);
    n_P.Normalize();

    Points Rx = n_P.Mult(u_cp);
    Points u_P = u_cp.Sub(n_P.Mult(Rx));
    u_P.Normalize();

    Points v_P = u_P.CrossProduct(n_P);

    
    // The translation terms are the eye dotted with v, u and n, then negated. With eye (0,0,5) and
    // n (0,0,-1) the third term is 5, so the eye maps to the origin.
    ViewMatrix = new Matrix3D( v_P.x, u_P.x, n_P.x, 0,
                                  v_P.y, u_P.y, n_P.y, 0,
                                  v_P.z, u_P.z, n_P.z, 0,
                                  -(o_cp.x * v_P.x + o_cp.y * v_P.y + o_cp.z * v_P.z),
                                  -(o_cp.x * u_P.x + o_cp.y * u_P.y + o_cp.z * u_P.z),
                                  -(o_cp.x * n_P.x + o_cp.y * n_P.y + o_cp.z * n_P.z),
			 1);

}

  /**
   * Multiplies a vector by a Matrix
   * @param vector
   * @return the result of the matrix mult
   */

Points VectMultMatrix(float x, float y, float z)
{
   // The input is treated as a point with w = 1, so the translation row is always added.
   float rx = x*ViewMatrix.matrix[0][0]  +  y*ViewMatrix.matrix[1][0]  +  z*ViewMatrix.matrix[2][0]  +  ViewMatrix.matrix[3][0];
   float ry = x*ViewMatrix.matrix[0][1]  +  y*ViewMatrix.matrix[1][1]  +  z*ViewMatrix.matrix[2][1]  +  ViewMatrix.matrix[3][1];
   float rz = x*ViewMatrix.matrix[0][2]  +  y*ViewMatrix.matrix[1][2]  +  z*ViewMatrix.matrix[2][2]  +  ViewMatrix.matrix[3][2];
   return new Points(rx, ry, rz);
}

Points getOrigin()
{
  return o_cp;
}

Points getRef()
{
  return r_cp;
}

Points getUp()
{
  return u_cp;
}


}
