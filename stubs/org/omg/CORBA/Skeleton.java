// Stand-in for the CORBA ORB's servant base: a servant made with a name can be found by it.
package org.omg.CORBA;

public abstract class Skeleton implements Object
{
	String name;

	protected Skeleton()
	{
	}

	protected Skeleton(String name)
	{
		this.name = name;
	}
}
