// Stand-in for the VRML Script node, with the part of a VRML browser that loads and drives one.
package vrml.node;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import vrml.BaseNode;
import vrml.Browser;
import vrml.ConstField;
import vrml.Event;
import vrml.Field;
import vrml.field.ConstSFBool;
import vrml.field.ConstSFRotation;
import vrml.field.ConstSFVec3f;
import vrml.field.SFNode;

public class Script extends BaseNode
{
	Browser browser;
	Hashtable fields = new Hashtable();

	public Browser getBrowser()
	{
		return browser;
	}

	public Field getField(String name)
	{
		return (Field) fields.get(name);
	}

	public void initialize()
	{
	}

	public void processEvent(Event e)
	{
	}

	// the script of this class, given the nodes avatar0..avatar2 and initialized
	public static Script load(String className) throws Exception
	{
		Script script = (Script) Class.forName(className).getDeclaredConstructor().newInstance();
		script.browser = new Browser();
		for (int i = 0; i < 3; i++)
			script.fields.put("avatar" + i, new SFNode(new Node("avatar" + i)));
		script.initialize();
		return script;
	}

	// "clicked1 TRUE", "currentPosition 1 2 3" or "myOrientation 0 1 0 1.57"
	public static Event event(String line)
	{
		StringTokenizer t = new StringTokenizer(line);
		String name = t.nextToken();
		float value[] = new float[t.countTokens()];
		// The event type is chosen by the number of values, not by the script's field declarations
		// as in a VRML browser: one token gives a boolean, three a vector, any other count a
		// rotation.
		if (value.length == 1)
			return new Event(name, new ConstSFBool(t.nextToken().equals("TRUE")));
		for (int i = 0; i < value.length; i++)
			value[i] = Float.parseFloat(t.nextToken());
		return new Event(name, value.length == 3 ? (ConstField) new ConstSFVec3f(value) : new ConstSFRotation(value));
	}

	public static void main(String args[]) throws Exception
	{
		Script script = load(args[0]);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
			if (line.trim().length() > 0)
				script.processEvent(event(line));
	}
}
