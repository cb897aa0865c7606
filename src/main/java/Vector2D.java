/**
 * Holds a two-element double array, zero on creation.
 */
class Vector2D
{
	double points[] = new double[2];
}
