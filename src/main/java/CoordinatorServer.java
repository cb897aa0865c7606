import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class CoordinatorServer
{
  public static void main (String args[])
  {
	try 
	{
	    // initialize the ORB and the object adapter
	    ORB orb = ORB.init();        
   	    BOA boa = orb.BOA_init();

	    // create servant and register it with the object adapter
		CoordinatorImpl coordinatorRef = new CoordinatorImpl("Coordinator");
		boa.obj_is_ready(coordinatorRef);

	    // let the Ojbect adapter to  wait for incoming requests.
	    System.out.println("Coordinator waiting for requests");
	    boa.impl_is_ready();    
	} 

	catch (SystemException e) 
	{
                System.err.println(e);
	}
    }
}
