// Stand-in for the applet viewer of old JDKs: runs the first applet of an HTML page in a Frame.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletViewer extends Frame implements AppletStub, AppletContext
{
	Applet applet;
	URL page;
	// the tag's attributes and the params, by lower-case name
	Hashtable params = new Hashtable();

	AppletViewer(URL page, String html)
	{
		super(page.toString());
		this.page = page;
		Matcher tag = Pattern.compile("<applet([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		tag.find();
		params.putAll(attributes(tag.group(1)));
		int end = html.toLowerCase().indexOf("</applet>", tag.end());
		Matcher param = Pattern.compile("<param([^>]*)>", Pattern.CASE_INSENSITIVE)
			.matcher(html.substring(tag.end(), end < 0 ? html.length() : end));
		while (param.find()) {
			Hashtable p = attributes(param.group(1));
			params.put(((String) p.get("name")).toLowerCase(), p.get("value"));
		}
	}

	static Hashtable attributes(String s)
	{
		Hashtable a = new Hashtable();
		Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(s);
		while (m.find())
			a.put(m.group(1).toLowerCase(), m.group(3) != null ? m.group(3) : m.group(4) != null ? m.group(4) : m.group(5));
		return a;
	}

	// makes the frame's peer and gives it its size before it is shown, so init has a peer
	// for its offscreen images and the applet never starts at the frame's default size
	void open() throws Exception
	{
		String code = ((String) params.get("code")).replaceAll("\\.class$", "");
		applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		applet.setStub(this);
		add("Center", applet);
		addNotify();
		Insets in = insets();
		resize(Integer.parseInt(getParameter("width")) + in.left + in.right,
			Integer.parseInt(getParameter("height")) + in.top + in.bottom);
		show();
		applet.init();
		validate();
		applet.start();
	}

	public boolean handleEvent(Event e)
	{
		if (e.id == Event.WINDOW_DESTROY) {
			applet.stop();
			applet.destroy();
			dispose();
			System.exit(0);
		}
		return super.handleEvent(e);
	}

	public static void main(String args[]) throws Exception
	{
		File file = new File(args[0]);
		new AppletViewer(file.toURI().toURL(), new String(Files.readAllBytes(file.toPath()))).open();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return page; }
	public URL getCodeBase()
	{
		try { return new URL(page, "."); } catch (Exception e) { return page; }
	}
	public String getParameter(String name) { return (String) params.get(name.toLowerCase()); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) { }

	public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
	public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
	/**
	 * Any name gives the one applet here, whereas AppletContext.getApplet looks the applet up by
	 * its name attribute and gives null when none has it.
	 */
	public Applet getApplet(String name) { return applet; }
	public Enumeration getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
	public void showDocument(URL url) { System.out.println("showDocument: " + url); }
	public void showDocument(URL url, String target) { showDocument(url); }
	public void showStatus(String status) { System.out.println("showStatus: " + status); }
	/**
	 * The stream calls keep nothing: setStream drops the stream and getStreamKeys gives null,
	 * whereas AppletContext stores streams by key and lists those keys.
	 */
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator getStreamKeys() { return null; }
}
