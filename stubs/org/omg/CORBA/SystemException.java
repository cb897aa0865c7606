// Stand-in for the CORBA ORB's SystemException: a call that failed, unchecked.
package org.omg.CORBA;

public class SystemException extends RuntimeException
{
	public SystemException(String reason)
	{
		super(reason);
	}
}
