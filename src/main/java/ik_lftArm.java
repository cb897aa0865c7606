/**
 * Models a six-joint arm chain and solves its inverse kinematics in closed form. setIKAngles turns
 * six degree angles into per-joint matrices rotating about Y, X, X, Y, X and Y, with the Up_L and
 * Low_L offsets, and multiplies them into End_Effector. TransEnd and RotEnd then move that pose
 * toward a target, and Solve_IK reads the target's orientation and position entries back into six
 * angles and rebuilds End_Effector from them. setLength must run before setIKAngles or Solve_IK,
 * since both read Up_L and Low_L.
 */
public class ik_lftArm
{

/**
 * DOF1 to DOF6 hold the joint matrices from the latest setIKAngles call, in chain order from base
 * to tip.
 */
Matrix3D DOF1;
Matrix3D DOF2;
Matrix3D DOF3;
Matrix3D DOF4;
Matrix3D DOF5;
Matrix3D DOF6;
/**
 * Deg1 to Deg6 keep the latest Solve_IK result in degrees.
 */
float Deg1;
float Deg2;
float Deg3;
float Deg4;
float Deg5;
float Deg6;
final float PI = (float)Math.PI;
double Up_L;     // Upper Length
double Low_L;    // Lower Length
Matrix3D End_Effector;  //Point solved by IK
/**
 * d1 to d6 hold the same solved angles in radians; c1, s1, c2 and s2 cache their cosines and sines
 * for the later steps of Solve_IK.
 */
double d1;
double d2;
double d3;
double d4;
double d5;
double d6;
double d1_2;
double d2_d2;
double s5;
double cos4;
double sin4;

double c1,s1;
double c2,s2;

Matrix3D dest;

double alpha;

Drawing_Area da;


   ik_lftArm(Drawing_Area draw)
   {
   da = draw;
   }

   // Case A:
   //     All the angles are specified
   void setIKAngles(float theta1, float theta2, float theta3, float theta4, float theta5, float theta6)
   {
   // ROTATE ARM 1 ABOUT Y AXIS
   float c1 = (float)Math.cos(DToRad(theta1));
   float s1 = (float)Math.sin(DToRad(theta1));

   DOF1 = new Matrix3D(c1, 0.0f, s1, 0.0f,
                     0.0f, 1.0f, 0.0f, 0.0f,
                     -s1, 0.0f, c1, 0.0f,
                     0.0f, 0.0f, 0.0f, 1.0f);

   // ROTATE ARM 2 ABOUT X AXIS 
   float c2 = (float)Math.cos(DToRad(theta2));
   float s2 = (float)Math.sin(DToRad(theta2));
   
   DOF2 = new Matrix3D (1.0f, 0.0f, 0.0f, 0.0f,
                       0.0f, c2, -s2, 0.0f,
                       0.0f, s2, c2, 0.0f,
                       0.0f, 0.0f, 0.0f, 1.0f);

   // ROTATE ARM 3 ABOUT X AXIS AND TRANSLATE ALONG Y AXIS BY -Up_L

   float c3 = (float)Math.cos(DToRad(theta3));
   float s3 = (float)Math.sin(DToRad(theta3));
   
   DOF3 = new Matrix3D (1.0f, 0.0f, 0.0f, 0.0f,
                          0.0f, c3,-s3, (float)-Up_L,
                          0.0f, s3, c3, 0.0f,
                          0.0f, 0.0f, 0.0f, 1.0f);

   // ROTATE ARM 4 ABOUT Y AXIS
   float c4 = (float)Math.cos(DToRad(theta4));
   float s4 = (float)Math.sin(DToRad(theta4));

   DOF4 = new Matrix3D(c4, 0.0f, s4, 0.0f,
                       0.0f, 1.0f, 0.0f, 0.0f,
                      -s4, 0.0f, c4, 0.0f,
                       0.0f, 0.0f, 0.0f, 1.0f);

   // ROTATE ARM 5 ABOUT X AXIS AND TRANSLATE ALONG Y AXIS BY -Low_L

   float c5 = (float)Math.cos(DToRad(theta5));
   float s5 = (float)Math.sin(DToRad(theta5));
   
   DOF5 = new Matrix3D (1.0f, 0.0f, 0.0f, 0.0f,
                       0.0f, c5, -s5, (float)-Low_L,
                       0.0f, s5, c5, 0.0f,
                       0.0f, 0.0f, 0.0f, 1.0f);


    // ROTATE ARM 6 ABOUT Y AXIS
    float c6 = (float)Math.cos(DToRad(theta6));
    float s6 = (float)Math.sin(DToRad(theta6));

    DOF6 = new Matrix3D(c6, 0.0f, s6, 0.0f,
                        0.0f, 1.0f, 0.0f, 0.0f,
                       -s6, 0.0f, c6, 0.0f,
                        0.0f, 0.0f, 0.0f, 1.0f);

   
   // END EFFECTOR TO MAKE A CHAIN (INITIAL)

    End_Effector = new Matrix3D();
    
    // The product runs from DOF1 at the base to DOF6 at the tip; reordering it changes the pose
    // because matrix products do not commute.
    End_Effector.Matrix_Mult(DOF1);
    End_Effector.Matrix_Mult(DOF2);
    End_Effector.Matrix_Mult(DOF3);
    End_Effector.Matrix_Mult(DOF4);
    End_Effector.Matrix_Mult(DOF5);
    End_Effector.Matrix_Mult(DOF6);
    
   }


