// Stand-in for the VRML Script interface's SFRotation: a value set on it is printed.
package vrml.field;

import vrml.Field;

public class SFRotation extends Field
{
	String node, field;

	public SFRotation(String node, String field)
	{
		this.node = node;
		this.field = field;
	}

	public void setValue(float x, float y, float z, float angle)
	{
		System.out.println(node + " " + field + " " + x + " " + y + " " + z + " " + angle);
	}
}
