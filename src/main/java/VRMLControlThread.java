/*
 * Thread started by VRUser.connect. It exports a VRControlImpl through the BOA so the coordinator
 * can push data to this client. It then registers with the client's coordinator and stores the
 * returned id in the client.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;

import com.visigenic.vbroker.IOP.IORHelper;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class VRMLControlThread extends Thread
{
	private VRUser thisClient;
	private Coordinator myCoordinator;
	private IORHelper remote_ior_file;
	private PartyCoordinator partyCoordinator;

	VRMLControlThread(VRUser c)
	{
		thisClient = c;
		
	}
	
	public void run()
	{
		try
        {
			// Initialize the ORB.
			ORB orb = ORB.init();

            // Initialize the BOA.
            BOA boa = orb.BOA_init();
        
			// Create an instance for the control object
       		VRControlImpl control = new VRControlImpl(thisClient);

       		// Export the newly created object.
       		boa.obj_is_ready(control);
       
       	    // thisClient.myCoordinator must already be set, as switchToCollaborationMode does
       	    // before connect. The client number is sent as its hash code, along with the name and
       	    // the exported control object.
       	    System.out.println("Registering ......");
        	// register with Coordinator and get Id from it
        	int myId = thisClient.myCoordinator.register(thisClient.clientNumber.hashCode(),
						         						   thisClient.clientName,
        												   control);
        	thisClient.clientID=myId;
        	// An id below 20 counts as success, and the id is stored in clientID either way.
        	if (myId < 20)
        	{
        		System.out.println("Registration Succeeded");
        	}
        	else
        	{
        		System.out.println("Registration Failed");
        	}
        
        	System.out.println("Control: Waiting for requests");
        }
        catch (SystemException e)
        {
        	System.err.println(e);
        }
	}
}
