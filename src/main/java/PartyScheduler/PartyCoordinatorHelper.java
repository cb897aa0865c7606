package PartyScheduler;

import org.omg.CORBA.ORB;

public class PartyCoordinatorHelper
{
	/**
	 * The PartyCoordinator that a SchedulerServer made ready.
	 */
	public static PartyCoordinator bind(ORB orb)
	{
		return (PartyCoordinator) orb.bind(PartyCoordinator.class);
	}
}