   // PRINT THE END EFFECTOR POSITION
    private void PrintEE()
   {
   End_Effector.Matrix_Print();
   }


   double DToRad(float degrees)
  {
  return(degrees * Math.PI/180.0);
  }


  float RadToD(double radians)
  {
  return((float)(radians * 180/Math.PI));
  }

  void setLength(float L1, float L2)
  {
    Up_L = L1;
    Low_L = L2;                
  }


   // TRANSLATING THE ARM

   void TransEnd (float tx, float ty, float tz)
  {
	// End_Effector must already exist, so setIKAngles has to run first, or this call throws a
	// NullPointerException.
	End_Effector.Do_TranslateX(tx);
	End_Effector.Do_TranslateY(ty);
	End_Effector.Do_TranslateZ(tz);
	System.out.println("EE TRANSLATED (REQUIRED POSITION)");
	End_Effector.Matrix_Print();
  }


   // ROTATE THE END EFFECTOR BY REQUIRED AMOUNT
   
	void RotEnd (float nx, float ny, float nz)
  	{
	// Rotations are applied about x, then y, then z; a different order gives a different final
	// orientation.
	End_Effector.Do_Rot_x(nx);
	End_Effector.Do_Rot_y(ny);
	End_Effector.Do_Rot_z(nz);
  	}


