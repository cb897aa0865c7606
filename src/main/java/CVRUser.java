/*
 * Applet that links a VRML scene to a shared CORBA party so several users can see one another's
 * avatars move. init looks up the scene's avatar, TouchSensor and PlaneSensor nodes and registers
 * this object as observer of the two sensors. The first sensor click binds to the party scheduler,
 * creates or joins the party, fetches its Coordinator and starts a control thread. After that,
 * each PlaneSensor drag is broadcast through the Coordinator as "id task x y z", and dataReceive
 * turns such messages back into avatar translations.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;
import PartyScheduler.PartyCoordinatorHelper;

import java.applet.Applet;
import java.util.StringTokenizer;

import netscape.javascript.JSObject;

import org.omg.CORBA.ORB;

import vrml.external.Browser;
import vrml.external.Node;
import vrml.external.exception.InvalidNodeException;
import vrml.external.field.EventInSFRotation;
import vrml.external.field.EventInSFVec3f;
import vrml.external.field.EventOut;
import vrml.external.field.EventOutObserver;
import vrml.external.field.EventOutSFBool;
import vrml.external.field.EventOutSFVec3f;

public class CVRUser extends Applet implements MuProtocol, Runnable,
		EventOutObserver {

	/**
	 * Party handle from getPartyHandle; it stays null until the first click, so broadcast and
	 * disconnect need that setup to have run.
	 */
	public Coordinator myCoordinator;
	public PartyCoordinator partyCoordinator;
	public String clientName;
    public int clientID;
    public String partyName;
	public int partyID;
	/**
	 * Set only by callback, from connect's result; it gates both setup, which runs once, and
	 * broadcasting.
	 */
	boolean connected = false;
	private Thread running;
	private Thread controlThread;
	public String clientNumber = "1";

	private Node avatar;
	private Node TS2;
	private Node PS2;

	public static final int AVATARS = 3;
	private Browser b;
	/**
	 * Slot i holds the AVATARi translation eventIn, or stays null if that lookup failed in init.
	 */
	EventInSFVec3f avatarPosition[] = new EventInSFVec3f[AVATARS];
	EventInSFRotation avatarRotation[] = new EventInSFRotation[AVATARS];

    float[] coord = new float[3];
    float[] rotation = new float[4];
    int id;
	public synchronized void init() {

		// Reaches the VRML plugin through JavaScript as the page's first embed
		// (document.embeds[0]), cast to the EAI Browser.
		b = (Browser) (((JSObject) ((JSObject) JSObject.getWindow(this)
				.getMember("document")).getMember("embeds")).getSlot(0));
		System.out.println("Handle to VRML Browser got....");
		// Each failed lookup is caught on its own, so one missing avatar leaves only its slots
		// null and the loop goes on.
		for (int i = 0; i < AVATARS; i++) {
			try {

				avatar = b.getNode("AVATAR" + i);
				System.out.println("handle to avatar node got here...");
				avatarPosition[i] = (EventInSFVec3f) avatar
						.getEventIn("translation");
				avatarRotation[i] = (EventInSFRotation) avatar
						.getEventIn("rotation");

			}

			catch (Exception e) {
				b.setDescription("cannot get avatar");
				System.out.println("problem in getting avatar nodes...");

			}
		}

		// Getting handles to various VRML assets required
		try {
			TS2 = b.getNode("TS2");
			System.out.println("TouchSensor node handle got...");
            PS2 = b.getNode("PS2");
			System.out.println("PlaneSensor node handle got...");
		} catch (InvalidNodeException e) {
			System.out.println("Invalid Node handle-problems....");
		}

		clicked1 = (EventOutSFBool) TS2.getEventOut("isActive");
        currentPosition = (EventOutSFVec3f) PS2.getEventOut("position_changed");

		// From here on, events from both sensors reach callback on this object, with a null user
		// argument.
		clicked1.advise(this, null);
        currentPosition.advise(this,null);
	}


	/**
	 * Returns a whole number from min to max inclusive: rrange(0, 500) scales random() in [0, 1)
	 * by 501, so truncation yields 0 through 500.
	 */
	private int rrange(int min, int max) {
		return (int) (Math.random() * (max - min + 1) + min);
	}

	private boolean isConnected() {
		System.out.println("ChatUser: isConnected: " + connected);
		return connected;
	}

	private boolean connect() {
		controlThread = new ContortControlThread(this);
		controlThread.start();

		return true;
	}

	private void binder() {
		System.out.println("Just entered binder method...");
		// Passing the applet lets the ORB take its settings from the applet's context.
		ORB orb = org.omg.CORBA.ORB.init(this);
		System.out.println("ORB is initialized in binder() method...");
		long startTime = System.currentTimeMillis();
		partyCoordinator = PartyCoordinatorHelper.bind(orb);
		long endTime = System.currentTimeMillis();
		// Divides elapsed milliseconds by 1000, so a bind taking 1500 ms prints 1.5 secs.
		System.out.println("Avg Ping to bind = "
				+ ((endTime - startTime) / 1000.0f) + " secs");
		System.out.println("Party Scheduler is Ready");
	}

	public boolean broadcast(String msg) {
		return (myCoordinator.broadcast(msg));
	}

	private void disconnect() {
		System.out.println("Deregistring Client ID" + clientID + clientName);
		myCoordinator.deregister(clientID);
		System.out.println("Deregistring complete ... Listing follows");
		int n = myCoordinator.numberOfMembers();
		String clientList[] = new String[n];
		// Throws if getClientNames returns fewer than numberOfMembers entries, since exactly n
		// names are copied.
		System.arraycopy(myCoordinator.getClientNames(), 0, clientList, 0, n);
		for (int i = 0; i < n; i++)
			System.out.println(clientList[i]);
		System.out.println("Listing complete");
	}

	public void start() {
		System.out.println("CVRUser: start.");
		if (running == null) {
			running = new Thread(this);
			running.start();
		}
	}

	public void stop() {
		if (running != null) {
			running.stop();
			System.out.println("Thread stopped...");
			running = null;
		}
	}

	public void run() {
	}

	public void destroy() {
		System.out.println("destroyed session");
	}

	private EventOutSFBool clicked1;
    private EventOutSFVec3f currentPosition;


	public void callback(EventOut event, double timeStamp, Object arg) {
		// clicked1 is the event name set during advise method
		if (event == clicked1 && !connected) {
			System.out.println("You have clicked the connection button...");
			partyName = "sports";
			System.out.println("party name set to default value...");
			System.out.println("Just before call to binder method..");
			binder();
			System.out.println("Just after returning from binder method..");

			System.out.println("Trying for creation of Party ....");
			long startTime = System.currentTimeMillis();
			// Either result leads on to the same steps; false only changes the message, and the
			// party is then looked up by name.
			if (partyCoordinator.createParty(partyName))
				System.out.println("New Party created");
			else
				System.out.println("Party being joined");
			long endTime = System.currentTimeMillis();
			System.out.println("Avg Ping to invoke = "
					+ ((endTime - startTime) / 1000.0f) + " secs");
			partyID = partyCoordinator.getPartyID(partyName);
			System.out.println("Party Id is: " + partyID);
			myCoordinator = partyCoordinator.getPartyHandle(partyID);
			System.out.println("Received Party Handle");
			// The product of two rrange draws falls from 0 to 250000, and 0 whenever either draw
			// is 0.
			clientNumber = "Marlow:" + rrange(0, 500) * rrange(0, 500);
			clientName = "Tessan:" + rrange(0, 1000) * rrange(0, 1000);
			// connect always returns true, so this marks the client connected right after the
			// control thread starts.
			this.connected = connect();
			System.out.println("returning from connect call...");
		}
        else if (event == currentPosition) {
	    // Replaces the coord array with the sensor's new x, y, z values.
	    coord = ((EventOutSFVec3f) event).getValue();
	    System.out.println("Just after getting values from pos_Changed event...");
	    System.out.println("x:"+coord[0]+"y:"+coord[1]+"z:"+coord[2]);
	    if(connected) {
	        try {
		      // Same "id task x y z" layout that dataReceive parses, with task MOVE marking a
		      // position.
		      String s = clientID + " " + MOVE + " " + coord[0] + " " + coord[1] + " " + coord[2];
		       broadcast(s);
	        } catch (Exception e) {
		    System.out.println("Caught exception while invoking myPosition: "+e);
	        }
	    }
        }
	}

	public void updatePosition(int id, float x, float y, float z) {

		float[] trans = new float[3];
		trans[0] = x;
		trans[1] = y;
		trans[2] = z;
		// Rejects ids outside 0 to AVATARS-1, so id 3 is refused, and also slots whose lookup
		// failed in init.
		if (id < 0 || id >= avatarPosition.length || avatarPosition[id] == null) {
			System.out.println("No avatar with id " + id);
			return;
		}
		System.out.println("Avatar" + id + "on the move...");
		// changing translation fields according to the received message
		avatarPosition[id].setValue(trans);
	}

	// Parsing message and getting movement and action parameters
	public boolean dataReceive(String msg) {
		float x = 0;
		float y = 0;
		float z = 0;

		// Runs at most once, since msg is cleared on the first pass. A message needs five tokens, "id task x
		// y z", split on spaces, commas, tabs or line breaks. Fewer tokens throw
		// NoSuchElementException, and a non-numeric token throws NumberFormatException.
		while (msg != null) {
			StringTokenizer st = new StringTokenizer(msg, " ,\n\r\t");
			msg = null;
			int id = Integer.parseInt(st.nextToken());
			int task = Integer.parseInt(st.nextToken());
			x = Float.parseFloat(st.nextToken());
			y = Float.parseFloat(st.nextToken());
			z = Float.parseFloat(st.nextToken());
			// Task MOVE is the position update that callback broadcasts. Other task codes are parsed
			// and then ignored.
			if (task == MOVE) {
				updatePosition(id, x, y, z);
			}

		}
		return true;
	}
}
