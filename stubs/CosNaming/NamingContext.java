// Stand-in for the naming service's NamingContext: bindings held by name component, in this process.
package CosNaming;

import CosNaming._NamingContext.AlreadyBound;
import CosNaming._NamingContext.CannotProceed;
import CosNaming._NamingContext.InvalidName;
import CosNaming._NamingContext.NotFound;
import java.util.Hashtable;

public class NamingContext implements CORBA.Object
{
	Hashtable bindings = new Hashtable();

	static String key(NameComponent n)
	{
		return n.id + "." + n.kind;
	}

	// the context that holds the last component of the name
	NamingContext context(NameComponent[] n) throws NotFound, InvalidName
	{
		if (n.length == 0)
			throw new InvalidName("empty name");
		NamingContext c = this;
		for (int i = 0; i < n.length - 1; i++) {
			Object next = c.bindings.get(key(n[i]));
			if (!(next instanceof NamingContext))
				throw new NotFound(n[i].id);
			c = (NamingContext) next;
		}
		return c;
	}

	/**
	 * This stub never throws CannotProceed; a missing or non-context component before the last
	 * gives NotFound, as in the naming service.
	 */
	public void bind(NameComponent[] n, CORBA.Object obj) throws NotFound, CannotProceed, InvalidName, AlreadyBound
	{
		NamingContext c = context(n);
		if (c.bindings.containsKey(key(n[n.length - 1])))
			throw new AlreadyBound(n[n.length - 1].id);
		c.bindings.put(key(n[n.length - 1]), obj);
	}

	public void rebind(NameComponent[] n, CORBA.Object obj) throws NotFound, CannotProceed, InvalidName
	{
		context(n).bindings.put(key(n[n.length - 1]), obj);
	}

	public void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName
	{
		if (context(n).bindings.remove(key(n[n.length - 1])) == null)
			throw new NotFound(n[n.length - 1].id);
	}

	public CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed, InvalidName
	{
		CORBA.Object obj = (CORBA.Object) context(n).bindings.get(key(n[n.length - 1]));
		if (obj == null)
			throw new NotFound(n[n.length - 1].id);
		return obj;
	}

	public NamingContext bind_new_context(NameComponent[] n) throws NotFound, AlreadyBound, CannotProceed, InvalidName
	{
		NamingContext c = new NamingContext();
		bind(n, c);
		return c;
	}
}
