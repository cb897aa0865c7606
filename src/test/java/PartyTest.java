/*
 * Exercises the party chat and shared-avatar clients over the ORB. A PartyCoordinatorImpl named
 * Scheduler is made ready once for the class, and clients join by party name and receive messages
 * through their dataReceive callbacks. System.out is captured for each test, since much of what
 * these clients do shows only as printed lines, which count tallies. Delivery is asynchronous, so
 * checks poll with waitFor. The scheduler and a CoordinatorImpl are also called directly to check
 * their limits and ids.
 */
import static org.junit.Assert.*;

import Client.ClientControl;
import MultiCoordinator.Coordinator;
import java.awt.Button;
import java.awt.Event;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;
import vrml.node.Script;

public class PartyTest
{
	/**
	 * The real stream is kept once so that release can restore it after each test's capture.
	 */
	static PrintStream out = System.out;
	ByteArrayOutputStream printed = new ByteArrayOutputStream();

	// the scheduler as SchedulerServer makes it ready
	@BeforeClass
	public static void scheduler()
	{
		// Applets opened by the tests below look this scheduler up through the ORB, so it must be
		// ready before any of them opens.
		ORB.init().BOA_init().obj_is_ready(new PartyCoordinatorImpl("Scheduler"));
	}

	@Before
	public void capture()
	{
		System.setOut(new PrintStream(printed, true));
	}

	@After
	public void release()
	{
		System.setOut(out);
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 100 times at 100 ms, then asserts once more so that a timeout fails rather
		// than passing.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(condition.getAsBoolean());
	}

	int count(String line)
	{
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// "a\nb\n" split on "b\n" gives two pieces, a count of 1; the line is a regular
		// expression, so its dots match any character.
		return printed.toString().split(line, -1).length - 1;
	}

	static AppletViewer open(String page) throws Exception
	{
		File file = new File("target/classes/" + page);
		AppletViewer viewer = new AppletViewer(file.toURI().toURL(), new String(Files.readAllBytes(file.toPath())));
		viewer.open();
		return viewer;
	}

	static void press(ChatUser chat, String label)
	{
		chat.action(new Event(new Button(label), Event.ACTION_EVENT, label), label);
	}

	static ChatUser join(String name) throws Exception
	{
		// A member joins by naming the party first and only then setting its name; the next test
		// shows that the reverse order is refused.
		ChatUser chat = (ChatUser) open("chat.html").applet;
		chat.partyField.setText("games");
		press(chat, "Party");
		chat.nameField.setText(name);
		press(chat, "Set Name");
		return chat;
	}

	@Test
	public void chatMessagesReachEveryMember() throws Exception
	{
		ChatUser ann = join("ann");
		waitFor(() -> ann.myCoordinator.numberOfMembers() == 1);
		ChatUser bob = join("bob");
		waitFor(() -> ann.myCoordinator.numberOfMembers() == 2);
		ann.typeField.setText("hello");
		press(ann, "Say");
		// A broadcast reaches its sender too, so both areas must show "ann:hello" once.
		waitFor(() -> bob.messageArea.getText().equals("ann:hello\n") && ann.messageArea.getText().equals("ann:hello\n"));
		press(bob, "SignOff");
		// Signing off prints the remaining members, here only ann, followed by "Listing complete",
		// and bob must then get no further messages.
		assertTrue(printed.toString().contains("\nann\nListing complete"));
		assertArrayEquals(new String[] { "ann" }, ann.myCoordinator.getClientNames());
		press(ann, "Say");
		waitFor(() -> ann.messageArea.getText().equals("ann:hello\nann:hello\n"));
		assertEquals("ann:hello\n", bob.messageArea.getText());
		assertEquals(1, ann.myCoordinator.numberOfMembers());
	}

	@Test
	public void setNameBeforePartyAsksForANameAndId() throws Exception
	{
		ChatUser chat = (ChatUser) open("chat.html").applet;
		chat.nameField.setText("ann");
		press(chat, "Set Name");
		assertTrue(chat.nameField.getText().startsWith("Need to give a name + ID"));
		assertFalse(chat.sayButton.isEnabled());
	}

	@Test
	public void partiesAreCreatedOnceEachWithItsOwnCoordinator()
	{
		PartyCoordinatorImpl scheduler = new PartyCoordinatorImpl("rules");
		assertTrue(scheduler.createParty("chess"));
		assertFalse(scheduler.createParty("chess"));
		assertTrue(scheduler.createParty("go"));
		assertEquals(1, scheduler.getPartyID("go"));
		// An unknown party's id is maxParties, the value that means not found; after five parties
		// the scheduler refuses snap and gives it the same id.
		assertEquals(scheduler.maxParties, scheduler.getPartyID("poker"));
		assertNotSame(scheduler.getPartyHandle(0), scheduler.getPartyHandle(1));
		for (String name : new String[] { "poker", "bridge", "whist" })
			assertTrue(scheduler.createParty(name));
		assertFalse(scheduler.createParty("snap"));
		assertEquals(scheduler.maxParties, scheduler.getPartyID("snap"));
	}

