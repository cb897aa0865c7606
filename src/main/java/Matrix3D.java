/**
 * 4x4 matrix of the solvers and the view. Every product multiplies on the right: this = this x m.
 */
class Matrix3D
{
	float matrix[][] = new float[4][4];

	Matrix3D()
	{
		for (int i = 0; i < 4; i++)
			matrix[i][i] = 1.0f;
	}

	// the values fill the matrix row by row
	Matrix3D(float m00, float m01, float m02, float m03,
		 float m10, float m11, float m12, float m13,
		 float m20, float m21, float m22, float m23,
		 float m30, float m31, float m32, float m33)
	{
		matrix[0][0] = m00; matrix[0][1] = m01; matrix[0][2] = m02; matrix[0][3] = m03;
		matrix[1][0] = m10; matrix[1][1] = m11; matrix[1][2] = m12; matrix[1][3] = m13;
		matrix[2][0] = m20; matrix[2][1] = m21; matrix[2][2] = m22; matrix[2][3] = m23;
		matrix[3][0] = m30; matrix[3][1] = m31; matrix[3][2] = m32; matrix[3][3] = m33;
	}

	void Matrix_Mult(Matrix3D m)
	{
		float temp[][] = new float[4][4];
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				for (int k = 0; k < 4; k++)
					temp[i][j] += matrix[i][k] * m.matrix[k][j];
		matrix = temp;
	}

	// rotations take degrees and are laid out as the DOF matrices of the solvers
	void Do_Rot_x(float degrees)
	{
		float c = (float)Math.cos(Math.toRadians(degrees));
		float s = (float)Math.sin(Math.toRadians(degrees));
		Matrix_Mult(new Matrix3D(1, 0, 0, 0,
					 0, c, -s, 0,
					 0, s, c, 0,
					 0, 0, 0, 1));
	}

	void Do_Rot_y(float degrees)
	{
		float c = (float)Math.cos(Math.toRadians(degrees));
		float s = (float)Math.sin(Math.toRadians(degrees));
		Matrix_Mult(new Matrix3D(c, 0, s, 0,
					 0, 1, 0, 0,
					 -s, 0, c, 0,
					 0, 0, 0, 1));
	}

	void Do_Rot_z(float degrees)
	{
		float c = (float)Math.cos(Math.toRadians(degrees));
		float s = (float)Math.sin(Math.toRadians(degrees));
		Matrix_Mult(new Matrix3D(c, -s, 0, 0,
					 s, c, 0, 0,
					 0, 0, 1, 0,
					 0, 0, 0, 1));
	}

	// translations go in column 3
	void Do_TranslateX(float d)
	{
		Matrix_Mult(new Matrix3D(1, 0, 0, d,  0, 1, 0, 0,  0, 0, 1, 0,  0, 0, 0, 1));
	}

	void Do_TranslateY(float d)
	{
		Matrix_Mult(new Matrix3D(1, 0, 0, 0,  0, 1, 0, d,  0, 0, 1, 0,  0, 0, 0, 1));
	}

	void Do_TranslateZ(float d)
	{
		Matrix_Mult(new Matrix3D(1, 0, 0, 0,  0, 1, 0, 0,  0, 0, 1, d,  0, 0, 0, 1));
	}

	void Matrix_Print()
	{
		for (int i = 0; i < 4; i++)
			System.out.println(matrix[i][0] + " " + matrix[i][1] + " " + matrix[i][2] + " " + matrix[i][3]);
	}
}
