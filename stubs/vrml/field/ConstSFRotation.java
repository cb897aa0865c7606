// Stand-in for the VRML Script interface's ConstSFRotation.
package vrml.field;

import vrml.ConstField;

public class ConstSFRotation extends ConstField
{
	float value[];

	public ConstSFRotation(float value[])
	{
		this.value = value;
	}

	public void getValue(float value[])
	{
		System.arraycopy(this.value, 0, value, 0, 4);
	}
}
