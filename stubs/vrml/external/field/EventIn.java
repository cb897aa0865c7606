// Stand-in for a VRML browser plug-in's EventIn: what is set on it is printed.
package vrml.external.field;

public class EventIn
{
	String node, field;

	EventIn(String node, String field)
	{
		this.node = node;
		this.field = field;
	}
}
