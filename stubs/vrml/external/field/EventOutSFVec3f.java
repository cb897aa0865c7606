// Stand-in for a VRML browser plug-in's EventOutSFVec3f.
package vrml.external.field;

import java.util.StringTokenizer;

public class EventOutSFVec3f extends EventOut
{
	float value[] = new float[3];

	void set(StringTokenizer value)
	{
		for (int i = 0; i < 3; i++)
			this.value[i] = Float.parseFloat(value.nextToken());
	}

	public float[] getValue()
	{
		return (float[]) value.clone();
	}
}
