package PartyScheduler;

/**
 * Servant base of PartyCoordinator; the name is the one it is found by.
 */
public abstract class _sk_PartyCoordinator extends org.omg.CORBA.Skeleton implements PartyCoordinator
{
	protected _sk_PartyCoordinator(String name)
	{
		super(name);
	}
}
