import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class SchedulerServer {
    public static void main(String args[]) {
        // Only CORBA SystemExceptions are caught; they are printed and main ends.
        try {
            // Initialize the ORB.
            ORB orb = ORB.init();

            // Initialize the BOA.
            BOA boa = orb.BOA_init();

            // Create an instance for the server object
            PartyCoordinatorImpl myPartyCoordinator =
                    new PartyCoordinatorImpl("Scheduler");
            
            // Export the newly created object.
            boa.obj_is_ready(myPartyCoordinator);

            // The object is exported before impl_is_ready, which then blocks while serving
            // requests.
            System.out.println("Scheduler waiting for requests");
            // Wait for incoming requests
            boa.impl_is_ready();
        } catch (SystemException e) {
            System.err.println(e);
        }
    }

}
