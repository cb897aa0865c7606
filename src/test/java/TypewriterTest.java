/*
 * Tests the Typewriter2 applet: line breaking against the font's widths, reading each setting from
 * one ONETAG parameter, and running from an HTML page with a text file, sounds and a link. Typing
 * runs on its own thread, running. The tests that open a page therefore wait on currentline or
 * sleep, and they stop that thread only while it sleeps between letters.
 */
import static org.junit.Assert.*;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

public class TypewriterTest
{
	// Thread.stop inside a repaint can leave AWT's event queue waiting for ever, so the typing
	// thread is stopped while it sleeps between letters
	static void stopWhileAsleep(Typewriter2 t) throws InterruptedException
	{
		// Busy-waits until the thread is in the timed sleep that Thread.sleep gives it.
		while (t.running.getState() != Thread.State.TIMED_WAITING)
			Thread.sleep(1);
		t.stop();
	}

	@Test
	public void linesWrapAtTheMarginsAndEndEachParagraph()
	{
		Typewriter2 t = new Typewriter2();
		// With width 200 and margin 20 each line may be at most 160 pixels wide, checked below
		// with the same Graphics the lines were measured on.
		t.w = 200;
		t.h = 100;
		t.margin = 20;
		t.font = "Courier";
		t.fontsize = 12;
		t.text = "one two three four five six seven eight nine ten eleven twelve\nlast";
		t.testG = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB).getGraphics();
		t.buildLines();
		FontMetrics fm = t.testG.getFontMetrics();
		StringBuilder words = new StringBuilder();
		// Each paragraph ends with a line holding one space, so joining the first paragraph's
		// lines with spaces gives back its words followed by three spaces: a separator, that line
		// and another separator.
		for (int i = 0; i < t.linecount - 2; i++) {
			String line = (String) t.lines.elementAt(i);
			assertTrue(line, fm.stringWidth(line) <= 160);
			words.append(line).append(' ');
		}
		assertTrue(t.linecount > 4);
		assertEquals("one two three four five six seven eight nine ten eleven twelve   ", words.toString());
		assertEquals("last", t.lines.elementAt(t.linecount - 2));
		assertEquals(" ", t.lines.elementAt(t.linecount - 1));
		assertEquals(100 - fm.getHeight() / 2, t.depth);
		t.text = "abcdefghijklmnopqrstuvwxyz0123456789 end";
		t.buildLines();
		// A word too wide for the line is not broken: the 36 characters stay whole on one line.
		assertEquals(Arrays.asList("abcdefghijklmnopqrstuvwxyz0123456789", "end", " "), t.lines);
	}

	@Test
	public void oneTagHoldsEverySetting()
	{
		Typewriter2 t = new Typewriter2();
		// Settings are split at the asterisks and only at the first equals sign of each, so TEXT
		// keeps "a=b, c" whole, and an absent name gives null.
		t.onetag = "*PAUSE=500*TEXT=a=b, c*SPEED=20*";
		assertEquals("500", t.extractParam("PAUSE"));
		assertEquals("a=b, c", t.extractParam("TEXT"));
		assertEquals("20", t.extractParam("SPEED"));
		assertNull(t.extractParam("FONTSIZE"));
	}

	@Test
	public void typesTheTextFileWithTheOneTagSettings() throws Exception
	{
		File dir = new File("target/typewriter");
		dir.mkdirs();
		Files.write(new File(dir, "words.txt").toPath(), "typed from the file\nsecond line".getBytes());
		String page = "<applet code=Typewriter2.class width=300 height=100>\n"
			+ "<param name=ONETAG value=\"*TEXT=not this*TEXTFILE=words.txt*SPEED=0*PAUSE=10*FONTSIZE=16*BGCOLOR=0,0,0*TEXTCOLOR=255,255,0*SOUNDS=../classes/sounds/*URL=next.html\">\n</applet>";
		AppletViewer viewer = new AppletViewer(new File(dir, "page.html").toURI().toURL(), page);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			viewer.open();
			Typewriter2 t = (Typewriter2) viewer.applet;
			// Waits up to about ten seconds for typing to reach the second line.
			for (int i = 0; i < 100 && t.currentline < 2; i++)
				Thread.sleep(100);
			assertEquals("typed from the file\nsecond line\n", t.text);
			assertEquals("typed from the file", t.lines.elementAt(0));
			assertEquals(16, t.fontsize);
			// SPEED=0 is taken as 50, and the green part 255 of TEXTCOLOR lands in tg.
			assertEquals(50, t.speed);
			assertEquals(255, t.tg);
			// Entering turns sound on and pressing follows URL; the applet prints the link
			// resolved against the page, and the viewer prints it instead of opening it.
			t.mouseEnter(null, 0, 0);
			assertTrue(t.soundon);
			t.mouseDown(null, 0, 0);
			stopWhileAsleep(t);
		} finally {
			System.setOut(out);
			viewer.dispose();
		}
		assertTrue(printed.toString().contains("LINK TO: " + new File(dir, "next.html").toURI().toURL()));
		assertTrue(printed.toString().contains("showDocument: " + new File(dir, "next.html").toURI().toURL()));
	}

	@Test
	public void aMissingOrEmptyTextFileLeavesTheTypingRunning() throws Exception
	{
		File dir = new File("target/typewriter");
		dir.mkdirs();
		Files.write(new File(dir, "empty.txt").toPath(), new byte[0]);
		for (String file : new String[] { "missing.txt", "empty.txt" }) {
			String page = "<applet code=Typewriter2.class width=300 height=100>\n<param name=TEXT value=kept>\n"
				+ "<param name=TEXTFILE value=" + file + ">\n<param name=PAUSE value=10>\n</applet>";
			AppletViewer viewer = new AppletViewer(new File(dir, "page.html").toURI().toURL(), page);
			viewer.open();
			Typewriter2 t = (Typewriter2) viewer.applet;
			// After a second the thread must still be alive: a missing file keeps TEXT's line plus
			// its closing space line, two in all, while an empty file leaves no lines.
			Thread.sleep(1000);
			assertTrue(t.running.isAlive());
			assertEquals(file.equals("empty.txt") ? 0 : 2, t.linecount);
			stopWhileAsleep(t);
			viewer.dispose();
		}
	}
}
