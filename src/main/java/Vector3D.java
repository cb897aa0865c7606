/**
 * Holds a four-element double array, all zero on creation.
 */
class Vector3D
{
	double points[] = new double[4];
}
