// Stand-in for the naming service's NotFound exception.
package CosNaming._NamingContext;

public class NotFound extends CORBA.UserException
{
	public NotFound(String name)
	{
		super(name);
	}
}