	@Test
	public void aFullPartyRefusesMembersAndKeepsBroadcasting()
	{
		CoordinatorImpl party = new CoordinatorImpl("full");
		Vector received = new Vector();
		// The callback is a lambda, so no ORB is involved, and the ids handed out are 0 to 19 in
		// order.
		ClientControl client = data -> received.add(data);
		for (int i = 0; i < 20; i++)
			assertEquals(i, party.register(i, "member" + i, client));
		// At twenty members the party is full and register answers 20 instead of an id, so the
		// late member is not added and the broadcast reaches exactly twenty.
		assertEquals(20, party.register(20, "late", client));
		assertTrue(party.broadcast("all"));
		assertEquals(20, received.size());
		assertFalse(party.deregister(25));
		assertFalse(party.whisper("nobody", 20));
		// Removing id 3 closes up the name list, so index 3 then holds member4, and a second
		// removal of 3 fails.
		assertTrue(party.deregister(3));
		assertFalse(party.deregister(3));
		assertEquals(19, party.getClientNames().length);
		assertEquals("member4", party.getClientNames()[3]);
	}

	// the scene of one CVRUser, played on its own standard input
	static PrintStream scene(String page, Object[] user) throws Exception
	{
		// System.in is the pipe only while the applet opens and is restored in finally; lines
		// printed on the returned stream then reach that user.
		InputStream in = System.in;
		PipedInputStream lines = new PipedInputStream();
		PrintStream play = new PrintStream(new PipedOutputStream(lines), true);
		System.setIn(lines);
		try {
			user[0] = open(page).applet;
		} finally {
			System.setIn(in);
		}
		return play;
	}

	@Test
	public void sharedAvatarsFollowTheirSenders() throws Exception
	{
		Object first[] = new Object[1], second[] = new Object[1];
		PrintStream one = scene("cvruser.html", first), two = scene("cvruser.html", second);
		CVRUser a = (CVRUser) first[0], b = (CVRUser) second[0];
		// Each user joins on its first "TS2 isActive TRUE" line, and both must end up in the same
		// party.
		one.println("TS2 isActive TRUE");
		waitFor(() -> a.myCoordinator != null && a.myCoordinator.numberOfMembers() == 1);
		two.println("TS2 isActive TRUE");
		waitFor(() -> a.myCoordinator.numberOfMembers() == 2);
		assertEquals(a.partyID, b.partyID);
		two.println("PS2 position_changed 1 2 3");
		// Each position change is printed once by each of the two members, under AVATAR1 for the
		// second joiner and AVATAR0 for the first.
		waitFor(() -> count("AVATAR1 translation 1.0 2.0 3.0\n") == 2);
		one.println("PS2 position_changed 4 5 6");
		waitFor(() -> count("AVATAR0 translation 4.0 5.0 6.0\n") == 2);
	}

	@Test
	public void vrmlScriptsShareTheirMovesAndTurns() throws Exception
	{
		VRUser a = (VRUser) Script.load("VRUser"), b = (VRUser) Script.load("VRUser");
		a.processEvent(Script.event("clicked1 TRUE"));
		waitFor(() -> a.myCoordinator.numberOfMembers() == 1);
		b.processEvent(Script.event("clicked1 TRUE"));
		waitFor(() -> a.myCoordinator.numberOfMembers() == 2);
		assertTrue(printed.toString().contains("READY TO MERINGUE"));
		b.processEvent(Script.event("currentPosition 1 2 3"));
		waitFor(() -> count("avatar1 translation 1.0 2.0 3.0\n") == 2);
		// The axis and angle print as floats, so "0 1 0 1.57" becomes "0.0 1.0 0.0 1.57".
		b.processEvent(Script.event("myOrientation 0 1 0 1.57"));
		waitFor(() -> count("avatar1 rotation 0.0 1.0 0.0 1.57\n") == 2);
	}

	@Test
	public void messagesFromSendersWithoutAnAvatarMoveNothing() throws Exception
	{
		Object user[] = new Object[1];
		scene("cvruser.html", user);
		// A message from an id with no avatar must still be accepted: the viewer prints "No avatar
		// with id 3" and moves nothing, and the script ignores both that id and -1 without
		// printing any translation or rotation.
		assertTrue(((CVRUser) user[0]).dataReceive("3 1 1 2 3"));
		assertTrue(printed.toString().contains("No avatar with id 3"));
		VRUser script = (VRUser) Script.load("VRUser");
		assertTrue(script.dataReceive("3 1 1 2 3"));
		assertTrue(script.dataReceive("-1 2 0 1 0 1"));
		assertFalse(printed.toString().contains("translation") || printed.toString().contains("rotation"));
	}
}
