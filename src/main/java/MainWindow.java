import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;

/**
 * Drawing area and button column side by side; closing the window asks before it goes.
 */
class MainWindow extends Frame
{
	Drawing_Area Drawing;
	ControlPanel c_p;

	MainWindow(ik app)
	{
		super("Inverse Kinematics");
		setLayout(new BorderLayout());
		Drawing = new Drawing_Area(app, this);
		c_p = new ControlPanel(app, this, Drawing);
		add("Center", Drawing);
		add("East", c_p);
		pack();
	}

	public boolean handleEvent(Event e)
	{
		if (e.id == Event.WINDOW_DESTROY) {
			new QuitWindow(this).show();
			return true;
		}
		return super.handleEvent(e);
	}
}
