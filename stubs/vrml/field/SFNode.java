// Stand-in for the VRML Script interface's SFNode.
package vrml.field;

import vrml.BaseNode;
import vrml.Field;

public class SFNode extends Field
{
	BaseNode value;

	public SFNode(BaseNode value)
	{
		this.value = value;
	}

	public BaseNode getValue()
	{
		return value;
	}
}
