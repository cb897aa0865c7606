/*
 * VRML script node that shares avatar movement between browsers through CORBA. A true clicked1
 * event names the user and runs switchToCollaborationMode. That method binds the party scheduler,
 * creates or joins a party, gets its coordinator and starts VRMLControlThread. Once connected,
 * local position events are broadcast as text packets, orientation events are broadcast at any
 * time, and dataReceive applies incoming packets to the avatar fields found in initialize.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;
import PartyScheduler.PartyCoordinatorHelper;

import java.util.StringTokenizer;

import org.omg.CORBA.ORB;

import vrml.Browser;
import vrml.Event;
import vrml.field.ConstSFBool;
import vrml.field.ConstSFRotation;
import vrml.field.ConstSFVec3f;
import vrml.field.SFNode;
import vrml.field.SFRotation;
import vrml.field.SFVec3f;
import vrml.node.Node;
import vrml.node.Script;

public class VRUser extends				Script
					implements			MuProtocol,
										Runnable
{
	public					Coordinator							myCoordinator;
	public					PartyCoordinator					partyCoordinator;
	public					String								clientName;
	public					int									clientID;
	public					String								partyName="Kestrel";
	public					int									partyID;
	boolean								connected = false;
	private Thread		           		running;
	private Thread		           		controlThread;
	public String clientNumber="1";

	/** Number of Avatars in the the Round Robin Scene */
	public static final int 			AVATARS	=	3;

	Browser b;

	/**
	 * Exposed translation and rotation fields of the nodes avatar0 to avatar2, indexed by sender
	 * id and filled by initialize.
	 */
	SFVec3f avatarPosition[]		=	new 	SFVec3f[AVATARS];
	SFRotation avatarRotation[]		=	new 	SFRotation[AVATARS];

	float coord[]					=	new float[3];
	float rotation[];

	/**
	 * This user's slot in the avatar arrays, taken as the member count before registering, so the
	 * first member gets 0 and the third gets 2.
	 */
	int id;

	String connect_info = 0 + " " + 0 + " " + 0;
	int inf[] = {0,0,0};

	/**
	 * If any avatar field cannot be read, the browser description reports it and initialize
	 * returns at once, leaving the remaining slots and the rotation buffer unset.
	 */
	public void initialize()
	{

		b = this.getBrowser();
		SFNode node = null;


		for(int i = 0; i < AVATARS; i++)
		{
			try
			{
				node=	(SFNode) getField("avatar" + i);
				Node n=(Node)node.getValue();
				avatarPosition[i]=	(SFVec3f)n.getExposedField("translation");
				avatarRotation[i]=	(SFRotation)n.getExposedField("rotation");
			}
			catch (Exception e){
				b.setDescription("can not get avatar");
				return;
			}
		}

		rotation = new float[4];
	}
	//////////////////////////////////////////////////////////////////////////////
	private boolean isConnected()
	{
		System.out.println("ChatUser ===>>>Connect is "+connected);
		return connected;
	}

	/** Called whenever the client wants to establish a connection */
	private boolean connect()
	{
		// The control thread registers with myCoordinator, so that field must be set before
		// connect runs.
		controlThread = new VRMLControlThread(this);           // Handle Incoming messages thread

		controlThread.start();   /// this is our data connection to CHAT Coor..
		return true;
	}
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	private void binder()
	{

        ORB orb = ORB.init();
		long t1 = System.currentTimeMillis();
		partyCoordinator = PartyCoordinatorHelper.bind(orb);
		long t2 = System.currentTimeMillis();
		// Elapsed milliseconds are shown as seconds, so 1500 ms prints 1.5.
		System.out.println("Avg Ping to bind = " + (float)(t2-t1)/1000 + " secs");
		System.out.println("Party Scheduler is Ready");
	}

	private void switchToCollaborationMode()
	{
		binder();
		// createParty returning false is reported as joining an existing party. Either way, the id
		// and the coordinator are looked up by name.
		if(partyCoordinator.createParty(partyName))
		{
			System.out.println("New Party created");
		}
		else
		{
			System.out.println("Party being joined");
		}
		partyID = partyCoordinator.getPartyID(partyName);
		System.out.println("Party Id is: "+partyID);
		myCoordinator = partyCoordinator.getPartyHandle(partyID);
		System.out.println("Received Party Handle");
		id = myCoordinator.numberOfMembers();
		connected = connect();
		System.out.println("READY TO MERINGUE");
	}

	////////////////////////////////////////////////////////////////////////////////////////
	public boolean broadcast(String mess)
	{
		return myCoordinator.broadcast(mess);
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	public boolean dataReceive(String data)
	{
		// A message is "senderId type x y z", plus a fourth value when the type is not MOVE. Spaces,
		// commas and line breaks separate the fields.
		float v1,v2,v3,v4 = 0.0f;
		
		// The loop clears data straight away, so each call parses one packet. A malformed packet
		// throws a parse or token exception to the caller.
		while (data != null)
		{

			StringTokenizer dataTokenizer = new StringTokenizer(data, " ,\n\r\t");
			data = null;
			int senderId = Integer.parseInt(dataTokenizer.nextToken());
			int packetType = Integer.parseInt(dataTokenizer.nextToken());
			v1 = Float.parseFloat(dataTokenizer.nextToken());
			v2 = Float.parseFloat(dataTokenizer.nextToken());
			v3 = Float.parseFloat(dataTokenizer.nextToken());
			// packet type MOVE carries a position, any other an orientation
			if (packetType == MOVE)
			{
				updatePosition(senderId,v1,v2,v3);
			}
			else
			{
				v4 = Float.parseFloat(dataTokenizer.nextToken());
				updateOrientation(senderId,v1,v2,v3,v4);
			}
		}
		return true;
	}

	private void disconnect()
	{
		System.out.println("Deregistring Client ID"+clientID+clientName);
		// After deregistering, the remaining member names are copied and printed, using
		// numberOfMembers as the count.
		myCoordinator.deregister(clientID);
		System.out.println("Deregistring complete ... Listing follows");
		int length = myCoordinator.numberOfMembers();
		String[] list = new String[length];	
		System.arraycopy(myCoordinator.getClientNames(),0,list,0,length);
		for(int i=0;i<length;i++)
		{
			System.out.println(list[i]);
		}
		System.out.println("Listing complete");
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	public void stop()
	{
		if(running!=null)
		{
			running.stop();
			running=null;
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////////////
	public void run()
	{
	}
	public void destroy()
	{
		System.out.println("destroyed session");
	}
	/**
	 * Returns a random int from min to max inclusive. For rrange(0,1000), Math.random() is
	 * multiplied by 1001, giving 0 to 1000.
	 */
	private int rrange(int min, int max)
	{

		// Create a random int within a range
    	return (int)(Math.random() * (max - min + 1) + min);

	}

	public void processEvent(Event e)
	{

		if(e.getName().equals("clicked1"))
		{
			b.setDescription("Event Name is "+e.getName());

			boolean click1 = ((ConstSFBool)e.getValue()).getValue();
			if(click1)
			{
				// Only a true click while disconnected connects. The name is "Zephyr:" followed by
				// the product of two random values, from 0 to 1000000.
				if(!connected)
				{
					clientName = "Zephyr:"+rrange(0,1000)*rrange(0,1000);
					switchToCollaborationMode();
					b.setDescription("Connection to server established");
				}
			}

		}
		
		else if(e.getName().equals("currentPosition"))
		{
			((ConstSFVec3f)e.getValue()).getValue(coord);
			System.out.println("x:"+coord[0]+"y:"+coord[1]+"z:"+coord[2]);
			b.setDescription("Event Name is "+e.getName());
			// Position is broadcast only once connected; before that the event is only logged.
			if (connected)
			{
				try
				{
					// MOVE packet: id, MOVE, x, y, z, the format dataReceive parses.
					broadcast(id + " " + MOVE + " " + coord[0] + " " + coord[1] + " " + coord[2]);
				}
				catch (Exception except){
					System.err.println( "Caught exception while myPosition: " + except);
					return;
				}
			}
		}

		else if(e.getName().equals("myOrientation"))
		{
		 	((ConstSFRotation)e.getValue()).getValue(rotation);
			// ROTATION packet: id, ROTATION, axis x, y, z and angle. Any exception is logged and the event
			// dropped.
			try
			{
				broadcast(id + " " + ROTATION + " " +rotation[0]+" "+rotation[1]+" "+rotation[2]+" "+rotation[3]);
			}
			catch (Exception excep){
				System.err.println( "Caught exception while invoke myOrient: " + excep);
				return;
			}

		}

	}

	public void updatePosition(int whom, float val1, float val2, float val3)
	{
		// Ids outside 0 to AVATARS-1 are ignored, so a packet from a fourth member changes
		// nothing.
		if (whom < 0 || whom >= avatarPosition.length)
		{
			return;
		}
		System.out.println("Avatar"+whom+"on the move ....");
	    avatarPosition[whom].setValue(val1,
	      								val2,
	      								val3);
	}
	
	public void updateOrientation(int whom, float axisx, float axisy, float axisz, float val)
	{
		if (whom < 0 || whom >= avatarRotation.length)
		{
			return;
		}
		avatarRotation[whom].setValue(axisx,
									  axisy,
									  axisz,
									  val);
	}
										
}
