// Stand-in for the VRML Script interface's ConstSFVec3f.
package vrml.field;

import vrml.ConstField;

public class ConstSFVec3f extends ConstField
{
	float value[];

	public ConstSFVec3f(float value[])
	{
		this.value = value;
	}

	public void getValue(float value[])
	{
		System.arraycopy(this.value, 0, value, 0, 3);
	}
}
