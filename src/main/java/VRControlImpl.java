import Client._sk_ClientControl;

public class VRControlImpl extends _sk_ClientControl
{
	private CVRUser thisClient;
	
	/**
	 * c must be a CVRUser; received data goes to its dataReceive.
	 */
	VRControlImpl(Object c)												//constructor	
	{
		thisClient = (CVRUser)c;
		System.out.println("VR Control Object Created as client"+thisClient.clientNumber);
	}
	
	public boolean dataReceive(String data)
	{
		return(thisClient.dataReceive(data));
	}	
}
