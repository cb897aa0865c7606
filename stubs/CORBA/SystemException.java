// Stand-in for the older ORB API's CORBA.SystemException.
package CORBA;

public class SystemException extends RuntimeException
{
	public SystemException(String reason)
	{
		super(reason);
	}
}
