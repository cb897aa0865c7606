// Stand-in for a VRML browser plug-in's external interface: the scene is played on standard input.
package vrml.external;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Browser implements Runnable
{
	Hashtable nodes = new Hashtable();
	InputStream scene = System.in;

	public Browser()
	{
		Thread player = new Thread(this);
		player.setDaemon(true);
		player.start();
	}

	// every name is a node
	public synchronized Node getNode(String name)
	{
		if (!nodes.containsKey(name))
			nodes.put(name, new Node(name));
		return (Node) nodes.get(name);
	}

	public void setDescription(String description)
	{
		System.out.println("description: " + description);
	}

	// a line an event: node, eventOut and value, e.g. "PS2 position_changed 1 2 3"
	public void run()
	{
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(scene));
			for (String line; (line = in.readLine()) != null; ) {
				StringTokenizer event = new StringTokenizer(line);
				if (event.countTokens() > 2)
					getNode(event.nextToken()).getEventOut(event.nextToken()).post(event);
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
