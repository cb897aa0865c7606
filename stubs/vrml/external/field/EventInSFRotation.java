// Stand-in for a VRML browser plug-in's EventInSFRotation.
package vrml.external.field;

public class EventInSFRotation extends EventIn
{
	public EventInSFRotation(String node, String field)
	{
		super(node, field);
	}
}
