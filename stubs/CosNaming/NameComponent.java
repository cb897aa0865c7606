// Stand-in for the naming service's NameComponent.
package CosNaming;

public class NameComponent
{
	public String id, kind;

	public NameComponent(String id, String kind)
	{
		this.id = id;
		this.kind = kind;
	}
}
