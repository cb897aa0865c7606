/*
 * Panel that lays out a title logo, a spacer logo and an EXIT image button in one row, and acts on
 * button releases. Both Operations overloads end in the Canvas one, which calls dispose on cp.arm
 * when the EXIT button is the source.
 */
import java.awt.Canvas;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

class ButtonControls extends Panel implements ButtonUser
{
	Button3D btn2;

	ik top;
	ControlPanel cp;
	ik applet;
	ikpanelArm caller;
	
    ButtonControls(String title,ik applet,ControlPanel cp,ikpanelArm caller)
    {
		this.applet = applet;
		this.cp=cp;
		this.caller=caller;

	    GridBagLayout gb=new GridBagLayout ();
	    setLayout(gb);
	
	    GridBagConstraints gc=new GridBagConstraints ();
	    Logo logo=new Logo(title,this.applet,130,30);
	    add(logo);
	    gb.setConstraints(logo,gc);

	    Logo logo2=new Logo("dummy.gif",this.applet,200,20);
	    add(logo2);
	    gc.gridx=GridBagConstraints.RELATIVE;
	    gb.setConstraints(logo2,gc);

	
		Image img1_, img2_, img3_, img4_;
		img1_ = GetImage("exit_1.jpg");
		img2_ = GetImage("exit_2.jpg");
		img3_ = GetImage("exit_2.jpg");
		img4_ = GetImage("exit_4.jpg");
		btn2 = new Button3D( this,"EXIT", img1_, img2_, img3_, img4_);
		add(btn2);
		gc.gridx=GridBagConstraints.RELATIVE;
	    gb.setConstraints(btn2,gc);

	}
	
    /**
     * Claims every event, so nothing reaches the parent container.
     */
    public boolean handleEvent(Event e)
	{
		
		return true;
    }
	
    public void Operations(Button3D canv)
    {
		// The cast selects the Canvas overload instead of recursing into this one.
		Operations((Canvas) canv);
    }

    // shared by Button3D and Button3D2 presses
    public void Operations(Canvas canv)
    {
		
		if (canv == btn2)
			cp.arm.dispose();
    }

    /**
     * Loads from the images folder under the document base and blocks on a MediaTracker until
     * loading ends; an interrupt just returns the image early.
     */
    private Image GetImage(String nm)
    {
		MediaTracker tr=new MediaTracker (this);
		Image img=applet.getImage(applet.getDocumentBase(), "./images/"+nm);
		tr.addImage(img,0);
		try
		{
			tr.waitForID(0);
		}
		catch(InterruptedException e){}
		return img;
	}
}
