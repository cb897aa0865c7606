// Stand-in for the older ORB API's CORBA.UserException.
package CORBA;

public class UserException extends Exception
{
	public UserException(String reason)
	{
		super(reason);
	}
}
