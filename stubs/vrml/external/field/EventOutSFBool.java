// Stand-in for a VRML browser plug-in's EventOutSFBool.
package vrml.external.field;

import java.util.StringTokenizer;

public class EventOutSFBool extends EventOut
{
	void set(StringTokenizer value)
	{
	}
}
