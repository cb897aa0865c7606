// Stand-in for the VRML Script interface's Node: a Transform with translation and rotation.
package vrml.node;

import java.util.Hashtable;
import vrml.BaseNode;
import vrml.Field;
import vrml.field.SFRotation;
import vrml.field.SFVec3f;

public class Node extends BaseNode
{
	Hashtable fields = new Hashtable();

	Node(String name)
	{
		fields.put("translation", new SFVec3f(name, "translation"));
		fields.put("rotation", new SFRotation(name, "rotation"));
	}

	public Field getExposedField(String name)
	{
		return (Field) fields.get(name);
	}
}
