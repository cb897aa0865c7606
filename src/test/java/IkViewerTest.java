/*
 * Drives the inverse kinematics applet through AppletViewer on the built ik.html page; each test
 * opens it fresh and afterwards disposes the main window and the viewer. Buttons are pressed by
 * calling mouseDown then mouseUp directly. Sliders are moved by setting a value and handing over a
 * SCROLL_ABSOLUTE event, and results are read from fields of the control panel, drawing area and
 * HumanModel. A new HumanModel(applet, 450, 450) serves as the rest pose to compare against. The
 * close question is posted to the event queue and its window found by polling Window.getWindows.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IkViewerTest
{
	AppletViewer viewer;
	ik applet;
	ControlPanel cp;
	Drawing_Area drawing;

	@Before
	public void open() throws Exception
	{
		// The page is read from target/classes, so the built resources must be in place before the
		// tests run.
		File page = new File("target/classes/ik.html");
		viewer = new AppletViewer(page.toURI().toURL(), new String(Files.readAllBytes(page.toPath())));
		viewer.open();
		applet = (ik) viewer.applet;
		cp = applet.mw.c_p;
		drawing = applet.mw.Drawing;
	}

	@After
	public void close()
	{
		applet.mw.dispose();
		viewer.dispose();
	}

	/**
	 * A press is a mouseDown followed by a mouseUp at (0,0) with a null event.
	 */
	static void press(Button3D button)
	{
		button.mouseDown(null, 0, 0);
		button.mouseUp(null, 0, 0);
	}

	/**
	 * The first vertex of the left hand is used as a fingerprint of the arm's pose.
	 */
	static float[] leftHand(HumanModel hm)
	{
		Vertex v = hm.lft_hand.vertices[0];
		return new float[] { v.x, v.y, v.z };
	}

	@Test
	public void startShowsTheModelAndTheButtons()
	{
		assertTrue(applet.mw.isShowing());
		assertEquals(12, drawing.hm.head.nFace);
		assertEquals(8, drawing.hm.rgt_hand.nVert);
		assertEquals(15, cp.getComponentCount());
		assertFalse(cp.sf.isDisplayable());
	}

	@Test
	public void aPageWithoutItsDataSaysWhichFileIsMissing() throws Exception
	{
		// Only ik.html is copied into a fresh temporary folder, so the files the page loads beside
		// it are absent and open must fail with a RuntimeException caused by
		// FileNotFoundException.
		File page = new File(Files.createTempDirectory("ik").toFile(), "ik.html");
		Files.copy(new File("target/classes/ik.html").toPath(), page.toPath());
		AppletViewer bare = new AppletViewer(page.toURI().toURL(), new String(Files.readAllBytes(page.toPath())));
		try {
			bare.open();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getCause() instanceof FileNotFoundException);
		}
		bare.dispose();
	}

	@Test
	public void statusBoxesShowTheLatestCount()
	{
		BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
		// A count of 5 and then of 2 are painted onto one image; afterwards the box at x 25 must
		// be red and the one at x 55 not, so the later, smaller count must overwrite what the
		// first paint left.
		cp.sf.indicator.run = 5;
		cp.sf.indicator.paint(image.getGraphics());
		cp.sf.indicator.run = 2;
		cp.sf.indicator.paint(image.getGraphics());
		assertEquals(Color.red.getRGB(), image.getRGB(25, 25));
		assertNotEquals(Color.red.getRGB(), image.getRGB(55, 25));
	}

	@Test
	public void demosMoveTheLeftArmOnly()
	{
		float rest[] = leftHand(drawing.hm);
		// Each demo button is compared against the one rest pose taken before any press: the left
		// hand must have moved, while the right hand's first vertex keeps the z of a fresh model.
		for (Button3D demo : new Button3D[] { cp.c, cp.c2, cp.c4 }) {
			press(demo);
			assertFalse(Arrays.equals(rest, leftHand(drawing.hm)));
			assertEquals(new HumanModel(applet, 450, 450).rgt_hand.vertices[0].z, drawing.hm.rgt_hand.vertices[0].z, 0);
		}
	}

	@Test
	public void viewPanelRebuildsTheView()
	{
		press(cp.c3);
		ViewPanel view = cp.viewp;
		assertTrue(view.isShowing());
		// The view panel opens with 30 in the z field of ef; after tx of ef is set to 10 and tz of
		// ef3 to 1, a Done action must carry them into the view matrix's origin x and up z and
		// close the panel.
		assertEquals(30f, view.ef.GetXYZ().z, 0);
		view.ef.tx.setText("10");
		view.ef3.tz.setText("1");
		view.handleEvent(new Event(new Button("Done"), Event.ACTION_EVENT, "Done"));
		assertEquals(10f, drawing.vMatrix.getOrigin().x, 0);
		assertEquals(1f, drawing.vMatrix.getUp().z, 0);
		assertFalse(view.isDisplayable());
	}

	@Test
	public void kinematicSlidersMoveTheArmAndExitCloses()
	{
		press(cp.c5);
		ikpanelArm arm = cp.arm;
		assertTrue(arm.isShowing());
		// Each slider reaches the model through ikpanelArm.setModel and lands negated in the
		// model's totals, so 30 on the shoulder's sc gives TotalShoulderX of -30.
		slide(arm.shoulder, arm.shoulder.sc, 30);
		slide(arm.shoulder, arm.shoulder.sc3, 5);
		slide(arm.elbow, arm.elbow.sc2, 20);
		slide(arm.elbow, arm.elbow.sc3, 40);
		slide(arm.hand, arm.hand.sc3, 15);
		HumanModel hm = drawing.hm;
		assertEquals(-30f, hm.TotalShoulderX, 0);
		assertEquals(-5f, hm.TotalShoulderZ, 0);
		assertEquals(-20f, hm.TotalElbowY, 0);
		assertEquals(0f, hm.TotalElbowX, 0);
		assertEquals(-15f, hm.TotalHandZ, 0);
		// UpdateElbow(7, 8) goes on as Update(7, 8, 0), so the elbow's y field must read 8.
		arm.UpdateElbow(7, 8);
		assertEquals("8", arm.elbow.tfy.getText());
		// Component 3 of the arm frame is the ButtonControls added last in its constructor, and
		// its btn2 must close the frame.
		press(((ButtonControls) arm.getComponent(3)).btn2);
		assertFalse(arm.isDisplayable());
	}

	static void slide(AngleControls controls, java.awt.Scrollbar bar, int value)
	{
		bar.setValue(value);
		// Setting a Scrollbar's value from code fires no AWT event, so the scroll event is handed
		// to the controls directly.
		controls.handleEvent(new Event(bar, Event.SCROLL_ABSOLUTE, value));
	}

	@Test
	public void exitClosesEveryWindow()
	{
		// The view and arm panels are opened first so the exit button c7 is checked to close them
		// along with the main window.
		press(cp.c3);
		press(cp.c5);
		press(cp.c7);
		assertFalse(cp.viewp.isDisplayable());
		assertFalse(cp.arm.isDisplayable());
		assertFalse(applet.mw.isDisplayable());
	}

	@Test
	public void closingAsksReallyQuit() throws Exception
	{
		answerQuit("No");
		assertTrue(applet.mw.isDisplayable());
		answerQuit("Yes");
		assertFalse(applet.mw.isDisplayable());
	}

	void answerQuit(String answer) throws Exception
	{
		// The close is posted to the event queue rather than called on this thread, and the
		// QuitWindow is then polled for up to 100 tries of 100 ms each.
		EventQueue.invokeLater(() -> applet.mw.handleEvent(new Event(applet.mw, Event.WINDOW_DESTROY, null)));
		QuitWindow quit = null;
		for (int i = 0; i < 100 && quit == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof QuitWindow && w.isShowing())
					quit = (QuitWindow) w;
		}
		assertTrue(quit.yes.isShowing() && quit.no.isShowing());
		quit.action(new Event(answer.equals("Yes") ? quit.yes : quit.no, Event.ACTION_EVENT, answer), answer);
		// Running an empty task with invokeAndWait lets work already queued finish before the
		// window is checked.
		EventQueue.invokeAndWait(() -> { });
		assertFalse(quit.isDisplayable());
	}

	@Test
	public void keysHoldAxisFlagsAndResetThePose()
	{
		// Axis keys set their flag on keyDown and clear it on keyUp, and 'r' must bring the left
		// hand back exactly to a fresh model's rest pose.
		drawing.keyDown(null, 'x');
		drawing.keyDown(null, 'z');
		assertTrue(drawing.EnableXaxis && drawing.EnableZaxis && !drawing.EnableYaxis);
		drawing.keyUp(null, 'x');
		assertFalse(drawing.EnableXaxis);
		drawing.setShoulder(10, 0, 0);
		float moved[] = leftHand(drawing.hm);
		drawing.keyDown(null, 'r');
		assertEquals(0f, drawing.hm.TotalShoulderX, 0);
		assertFalse(Arrays.equals(moved, leftHand(drawing.hm)));
		assertArrayEquals(leftHand(new HumanModel(applet, 450, 450)), leftHand(drawing.hm), 0);
	}

	@Test
	public void simpleDialogClosesTheMainWindowAndItself()
	{
		// SimpleDialog gets an AppFrame whose mainWindow is the applet's window, and one mouse
		// press on the dialog must dispose both.
		AppFrame app = new AppFrame();
		app.mainWindow = applet.mw;
		SimpleDialog dialog = new SimpleDialog(app, "Done");
		dialog.mouseDown(null, 0, 0);
		assertFalse(applet.mw.isDisplayable());
		assertFalse(dialog.isDisplayable());
	}

	@Test
	public void button3D2ReportsItsRelease()
	{
		final Canvas released[] = new Canvas[1];
		// Operations is overridden to record which canvas reports: nothing after mouseDown, and
		// the button itself after mouseUp.
		ButtonControls controls = new ButtonControls("./images/kinematic.jpg", applet, cp, null) {
			public void Operations(Canvas canv)
			{
				released[0] = canv;
			}
		};
		Button3D2 button = new Button3D2(controls, "EXIT", null, null, null, null);
		button.mouseDown(null, 0, 0);
		assertNull(released[0]);
		button.mouseUp(null, 0, 0);
		assertSame(button, released[0]);
	}
}
