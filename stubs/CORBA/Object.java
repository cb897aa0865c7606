// Stand-in for the older ORB API's CORBA.Object: anything that can be named.
package CORBA;

public interface Object
{
}
