// Stand-in for the VRML Script interface's Field.
package vrml;

public class Field
{
}
