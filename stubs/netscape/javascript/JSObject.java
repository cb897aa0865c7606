// Stand-in for the browser's LiveConnect JSObject: a window whose document embeds the VRML browser.
package netscape.javascript;

import java.applet.Applet;
import java.util.Hashtable;
import java.util.Vector;

public class JSObject
{
	Hashtable members = new Hashtable();
	Vector slots = new Vector();

	public static JSObject getWindow(Applet applet)
	{
		JSObject window = new JSObject(), document = new JSObject(), embeds = new JSObject();
		embeds.slots.addElement(new vrml.external.Browser());
		document.members.put("embeds", embeds);
		window.members.put("document", document);
		return window;
	}

	public Object getMember(String name)
	{
		return members.get(name);
	}

	public Object getSlot(int index)
	{
		return slots.elementAt(index);
	}
}
