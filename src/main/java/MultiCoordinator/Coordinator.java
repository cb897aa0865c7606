package MultiCoordinator;

import Client.ClientControl;

/**
 * IDL interface of one party: its members, and the messages sent to them.
 */
public interface Coordinator extends org.omg.CORBA.Object
{
	int register(int i, String name, ClientControl newClient);
	boolean deregister(int clientid);
	boolean broadcast(String data);
	boolean whisper(String data, int clientid);
	int numberOfMembers();
	String[] getClientNames();
	boolean setMaxClients(int num);
	int getMaxClients();
	boolean isEmpty();
}
