/*
 * Applet chat client that joins a named party through a CORBA party scheduler and then chats
 * through that party's coordinator. Pressing Party binds to the scheduler, creates or joins the
 * party, and stores the party's coordinator handle. Pressing Set Name starts a
 * ClientControlThread, which registers a callback servant with that coordinator; broadcast
 * messages then come back through dataReceive into the message area. Say sends "name:text" through
 * the coordinator, and SignOff deregisters the client. Party must come before Set Name, because
 * registration, broadcast and disconnect all use myCoordinator.
 */
import MultiCoordinator.Coordinator;

import PartyScheduler.PartyCoordinator;
import PartyScheduler.PartyCoordinatorHelper;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Container;
import java.awt.Event;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;

import org.omg.CORBA.ORB;

public class ChatUser extends Applet implements Runnable  {

	Button setIDButton;
	Button setNameButton;
	Button sayButton;
	Button signOffButton;
	Button partyNameButton;
	TextField idField;
	TextField nameField;
	TextField typeField;
	TextField partyField;
	TextArea messageArea;

	/**
	 * Set by the Party action and read by broadcast, disconnect and the control thread's
	 * registration.
	 */
	public Coordinator myCoordinator;
	public PartyCoordinator partyCoordinator;
	public String clientName;
	/**
	 * Assigned by ClientControlThread from the value register returns, so it stays 0 until
	 * registration completes.
	 */
	public int clientID;
	public String partyName;
	public int partyID;
	/**
	 * Set from connect, which returns true as soon as the thread starts, not when registration
	 * succeeds.
	 */
	boolean connected = false;
	int width = 250, height = 250;
	private Thread running;
	private Thread controlThread;
	/**
	 * Starts as "1" and is replaced by the SetID field's text; its hashCode is the number passed
	 * to register.
	 */
	public String clientNumber = "1";


	/**
	 * The width and height applet parameters default to 250; a non-numeric value makes parseInt
	 * throw NumberFormatException.
	 */
	public synchronized void init() {

		System.out.println("ChatUser: init.");

		if (getParameter("width") != null) {
			width = Integer.parseInt(getParameter("width"));
		} else {
			width = 250;
		}

		if (getParameter("height") != null) {
			height = Integer.parseInt(getParameter("height"));			
		} else {
			height = 250;
		}


		Font f = new Font("Helvetica", Font.BOLD, 14);
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = GridBagConstraints.NONE;
		constraints.weightx = 1.0;
		// REMAINDER ends the row after each panel, so the four panels stack vertically.
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		setLayout(gridbag);

		{
		Container p = new Panel();
		gridbag.setConstraints(p, constraints);
		add(p);
		p.add(setIDButton = new Button("SetID"));
		(p.add(idField = new TextField(2))).setFont(f);

		p.add(setNameButton = new Button("Set Name"));
		(p.add(nameField = new TextField(20))).setFont(f);
		}
		{
		Container p = new Panel();
		gridbag.setConstraints(p, constraints);
		add(p);
		p.add(partyNameButton = new Button("Party"));
		(p.add(partyField = new TextField(20))).setFont(f);
		p.add(signOffButton = new Button("SignOff"));
		// Stays disabled until Set Name succeeds, so sign-off cannot run before a coordinator
		// exists.
		signOffButton.disable();
		}
		{
		Container p = new Panel();
		gridbag.setConstraints(p, constraints);
		add(p);
		p.add(new Label("Messages: "));
		p.add(messageArea = new TextArea(6, 30));
		}
		{
		Container p = new Panel();
		gridbag.setConstraints(p, constraints);
		add(p);		
		p.add(sayButton = new Button("Say"));
		sayButton.disable();
		
		p.add(typeField = new TextField(20));
		}
		resize(width, height);
		show();
	}

	

	private boolean isConnected() {
		System.out.println("ChatUser: isConnected: " + connected);
		return connected;
	}

	/**
	 * Registration runs on the new thread, so this returns before clientID is known.
	 */
	private boolean connect() {
		controlThread = new ClientControlThread(this);
		System.out.println("Just before starting ClientControl Thread...");
		controlThread.start();
		return true;
	}

