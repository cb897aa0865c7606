// Stand-in for the CORBA ORB's wire: one remote call carries an operation's name and arguments.
package org.omg.CORBA;

public interface Invoker extends java.rmi.Remote
{
	java.lang.Object invoke(String operation, java.lang.Object[] args) throws java.rmi.RemoteException;
}
