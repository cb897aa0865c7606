/*
 * Callback servant that casts its constructor argument to ChatUser and forwards each remote
 * dataReceive message to that applet.
 */
import Client._sk_ClientControl;

public class ClientControlImpl extends _sk_ClientControl {

	private ChatUser thisClient;

	ClientControlImpl(Object obj){

		this.thisClient = (ChatUser) obj;
		System.out.println("Client Control Object Created as client"+this.thisClient.clientNumber);
	}

	public boolean dataReceive(String message){
		return thisClient.dataReceive(message);
	} 
}
