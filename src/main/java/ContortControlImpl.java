import Client._sk_ClientControl;

/**
 * CORBA servant that forwards remote dataReceive calls to the CVRUser passed in; other types throw
 * ClassCastException.
 */
public class ContortControlImpl extends _sk_ClientControl {

	private CVRUser thisClient;

	ContortControlImpl(Object obj){

		this.thisClient = (CVRUser) obj;
		System.out.println("Client Control Object Created as client"+this.thisClient.clientNumber);
	}

	public boolean dataReceive(String message){
		return thisClient.dataReceive(message);
	} 
}
