// Stand-in for a VRML browser plug-in's EventOut: a posted value reaches every observer advised.
package vrml.external.field;

import java.util.StringTokenizer;
import java.util.Vector;

public abstract class EventOut
{
	Vector observers = new Vector(), userData = new Vector();

	public void advise(EventOutObserver observer, Object data)
	{
		observers.addElement(observer);
		userData.addElement(data);
	}

	abstract void set(StringTokenizer value);

	public void post(StringTokenizer value)
	{
		set(value);
		for (int i = 0; i < observers.size(); i++)
			((EventOutObserver) observers.elementAt(i)).callback(this, System.currentTimeMillis() / 1000.0, userData.elementAt(i));
	}
}
