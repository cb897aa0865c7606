import java.applet.Applet;

/**
 * The applet of the viewer's page: it opens the main window with the model and its buttons.
 */
public class ik extends Applet
{
	MainWindow mw;

	public void init()
	{
		mw = new MainWindow(this);
		mw.show();
	}
}
