// Stand-in for the CORBA ORB's Basic Object Adapter.
package org.omg.CORBA;

public class BOA
{
	// a named servant is entered in the registry under its IDL type and its name
	public void obj_is_ready(Object obj)
	{
		try {
			java.lang.Object ref = ORB.toWire(obj);
			if (obj instanceof Skeleton && ((Skeleton) obj).name != null)
				ORB.registry(true).rebind(type(obj.getClass()) + "/" + ((Skeleton) obj).name, (Invoker) ref);
		} catch (Exception e) {
			throw new SystemException(e.toString());
		}
	}

	static String type(Class c)
	{
		for (Class i : c.getInterfaces())
			if (Object.class.isAssignableFrom(i))
				return i.getName();
		return type(c.getSuperclass());
	}

	public void impl_is_ready()
	{
		synchronized (this) {
			try {
				while (true)
					wait();
			} catch (InterruptedException e) {
			}
		}
	}
}
