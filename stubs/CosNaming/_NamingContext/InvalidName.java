// Stand-in for the naming service's InvalidName exception.
package CosNaming._NamingContext;

public class InvalidName extends CORBA.UserException
{
	public InvalidName(String name)
	{
		super(name);
	}
}
