package MultiCoordinator;

/**
 * Servant base of Coordinator; the name is the one it is found by.
 */
public abstract class _sk_Coordinator extends org.omg.CORBA.Skeleton implements Coordinator
{
	protected _sk_Coordinator(String name)
	{
		super(name);
	}
}
