/*
 * Shows a small AWT window where the user edits the camera's eye position, reference point and up
 * vector, one EntryFields row each, prefilled from the Drawing's current view. Pressing Done reads
 * the rows back, makes the Drawing rebuild its view transform and closes the frame held in the
 * ControlPanel's viewp field.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;

public class ViewPanel extends Frame{

    ik app;
    ControlPanel c_p;
    EntryFields ef, ef2, ef3;


    ViewPanel(String t, ik _app, ControlPanel cp){
	// title
	super(t);
	app = _app;
	c_p = cp;
	setLayout(new BorderLayout());
        Container p2 = new BorderPanel(new Color(220,220,144), new Color(50, 50, 50));
	p2.setLayout(new GridLayout(4,1));
	// Row order matters: ef is the eye position, ef2 the reference point and ef3 the up vector,
	// matching the argument order of BuildViewTransform below.
	ef = new EntryFields("./images/bar_1.jpg", app);
	ef2 = new EntryFields("./images/bar_2.jpg", app);
	ef3 = new EntryFields("./images/bar_3.jpg", app);
	Button done = new Button("Done");
	p2.add(ef);
	p2.add(ef2);
	p2.add(ef3);
	p2.add(done);
	add("Center", p2);	
	resize(300, 350);

	/* initialize to current view direction */
	ef.setXYZ(c_p.Drawing.vMatrix.getOrigin());
	ef2.setXYZ(c_p.Drawing.vMatrix.getRef());
	ef3.setXYZ(c_p.Drawing.vMatrix.getUp());
    }

    public boolean handleEvent(Event e) {
	if (e.target instanceof Button) {
	    // use the entry fields to set the view transform
	    Points Origin, Ref, Up;
	    Origin = ef.GetXYZ();
	    Ref    = ef2.GetXYZ();
	    Up     = ef3.GetXYZ();
	    c_p.Drawing.BuildViewTransform(Origin, Ref, Up);
	    // Closing goes through the ControlPanel's viewp field rather than this frame.
	    c_p.viewp.dispose();
	    return true;
	}
	else
	    return false;
    }

    public Dimension minimumSize() {
	return new Dimension(300, 350);
    }
    public Dimension preferredSize() {
	return minimumSize();
    }    

}
