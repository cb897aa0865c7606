// Stand-in for the older ORB API's CORBA.ORB: object references as strings, within this process.
package CORBA;

import java.util.Vector;

public class ORB
{
	static Vector objects = new Vector();

	public static ORB init()
	{
		return new ORB();
	}

	public synchronized String object_to_string(CORBA.Object obj)
	{
		if (!objects.contains(obj))
			objects.addElement(obj);
		return "IOR:" + objects.indexOf(obj);
	}

	public synchronized CORBA.Object string_to_object(String ref)
	{
		try {
			return (CORBA.Object) objects.elementAt(Integer.parseInt(ref.substring(4)));
		} catch (RuntimeException e) {
			throw new SystemException("no object " + ref);
		}
	}
}