	void Solve_IK()
	{
		double m02, m12, m22;
		double m03, m13, m23;
		double m01, m11, m21;
		double m00, m10, m20;
		
		
		// THE FIRST ANGLE

		m02 = End_Effector.matrix[0][2];
		m12 = End_Effector.matrix[1][2];
		m22 = End_Effector.matrix[2][2];
		m03 = End_Effector.matrix[0][3];
		m13 = End_Effector.matrix[1][3];
		m23 = End_Effector.matrix[2][3];
		m01 = End_Effector.matrix[0][1];
		m11 = End_Effector.matrix[1][1];
		m21 = End_Effector.matrix[2][1];
		m00 = End_Effector.matrix[0][0];
		m10 = End_Effector.matrix[1][0];
		m20 = End_Effector.matrix[2][0];

		d1 = 0.0;
		// A zero m23 is nudged to 0.001 so the division stays finite: m03 = 2, m23 = 0 gives
		// atan(2000), about 89.97 degrees. Because atan is used rather than atan2, d1 always lies
		// between -90 and 90 degrees.
		if(m23 == 0.0)
			  m23 = 0.001;
      
		d1 = Math.atan((m03)/(m23));


		double a1=0.0, a2=0.0, a3 = 0.0;

		c1 = Math.cos(d1);
		s1 = Math.sin(d1);
		// a1, a2 and a3 form the equation a1*cos(d2) + a2*sin(d2) = a3 that the next block solves.
		a1 = 2*Up_L*m13;
		a2 = 2*Up_L*(s1*m03 + c1*m23);
		a3 = Low_L*Low_L - m13*m13 - Up_L*Up_L - s1*s1*(m03*m03) - 2*s1*m03*c1*m23  - c1*c1*(m23*m23);

		double n1 = 0.0;
		double n2 = 0.0;
		double n3 = 0.0;
		double ds;
		double dm;
		double dm2;

		dm = a1*a1;
		dm2 = a2*a2;
		ds = a3*a3;
		d2 = 0.0;

		// A real root exists only when a1^2 + a2^2 exceeds a3^2; then d2 = atan2(a2, a1) +
		// atan2(sqrt(a1^2 + a2^2 - a3^2), a3). For a1 = 1, a2 = 0, a3 = 0 that is 0 + atan2(1, 0)
		// = 90 degrees. Equality or anything smaller leaves d2 at 0.
		if((dm + dm2 - ds) > 0)
		{
			d2 = Math.atan2(a2, a1) + Math.atan2( Math.sqrt(dm+dm2-ds) , a3);
			n2 = ( Math.atan2(a2, a1) - Math.atan2( Math.sqrt(dm+dm2-ds) , a3) );
		}
    
		else
		{
		d2 = DToRad(0);
		}


//  THE THIRD ANGLE
		
		double b1, b3;


		c2 = Math.cos(d2);
		s2 = Math.sin(d2);

		// atan2(b3, b1) treats b1 as the cosine and b3 as the sine term of d3 once joints 1 and 2
		// are undone; both divide by -Low_L, so Low_L must be nonzero.
		b1 = (s2*s1*m03 + c2*m13 + s2*c1*m23 + Up_L)/-Low_L;
		b3 = (c2*s1*m03 - s2*m13 + c2*c1*m23)/-Low_L;				    

		d3 = Math.atan2(b3, b1);
		double cos3 = Math.cos(d3);

	// The 4th angle

		double sin3 = Math.sin(d3);

		// Joints 2 and 3 both turn about X, so from here on they appear only as the sum d2 + d3,
		// combined with d1 and the orientation entries.
		d4 = Math.atan2( -(-m21*s1 + m01*c1) , (-m21*c1*Math.cos(d2+d3) - m01*s1*Math.cos(d2+d3) + m11*Math.sin(d2+d3) ));

		double cos4 = Math.cos(d4);
		double sin4 = Math.sin(d4);

		double sin23 = Math.sin(d2+d3);
		double cos23 = Math.cos(d2+d3);

		d5 = Math.atan2( (sin4*(m01*c1 - m21*s1) + cos4*(-m11*sin23 + m01*s1*cos23 + m21*c1*cos23)) , ( s1*m01*sin23 + m11*cos23 + c1*m21*sin23) );
		

		double cos5 = Math.cos(d5);
		double sin5 = Math.sin(d5);

		d6 = Math.atan2((cos4*(m02*c1 - m22*s1) + sin4*(-m22*c1*cos23 + m12*sin23 - m02*s1*cos23)), (cos4*(m00*c1 - m20*s1) + sin4*(-m20*c1*cos23 + m10*sin23 - m00*s1*cos23))); 
		
		Deg1 = RadToD(d1);
		Deg2 = RadToD(d2);
		Deg3 = RadToD(d3);
		Deg4 = RadToD(d4);
		Deg5 = RadToD(d5);
		Deg6 = RadToD(d6);


		System.out.println("[" + Deg1 + " " + Deg2 + " " + Deg3 + " " + Deg4 + " " + Deg5 + " " + Deg6 + "]");
		
		// Feeding the solved angles back through setIKAngles replaces the target End_Effector with
		// the pose these angles produce, so PrintEE shows a result to compare with the target
		// printed by TransEnd.
		setIKAngles(Deg1, Deg2, Deg3, Deg4, Deg5, Deg6);
		
	PrintEE();

	System.out.println("IK SOLUTION DONE .....");

	}


}
