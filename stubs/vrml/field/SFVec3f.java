// Stand-in for the VRML Script interface's SFVec3f: a value set on it is printed.
package vrml.field;

import vrml.Field;

public class SFVec3f extends Field
{
	String node, field;

	public SFVec3f(String node, String field)
	{
		this.node = node;
		this.field = field;
	}

	public void setValue(float x, float y, float z)
	{
		System.out.println(node + " " + field + " " + x + " " + y + " " + z);
	}
}
