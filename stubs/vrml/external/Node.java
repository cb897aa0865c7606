// Stand-in for a VRML browser plug-in's Node: its events by name, the same object each time.
package vrml.external;

import java.util.Hashtable;
import vrml.external.field.EventIn;
import vrml.external.field.EventInSFRotation;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutSFBool;
import vrml.external.field.EventOutSFVec3f;

public class Node
{
	String name;
	Hashtable events = new Hashtable();

	Node(String name)
	{
		this.name = name;
	}

	public EventIn getEventIn(String field)
	{
		return field.equals("rotation") ? new EventInSFRotation(name, field) : new EventInSFVec3f(name, field);
	}

	// isActive is the one boolean event of the scenes
	public synchronized EventOut getEventOut(String field)
	{
		if (!events.containsKey(field))
			events.put(field, field.equals("isActive") ? new EventOutSFBool() : new EventOutSFVec3f());
		return (EventOut) events.get(field);
	}
}
