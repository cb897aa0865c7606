// Stand-in for the naming service's AlreadyBound exception.
package CosNaming._NamingContext;

public class AlreadyBound extends CORBA.UserException
{
	public AlreadyBound(String name)
	{
		super(name);
	}
}
