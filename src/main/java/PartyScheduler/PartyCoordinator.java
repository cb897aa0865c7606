package PartyScheduler;

import MultiCoordinator.Coordinator;

/**
 * IDL interface of the scheduler: parties by name, each with its own Coordinator.
 */
public interface PartyCoordinator extends org.omg.CORBA.Object
{
	boolean createParty(String aparty);
	int getPartyID(String aparty);
	Coordinator getPartyHandle(int partyID);
}
