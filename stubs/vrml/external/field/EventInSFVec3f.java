// Stand-in for a VRML browser plug-in's EventInSFVec3f.
package vrml.external.field;

public class EventInSFVec3f extends EventIn
{
	public EventInSFVec3f(String node, String field)
	{
		super(node, field);
	}

	public void setValue(float[] value)
	{
		System.out.println(node + " " + field + " " + value[0] + " " + value[1] + " " + value[2]);
	}
}
