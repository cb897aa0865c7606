/*
 * Performs the same CORBA setup as ClientControlThread for a CVRUser: it initializes the ORB and
 * BOA, exports a ContortControlImpl callback, registers it with the user's coordinator under the
 * client number's hash and name, and writes the returned ID back. The user's myCoordinator and
 * clientNumber must be set before start.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;

import com.visigenic.vbroker.IOP.IORHelper;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class ContortControlThread extends java.lang.Thread{
    
	private CVRUser thisClient;
	private Coordinator myCoordinator;
	private IORHelper remote_ior_file;
	private PartyCoordinator partyCoordinator;

	ContortControlThread(CVRUser cu){
	    this.thisClient = cu;
	}
	
	public void run() {
		try {
		    ORB orb = ORB.init(this.thisClient);
		    BOA boa  = orb.BOA_init();
		    ContortControlImpl clientControl = new ContortControlImpl(thisClient);
		    boa.obj_is_ready(clientControl);
		    
		    System.out.println("Registering ......");
		    int id = thisClient.myCoordinator.register(thisClient.clientNumber.hashCode(), thisClient.clientName, clientControl);
		    thisClient.clientID = id;
		    // As in the chat client, IDs below 20 are reported as success, but any ID is stored.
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