	private void binder() {

		ORB orb = ORB.init(this);
	
		long st = System.currentTimeMillis();
		// Every Party press binds again and replaces the previous scheduler reference.
		partyCoordinator = PartyCoordinatorHelper.bind(orb);
		long end = System.currentTimeMillis();
	
		System.out.println("Avg Ping to bind = "+((end - st)/1000.0F)+" msecs");
		System.out.println("Party Scheduler is Ready");
		
	}

	public boolean broadcast(String s){
		return myCoordinator.broadcast(s);
	}

	/**
	 * Called by ClientControlImpl for each remote message; inserting at the current text length
	 * appends, so messages appear in arrival order.
	 */
	public boolean dataReceive(String s){

		s=s+"\n";
 		int l = messageArea.getText().length();
 		messageArea.insertText(s, l);
 		
		return true;
		
	}

	private void disconnect() {
		System.out.println("Deregistring Client ID"+clientID+clientName);
		myCoordinator.deregister(clientID);
		System.out.println("Deregistring complete ... Listing follows");
		int siz = myCoordinator.numberOfMembers();
		String[] names = new String [siz];
		// Copies the first numberOfMembers names; a shorter returned array makes arraycopy throw
		// IndexOutOfBoundsException.
		System.arraycopy(myCoordinator.getClientNames(), 0, names, 0, siz);
		for(int i=0; i<siz; i++){
		    System.out.println(names[i]);
		}
		System.out.println("Listing complete");
	}

	public void start(){
		System.out.println("ChatUser: start.");
		// Only one worker thread exists at a time; stop clears running so a later start creates a
		// new one.
		if (running == null) {
			running = new Thread(this);
			running.start();
		}
	}
	
	public void stop(){
		if (running != null) {
			running.stop();
			running = null;
		}
	}
	
	public void run(){
		
	}
	
	public void destroy(){
		System.out.println("destroyed session");
	}

	/**
	 * Dispatches on the button label passed as arg; returning true marks the event handled.
	 */
	public boolean action(Event evt, Object arg) {
		System.out.println("ChatUser: action.");

		if ("SignOff".equals(arg)) {

			sayButton.disable();
			signOffButton.disable();
			setNameButton.disable();
			disconnect();
			return true;
    	}

		if ("Say".equals(arg)) {
			// The coordinator's result is returned, e.g. name "ann" and text "hi" send "ann:hi".
			return broadcast(clientName+":"+typeField.getText());
		}

		if ("SetID".equals(arg)) {
			clientNumber = idField.getText();
			// Returning false leaves the event unhandled, so it propagates to the container.
			return false;
		}

		if ("Party".equals(arg)) {

			partyName = partyField.getText();
			binder();
			System.out.println("Trying for creation of Party ....");
		
		long st = System.currentTimeMillis();

			// false means the party already exists and is joined instead, or every slot is taken.
			if(partyCoordinator.createParty(partyName)){
				System.out.println("New Party created");
			}
			else{
				System.out.println("Party being joined");
			}

		long end = System.currentTimeMillis();
		System.out.println("Avg Ping to invoke = "+((end - st)/1000.0F)+" msecs");

			// The ID is looked up by name, so a joined party resolves to the same coordinator as
			// its creator.
			partyID = partyCoordinator.getPartyID(partyName);
			System.out.println("Party Id is: "+partyID);
			myCoordinator = partyCoordinator.getPartyHandle(partyID);
			System.out.println("Received Party Handle");

			return true;
		}

    	if ("Set Name".equals(arg)) {
	    
		    clientName = nameField.getText();
		    // partyName stays null until Party is pressed, so this check forces Party before Set
		    // Name.
		    if(clientNumber == null || clientName == null || partyName == null){
				nameField.setText("Need to give a name + ID before \"Set Name\"");
				return true;
		    }
		    else{
				connected = connect();
				nameField.setEditable(false);
				setNameButton.disable();
				signOffButton.enable();
				sayButton.enable();
				return true;
		    }
		}

		return false;
    }
	
}
