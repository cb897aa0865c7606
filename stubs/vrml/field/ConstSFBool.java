// Stand-in for the VRML Script interface's ConstSFBool.
package vrml.field;

import vrml.ConstField;

public class ConstSFBool extends ConstField
{
	boolean value;

	public ConstSFBool(boolean value)
	{
		this.value = value;
	}

	public boolean getValue()
	{
		return value;
	}
}
