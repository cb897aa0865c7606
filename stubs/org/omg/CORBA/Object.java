// Stand-in for the CORBA ORB's Object: the base type of every IDL interface.
package org.omg.CORBA;

public interface Object
{
}
