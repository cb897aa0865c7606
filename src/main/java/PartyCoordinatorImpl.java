import MultiCoordinator.Coordinator;

import PartyScheduler._sk_PartyCoordinator;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

class PartyCoordinatorImpl extends _sk_PartyCoordinator {

  int numberOfParties;
  /**
   * Must stay declared before the arrays. Field initializers run in order, so the arrays are sized
   * from it, and later changes do not resize them.
   */
  int maxParties = 5;

  public Coordinator thisCoord[] = new Coordinator[maxParties];	// array of coordinator reference created
  String partyNames[] = new String[maxParties];

// Constructor

  PartyCoordinatorImpl(String name) {
    super(name);
    System.out.println("PartyCoordinator Object Created");

    // Initialize coordinator reference
    for (int i = 0; i < maxParties; i++) {
      thisCoord[i] = null;	// contains Interoperable Object References for coordinator objects
      partyNames[i] = null;
    }
  }


	// This method will create a new Coordinator object
	public synchronized boolean createParty(String aparty) {
		System.out.println("Initiation of creation.....");
		for (int i = 0; i < maxParties; i++) {
			if (partyNames[i]!=null) {							// if there is a party created									
				if (partyNames[i].equals(aparty)) 				// if you encounter the same name
					return false;
			}	
		}
		// This is a new Coordinator creation: 
		// So find first NULL reference and build a new Coordinator object on it.
		return generateID(aparty) < maxParties;	// No party with name aparty found in records 
									// - so all is well, unless every slot is taken.
	}

	/**
	 * The slot index is the party ID; maxParties means every slot is taken. Synchronized, so two
	 * callers cannot claim the same empty slot.
	 */
	private synchronized int generateID(String aparty) {

		for (int i=0; i < maxParties; i++) {
			System.out.println("Wait ... generating ID");	
			if (thisCoord[i] == null) {					// slot is empty
														// otherwise skip iteration and go on to next
				try {
                      ORB orb = ORB.init();
                      BOA boa = orb.BOA_init();
                      // Slot and name are filled before obj_is_ready, so a SystemException from it
                      // still returns this slot.
                      thisCoord[i] = new CoordinatorImpl(aparty);	// create object on empty slot
 				      partyNames[i] = aparty; 
					  boa.obj_is_ready(thisCoord[i]);		
					  System.out.println("Coordinator waiting for requests");
					  System.out.println("Returning ID");
				      return i;								// return slot, which is the same as the id
				} catch (SystemException ex) {
					System.err.println(ex);
				    return i;	
				}												
			}	
		}
			// if control comes here, the array is full - all places used up, no Coordinator object is created
		return maxParties;						//  out-of-range id = error in assignment of id

   }


		// find a particular IOR and return it to the user
	public Coordinator getPartyHandle(int partyID) {
		// partyID must be 0 to maxParties-1. The maxParties value from getPartyID throws
		// ArrayIndexOutOfBoundsException.
		return thisCoord[partyID];			
	}

	/**
	 * Returns the first slot with this name; a null name never matches.
	 */
	public int getPartyID(String aparty) {						 
       for (int i = 0; i < maxParties; i++) {
		  if (partyNames[i]!=null) 								// if there is a party created									
		     if (partyNames[i].equals(aparty)) 					// if this is the same party
		 	    return i;															
		}
	  return maxParties;									// out-of-range id signals that no party was found
	}

	
}
