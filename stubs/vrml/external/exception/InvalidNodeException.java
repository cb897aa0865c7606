// Stand-in for a VRML browser plug-in's InvalidNodeException.
package vrml.external.exception;

public class InvalidNodeException extends RuntimeException
{
}
