import Client._sk_ClientControl;

public class VRControlImpl extends _sk_ClientControl
{
	private VRUser thisClient;
	
	/**
	 * c must be a VRUser; received data goes to its dataReceive.
	 */
	VRControlImpl(Object c)												//constructor	
	{
		thisClient = (VRUser)c;
		System.out.println("VR Control Object Created as client"+thisClient.clientNumber);
	}
	
	public boolean dataReceive(String data)
	{
		return(thisClient.dataReceive(data));
	}	
}
