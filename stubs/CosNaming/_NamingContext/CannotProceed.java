// Stand-in for the naming service's CannotProceed exception.
package CosNaming._NamingContext;

public class CannotProceed extends CORBA.UserException
{
	public CannotProceed(String name)
	{
		super(name);
	}
}
