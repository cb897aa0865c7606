// Stand-in for the VRML Script interface's Event: a name and its value.
package vrml;

public class Event
{
	String name;
	ConstField value;

	public Event(String name, ConstField value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public ConstField getValue()
	{
		return value;
	}
}
