// Stand-in for the older ORB API's NamingContext_var.
package CosNaming;

public class NamingContext_var
{
	public static NamingContext narrow(CORBA.Object obj)
	{
		return obj instanceof NamingContext ? (NamingContext) obj : null;
	}
}
