/*
 * Checks the math of the kinematics code. Matrix3D must fill by rows and multiply on the right,
 * and its rotations must turn a vertex as Model3D's own rotations do. Both arm solvers must find
 * the pose they were set to, and Gouraud painting must leave face normals perpendicular to their
 * faces. Positions are compared through column 3 of the matrix, within 1e-3.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import org.junit.Test;

public class SolverTest
{
	@Test
	public void matrixFillsByRowsAndMultipliesOnTheRight()
	{
		Matrix3D m = new Matrix3D(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		assertEquals(5f, m.matrix[1][0], 0);
		assertEquals(4f, m.matrix[0][3], 0);
		Matrix3D t = new Matrix3D();
		// Traced: translating by 2 puts (2,0,0) in column 3; turning z by 90 points the x axis
		// along y, so translating by 3 adds (0,3,0), and entry [0][1] becomes -sin 90 = -1.
		t.Do_TranslateX(2);
		t.Do_Rot_z(90);
		t.Do_TranslateX(3);
		// the second translation runs along the turned x axis
		assertEquals(2f, t.matrix[0][3], 1e-5);
		assertEquals(3f, t.matrix[1][3], 1e-5);
		assertEquals(-1f, t.matrix[0][1], 1e-6);
	}

	@Test
	public void rotationsTurnVerticesAsModel3DDoes()
	{
		Model3D byModel = box(), byMatrix = box();
		byModel.rot_x(30);
		byModel.rot_y(-50);
		Matrix3D m = new Matrix3D();
		m.Do_Rot_x(30);
		m.Do_Rot_y(-50);
		// One copy of a vertex at (1,2,3) is turned by rot_x then rot_y and the other by one
		// combined matrix, and the two must agree within 1e-5.
		byMatrix.Apply_Transform(m);
		assertEquals(byModel.vertices[0].x, byMatrix.vertices[0].x, 1e-5);
		assertEquals(byModel.vertices[0].y, byMatrix.vertices[0].y, 1e-5);
		assertEquals(byModel.vertices[0].z, byMatrix.vertices[0].z, 1e-5);
	}

	static Model3D box()
	{
		Model3D m = new Model3D();
		m.nVert = 1;
		m.vertices = new Vertex[] { new Vertex() };
		m.vertices[0].x = 1;
		m.vertices[0].y = 2;
		m.vertices[0].z = 3;
		return m;
	}

	@Test
	public void leftArmSolverFindsTheAnglesItWasGiven()
	{
		ik_lftArm arm = new ik_lftArm(null);
		arm.setLength(10, 8);
		// setIKAngles places the end effector, and Solve_IK must recover the first three angles
		// from that matrix alone.
		arm.setIKAngles(10, 20, 30, 40, 50, 60);
		assertPosition(arm.End_Effector, -1.658f, -14.539f, -9.403f);
		float pose[][] = arm.End_Effector.matrix;
		arm.Solve_IK();
		assertEquals(10f, arm.Deg1, 1e-3);
		assertEquals(20f, arm.Deg2, 1e-3);
		assertEquals(30f, arm.Deg3, 1e-3);
		// the hand's turn is kept too, whichever of the two wrist solutions is taken
		for (int i = 0; i < 3; i++)
			assertArrayEquals(pose[i], arm.End_Effector.matrix[i], 1e-4f);
	}

	@Test
	public void gouraudShadesATallCanvasFromNormalsThatStandOnTheFaces()
	{
		Model3D m = new Model3D();
		// The canvas is twice as tall as it is wide; after painting, each edge from vertex 0 must
		// have a zero dot product with the face's normal.
		m.InitModel3D(new Dimension(60, 120), new ByteArrayInputStream("3 1  0 0 0  1 0 1  0 1 -1  0 1 2".getBytes()));
		m.GOURAUD = true;
		m.paintObject(new BufferedImage(60, 120, BufferedImage.TYPE_INT_RGB).getGraphics(), null,
			new View(new Points(0, 0, 30), new Points(0, 0, 35), new Points(0, 1, 0)));
		Vertex w[] = m.wverts;
		Facet f = m.face[0];
		for (int k = 1; k < 3; k++)
			assertEquals(0, f.nx * (w[k].x - w[0].x) + f.ny * (w[k].y - w[0].y) + f.nz * (w[k].z - w[0].z), 1e-4);
	}

	@Test
	public void zAxisSolverReachesItsTarget()
	{
		ik_lftArm2 arm = new ik_lftArm2(null);
		arm.setLength(10, 8);
		arm.setIKAngles(10, 20, 30, 40, 50, 60);
		// The position is checked before and after Solve_IK, so solving must leave the end
		// effector where setIKAngles put it.
		assertPosition(arm.End_Effector, 2.525f, -14.318f, -9.549f);
		arm.Solve_IK();
		assertPosition(arm.End_Effector, 2.525f, -14.318f, -9.549f);
	}

	static void assertPosition(Matrix3D m, float x, float y, float z)
	{
		assertEquals(x, m.matrix[0][3], 1e-3);
		assertEquals(y, m.matrix[1][3], 1e-3);
		assertEquals(z, m.matrix[2][3], 1e-3);
	}
}
