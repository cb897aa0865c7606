// Stand-in for a VRML browser plug-in's EventOutObserver.
package vrml.external.field;

public interface EventOutObserver
{
	void callback(EventOut event, double timeStamp, Object userData);
}
