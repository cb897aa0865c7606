// Stand-in for the CORBA ORB: calls between processes go over java.rmi, on 127.0.0.1 only.
package org.omg.CORBA;

import java.applet.Applet;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.IdentityHashMap;

public class ORB
{
	static {
		if (System.getProperty("java.rmi.server.hostname") == null)
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
	}
	static final RMIServerSocketFactory LOOPBACK = port -> new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	// each servant made ready, with its remote reference
	static final IdentityHashMap exported = new IdentityHashMap();
	static Registry created;

	public static ORB init()
	{
		return new ORB();
	}

	/**
	 * The applet is ignored here, whereas the public ORB takes its settings from the applet's
	 * parameters.
	 */
	public static ORB init(Applet applet)
	{
		return new ORB();
	}

	public BOA BOA_init()
	{
		return new BOA();
	}

	// a ready object of this IDL type from the registry
	public Object bind(Class type)
	{
		try {
			Registry registry = registry(false);
			for (String name : registry.list())
				if (name.startsWith(type.getName() + "/"))
					return (Object) fromWire(registry.lookup(name), type);
		} catch (Exception e) {
			throw new SystemException(e.toString());
		}
		throw new SystemException("no " + type.getName() + " is ready");
	}

	// the registry at the port org.omg.CORBA.ORBInitialPort, started here if asked and none answers
	static synchronized Registry registry(boolean create) throws RemoteException
	{
		Registry registry = LocateRegistry.getRegistry("127.0.0.1", Integer.getInteger("org.omg.CORBA.ORBInitialPort", Registry.REGISTRY_PORT));
		try {
			registry.list();
			return registry;
		} catch (RemoteException e) {
			if (!create)
				throw e;
			return created = LocateRegistry.createRegistry(Integer.getInteger("org.omg.CORBA.ORBInitialPort", Registry.REGISTRY_PORT), null, LOOPBACK);
		}
	}

	// a servant crosses as its remote reference, a received reference as the interface it is
	static synchronized java.lang.Object toWire(java.lang.Object o) throws RemoteException
	{
		if (o != null && Proxy.isProxyClass(o.getClass()) && Proxy.getInvocationHandler(o) instanceof Reference)
			return ((Reference) Proxy.getInvocationHandler(o)).target;
		if (!(o instanceof Object))
			return o;
		if (!exported.containsKey(o))
			exported.put(o, UnicastRemoteObject.exportObject(new Dispatcher(o), 0, null, LOOPBACK));
		return exported.get(o);
	}

	static java.lang.Object fromWire(java.lang.Object o, Class type)
	{
		if (!(o instanceof Invoker) || !type.isInterface())
			return o;
		return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, new Reference((Invoker) o));
	}

	// calls on a remote object, in the caller's process
	static class Reference implements InvocationHandler
	{
		Invoker target;

		Reference(Invoker target)
		{
			this.target = target;
		}

		public java.lang.Object invoke(java.lang.Object proxy, Method m, java.lang.Object[] args) throws Throwable
		{
			if (m.getDeclaringClass() == java.lang.Object.class)
				return m.invoke(target, args);
			java.lang.Object wire[] = new java.lang.Object[args == null ? 0 : args.length];
			try {
				for (int i = 0; i < wire.length; i++)
					wire[i] = toWire(args[i]);
				return fromWire(target.invoke(m.getName(), wire), m.getReturnType());
			} catch (RemoteException e) {
				throw new SystemException(e.toString());
			}
		}
	}

	// runs the calls on a servant, in the process that made it ready
	static class Dispatcher implements Invoker
	{
		java.lang.Object servant;

		Dispatcher(java.lang.Object servant)
		{
			this.servant = servant;
		}

		public java.lang.Object invoke(String operation, java.lang.Object[] args) throws RemoteException
		{
			for (Method m : servant.getClass().getMethods())
				if (m.getName().equals(operation) && m.getParameterCount() == args.length) {
					for (int i = 0; i < args.length; i++)
						args[i] = fromWire(args[i], m.getParameterTypes()[i]);
					try {
						m.setAccessible(true);
						return toWire(m.invoke(servant, args));
					} catch (InvocationTargetException e) {
						Throwable cause = e.getCause();
						// A checked exception from the servant reaches the caller as a
						// SystemException here, whereas a CORBA user exception reaches the client
						// as itself.
						throw cause instanceof RuntimeException ? (RuntimeException) cause : new SystemException(cause.toString());
					} catch (IllegalAccessException e) {
						throw new SystemException(e.toString());
					}
				}
			throw new SystemException("no operation " + operation);
		}
	}
}
