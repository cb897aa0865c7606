/*
 * Keeps a table of remote client callbacks for a CORBA coordinator. A client's ID is its slot
 * index in thisClient, and clientNames holds its name at the same index. register fills the lowest
 * free slot, deregister empties it for reuse, and broadcast and whisper deliver strings to
 * occupied slots through dataReceive. numberOfMembers counts occupied slots and sizes the array
 * that getClientNames returns.
 */
import Client.ClientControl;

import MultiCoordinator._sk_Coordinator;

class CoordinatorImpl extends _sk_Coordinator
{
    int numberOfMembers;
	int maxClients=20;
	public ClientControl thisClient[] =new ClientControl[maxClients];
	String  clientNames [] =new String[maxClients];
	
	CoordinatorImpl(String name)
	{
		super(name);
		System.out.println("Coordinator Object Created");
		for (int i=0;i<maxClients;i++)
			thisClient[i]=null;

	}
    /**
     * Only grows the table: both arrays are copied into larger ones and existing IDs are kept.
     * Going from 20 to 30 returns true; asking for 25 when the size is 30 changes nothing and
     * returns false.
     */
    public boolean setMaxClients (int num)
	{


	if (maxClients < num)
	{

		ClientControl newlist[] =new ClientControl[num];
		System.arraycopy( thisClient, 0, newlist, 0, maxClients);
		for (int i=maxClients;i<num;i++)
			newlist[i]=null;
		thisClient=newlist;
		String newnames[] =new String[num];
		System.arraycopy(clientNames, 0, newnames, 0, maxClients);
		clientNames=newnames;
		maxClients=num;
		System.out.println("Number of Clients have been increased");
		return true;
	}
	else
		return false; //number less than max

	}
	public int getMaxClients()
	{
		return maxClients;
	}
    public int numberOfMembers()
	{
		return numberOfMembers;
	}
	/**
	 * Packs occupied slots in slot order. For example, clients in slots 0 and 2 give the
	 * two-element array {name0, name2}.
	 */
	public synchronized String[] getClientNames()
	{
		String names[]=new String[numberOfMembers];
		int i=0;
		for(int i2=0;i2<maxClients;i2++)
		{
	
			if (thisClient[i2]!=null)
			{
				names[i]=clientNames[i2];
				System.out.println("client"+i+clientNames[i2]);
				i++;
			}
		}
		return names;
	}
    public boolean isEmpty()
	{
		if (numberOfMembers==0)
			return true;
		else 
			return false;
 	}
	
	public int register(int i,String name,ClientControl newClient)
	{
			System.out.println("Client "+i+" Registering");
			return generateID(newClient,name);
	} 

	/**
	 * Rejects IDs that are out of range or already free, so a repeated deregister cannot lower the
	 * count twice.
	 */
	public synchronized boolean deregister (int clientid) 
	{
	   if (!isRegisteredID(clientid))
	      return false;
	   thisClient[clientid]=null;
	   numberOfMembers--;
	   System.out.println("Number of members" +numberOfMembers);
	   return true;
	}
	/**
	 * Calls dataReceive on every occupied slot in index order and returns true whatever those
	 * calls return.
	 */
	public boolean broadcast(String data)	
	{
		long time1,time2;
        System.out.println("Start");
		time1=System.currentTimeMillis();
		for (int i=0;i<maxClients;i++)
		{
            if(thisClient[i]!=null)
               thisClient[i].dataReceive(data);
		}
		time2=System.currentTimeMillis();
		System.out.println("Avg Ping to broadcast = "+ (time2-time1)/(1000.0f) + " msecs");
		return true;
	}

    public boolean whisper (String data,int clientid)	
	{
		if (!isRegisteredID(clientid))
			return false;
		return(thisClient[clientid].dataReceive(data));
	 } 

	private boolean isRegisteredID(int clientid)
	{
		return clientid >= 0 && clientid < thisClient.length && thisClient[clientid] != null;
	}


/**
 * First-fit search: with slots 0 and 2 taken, the new client gets 1. When every slot is full it
 * returns maxClients, which isRegisteredID rejects while the table keeps that size.
 */
private synchronized int generateID(ClientControl newClient,String name)
{
	for (int i=0;i<maxClients;i++)
	{
		if (thisClient[i]==null)
		{
			thisClient[i]=newClient;
			clientNames[i]=name;
			numberOfMembers=numberOfMembers+1;
            System.out.println("Registering with ID: "+i+ " heehaaaw");
			return i;
		}
	}
	return maxClients;
}

}
