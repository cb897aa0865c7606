import CORBA.ORB;
import CORBA.SystemException;
import CORBA.UserException;

import CosNaming.NameComponent;
import CosNaming.NamingContext;
import CosNaming.NamingContext_var;
import CosNaming._NamingContext.AlreadyBound;
import CosNaming._NamingContext.CannotProceed;
import CosNaming._NamingContext.InvalidName;
import CosNaming._NamingContext.NotFound;

public class EasyNaming 
{

 // root context of this name service
  private NamingContext root_context;
 
  // constructor 
  EasyNaming(NamingContext root_context) 
  {
    this.root_context = root_context;
  }

  // constructor
  EasyNaming (ORB orb, String context_string) 
  {
    try 
    {       
      /* Obtain a reference to the root context of the Name service. */ 
      root_context = NamingContext_var.narrow(
             orb.string_to_object(context_string));
      if (root_context == null)
        System.out.println("root_context is null, ");
      System.out.println("Root context:");
      System.out.println(orb.object_to_string(root_context));
      System.out.println("");
    }
    
    catch ( SystemException e ) 
    {
      System.err.println(e);
      throw e;
    }
  }
  
  /*
   * bind an object with a name given in a string
   * creates the naming contexts on the path if the
   * direct bind fails
   */

  public void bind_from_string(String name, 
                 CORBA.Object obj)
    throws InvalidName, AlreadyBound, NotFound,
           CannotProceed, SystemException 
    {
    try 
    { 
          root_context.bind(str2name(name),obj);
    } 
    catch ( UserException e ) 
    {
              
      /* 
       * assume that one of the naming context on the path to the object to bind
       * does not exist.
       */             
      try 
      {
                
        NameComponent[] name_comp = str2name(name);
                
    NameComponent[] name_comp_high = new NameComponent[1];
          
        /*
         * start with root context and bind a new naming context
         * for each component on the path.
         */ 
         
        NamingContext current_context = root_context; 

       
            for (int i = 0; i < name_comp.length-1; i++) 
            {
               name_comp_high[0] = name_comp[i];
               current_context = current_context.bind_new_context(name_comp_high);
            }           
        name_comp_high[0] = name_comp[name_comp.length-1];
            current_context.bind(name_comp_high, obj); 
      }
      catch (NotFound new_e) 
      {
                System.out.println("give up: "+new_e);
                throw new_e;
      }
    }    
  }
  
  /*
   * rebind an object with a name given in a string
   * checks and creates missing naming context objects
   * if necessary (recursively)
   */

  public void rebind_from_string(String name, 
                 CORBA.Object obj)
    throws InvalidName, NotFound, 
           CannotProceed, SystemException 
           {
    try 
    { 
          root_context.rebind(str2name(name),obj);
    } 
    catch ( UserException e ) 
    {
              
      /* 
       * assume that one of the naming context on the path to the object to rebind
       *  does not exist.
       */             
      try 
      {
                
        NameComponent[] name_comp = str2name(name);
                
    NameComponent[] name_comp_high = new NameComponent[1];
            
        /*
         * start with root context and check recursively whether the naming context
         * exists. if not the bind the naming context.
         */ 
         
         NamingContext current_context = root_context; 

        for (int i = 0; i < name_comp.length-1; i++) 
        {
               name_comp_high[0] = name_comp[i];
          
           // try to bind a new naming context
           try 
           {
                 current_context = current_context.bind_new_context(name_comp_high);
           } 
           catch (UserException new_e) 
           {
            
              /* 
               * context may be already there. assume risk that this object
               * is not a naming context
                   */
                current_context = NamingContext_var.narrow(
                         current_context.resolve(name_comp_high));
            }
        }           
        name_comp_high[0] = name_comp[name_comp.length-1];
        current_context.rebind(name_comp_high,obj); 
      }
      catch (NotFound new_e) 
      {
                System.out.println("give up: "+new_e);
                throw new_e;
      }
    }    
  }
  
  // unbind
  public void unbind_from_string(String name) throws InvalidName, NotFound, CannotProceed, SystemException 
  {
    root_context.unbind(str2name(name));
  }

  // resolve
  public CORBA.Object resolve_from_string(String name) throws InvalidName, NotFound, CannotProceed, SystemException 
  {
    return root_context.resolve(str2name(name));
  }

 

  // get root context
  public NamingContext get_root_context() 
  {
    return root_context;
  }

  // convert a string into a naming service name
  public NameComponent[] str2name(String str) throws InvalidName
  {
 
        // convert string to char array
        char[] str_array = str.toCharArray();

        // determine number of name components
        int num_of_name_components = 0;
        for (int i = 0; i < str_array.length; i++) 
        {
            if (str_array[i] == '/') num_of_name_components++;
        }
        NameComponent[] name_components = new NameComponent[num_of_name_components];
        char[][] name_component_array = new char[num_of_name_components][];
        String[] name_component_string = new String[num_of_name_components];

    //store name components
    int beg = 0;
    int end = 0;
    int com = 0;
    if (str_array.length == 0 || str_array[0] != '/')
    {
        System.out.println("str2name: invalid name, must start with '/'");
        throw new InvalidName(str);
    }  

    while (beg < str_array.length)
    { 
        if (str_array[beg] == '/') beg++;
        // determine length of name component
        int len = 0;
        
    for (int i = beg; i < str_array.length; i++)
        if ( str_array[i] != '/')  len++;
        else break;
                
        name_component_array[com] = new char[len];
             
        // store name component
            for (end = 0; end < len; end++) 
            {
                name_component_array[com][end] = str_array[end+beg];           
            }
            beg = beg + end + 1;

            System.out.println("str2name: name_component["+com+"] = " +  
                                               new String(name_component_array[com]));
            
        name_component_string[com] = new String(name_component_array[com]);
        name_components[com] = new NameComponent(name_component_string[com],"");
            com++;
        }
    return name_components;
  }
  
}
