package Client;

/**
 * IDL interface of a client's callback: the Coordinator hands each message to dataReceive.
 */
public interface ClientControl extends org.omg.CORBA.Object
{
	boolean dataReceive(String data);
}
