// Stand-in for the VRML Script interface's ConstField.
package vrml;

public class ConstField
{
}
