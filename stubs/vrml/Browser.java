// Stand-in for a VRML browser as a Script node sees it.
package vrml;

public class Browser
{
	public void setDescription(String description)
	{
		System.out.println("description: " + description);
	}
}
