// Stand-in for the VRML Script interface's BaseNode.
package vrml;

public class BaseNode
{
}
