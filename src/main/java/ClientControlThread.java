/*
 * Performs CORBA client setup for a ChatUser on a separate thread. It initializes the ORB and BOA
 * from the applet, exports a ClientControlImpl so the coordinator can call back, then registers
 * with the applet's coordinator using the client number's hash and the client name. The applet's
 * myCoordinator must already be set by its Party action, or the call fails.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;

import com.visigenic.vbroker.IOP.IORHelper;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class ClientControlThread extends java.lang.Thread{
    
	private ChatUser thisClient;
	private Coordinator myCoordinator;
	private IORHelper remote_ior_file;
	private PartyCoordinator partyCoordinator;

	ClientControlThread(ChatUser cu){
	    this.thisClient = cu;
	}
	
	public void run() {
		try {
		    System.out.println("trying to initialize the ORB..");
		    ORB orb = ORB.init(this.thisClient);
		    System.out.println("trying to initialize the BOA...");
		    BOA boa  = orb.BOA_init();
		    ClientControlImpl clientControl = new ClientControlImpl(thisClient);
		    boa.obj_is_ready(clientControl);
		    
		    System.out.println("Registering ......");
		    // The returned ID is stored on the applet whichever branch below logs.
		    int id = thisClient.myCoordinator.register(thisClient.clientNumber.hashCode(), thisClient.clientName, clientControl);
		    thisClient.clientID = id;
		    // IDs below 20 count as success; 20 or more are logged as a failure.
		    if (id < 20){
			System.out.println("Registration Succeeded");
		    }
		    else{
			System.out.println("Registration Failed");
		    }
		    
		    System.out.println("Control: Waiting for requests");
		}
		catch (SystemException ex) {
		    System.err.println(ex);
		    return;
		}
	}
}
