/*
 * Builds the column of image buttons beside the drawing canvas and turns their clicks into calls
 * on Drawing_Area or into opening the view and forward-kinematic panels. Construction shows a
 * status window on its own thread and waits for that thread to finish. It then loads every
 * button's images synchronously, reporting progress to that window before disposing it. Only after
 * that are the buttons added, so LoadButtons must set all fifteen button fields first. The
 * remaining methods relay joint angles between the kinematic panel and Drawing_Area.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;

class ControlPanel extends java.awt.Panel implements  Runnable,ButtonUser 
{
	ik applet;
	MainWindow mw;
	/**
	 * Forward-kinematic panel. It stays null until the first KINEMATIC click, and each later click
	 * replaces it with a new instance.
	 */
	ikpanelArm arm;
        ViewPanel viewp;
	Button3D c,c2,c3,c4,c5,c6,c7,c8,c9,c10,c11,c12,c13,c14,c15;
	Drawing_Area Drawing;
	StatusFrame sf;
	Thread t;
	
	ControlPanel(ik app,MainWindow m,Drawing_Area d) 
	{
		super();
		applet = app;
		Drawing = d;

		sf = new StatusFrame("Loading Images....");
		t = new Thread(sf);
		t.start();
		// the status frame must be showing before LoadButtons draws on it
		try { t.join(); } catch (InterruptedException e) {}
		LoadButtons();


		// Left-aligned flow with no gaps. The add order below, not the field numbering, sets the
		// on-screen order: VIEW comes first and c6 follows EXIT.
		setLayout(new FlowLayout(FlowLayout.LEFT ,0,0));
		add(c3);		
		add(c5);
		add(c);
		add(c2);
		add(c4);

		add(c7);
         add(c6);
		add(c8);
		add(c9);
		add(c10);
		add(c11);
		add(c12);
		add(c13);
		add(c14);
		add(c15);
		
		
	}
	
	/**
	 * Resolves the file under images relative to the applet's document base. A MediaTracker blocks
	 * until the image has loaded or failed, so buttons get ready images. An interrupt ends the
	 * wait early and returns the image as it stands.
	 */
	private Image GetImage(String imagefname) {

		MediaTracker mt = new MediaTracker(this);
		Image image = applet.getImage(applet.getDocumentBase(),"./images/" + imagefname);
		mt.addImage(image,0);
		try {
			mt.	waitForID(0);
		} catch(java.lang.InterruptedException e) {} 
		return image;
	}
	
	/**
	 * Each labelled button gets four images, passed to Button3D in file-suffix order 1 to 4. EMPTY
	 * placeholders use one image for all four slots, and c10 through c15 and c6 share a single
	 * loaded image. The values passed to UpdateStatus are progress steps, and the status frame is
	 * disposed after the last one.
	 */
	public void LoadButtons()
	{	
	//---DEMO 1 Button-----------------------------------------------
		Image demo1_1 = GetImage("demo1_1.jpg");
		Image demo1_2 = GetImage("demo1_2.jpg");
		Image demo1_3 = GetImage("demo1_3.jpg");
		Image demo1_4 = GetImage("demo1_4.jpg");
		c  = new Button3D(this,"DEMO1" , demo1_1,demo1_2,demo1_3,demo1_4);
		sf.UpdateStatus(1);
	//---DEMO 2	Button----------------------------------------------
		Image demo2_1 = GetImage("demo2_1.jpg");
		Image demo2_2 = GetImage("demo2_2.jpg");
		Image demo2_3 = GetImage("demo2_3.jpg");
		Image demo2_4 = GetImage("demo2_4.jpg");
		c2 = new Button3D(this,"DEMO2" , demo2_1,demo2_2,demo2_3,demo2_4);
		sf.UpdateStatus(2);
	//---View Button------------------------------------------
		Image view_1 = GetImage("btn3_n1.jpg");
		Image view_2 = GetImage("btn3_n2.jpg");
		Image view_3 = GetImage("btn3_n3.jpg");
		Image view_4 = GetImage("btn3_n4.jpg");
		c3 = new Button3D(this,"VIEW" , view_1,view_2,view_3,view_4);
		sf.UpdateStatus(6);
	//---Forward Kinematic Controls---------------------------------------------
		Image kinematic_1 = GetImage("btn5_n1.jpg");
		Image kinematic_2 = GetImage("btn5_n2.jpg");
		Image kinematic_3 = GetImage("btn5_n3.jpg");
		Image kinematic_4 = GetImage("btn5_n4.jpg");
		c5 = new Button3D(this,"KINEMATIC" , kinematic_1,kinematic_2,kinematic_3,kinematic_4);
		sf.UpdateStatus(8);
	//---DEMO 3 Button----------------------------------------------------
		Image demo3_1 = GetImage("demo3_1.jpg");
		Image demo3_2 = GetImage("demo3_2.jpg");
		Image demo3_3 = GetImage("demo3_3.jpg");
		Image demo3_4 = GetImage("demo3_4.jpg");
		c4 = new Button3D(this,"DEMO3" , demo3_1,demo3_2,demo3_3,demo3_4);
		sf.UpdateStatus(10);
	//---EXIT Button--------------------------------------------------------
		Image btn7_n1 = GetImage("btn7_n1.jpg");
		Image btn7_n2 = GetImage("btn7_n2.jpg");
		Image btn7_n3 = GetImage("btn7_n3.jpg");
		Image btn7_n4 = GetImage("btn7_n4.jpg");
		c7 = new Button3D(this,"EXIT" , btn7_n1,btn7_n2,btn7_n3,btn7_n4);
	//---Empty Button------------------------------------------------------	
		Image btn8_1 = GetImage("btn_raw.jpg");
		c8= new Button3D(this,"EMPTY" , btn8_1,btn8_1,btn8_1,btn8_1);

		Image btn9_1 = GetImage("btn_raw.jpg");
		c9= new Button3D(this,"EMPTY" , btn9_1,btn9_1,btn9_1,btn9_1);
		
		Image btn10_1 = GetImage("btn_raw.jpg");
		c10= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c11= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c12= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c13= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c14= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c15= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		c6= new Button3D(this,"EMPTY" , btn10_1,btn10_1,btn10_1,btn10_1);
		
		sf.UpdateStatus(12);
		sf.dispose();
		
	}
	
	public void run() 
	{
	}
	void setIK()
	{
		Drawing.setIK();
	}
	void unsetIK()
	{
		Drawing.unsetIK();
	}
	
	/**
	 * Dispatches on the button's name, so a name must match one of these literals exactly. EMPTY
	 * and unknown names fall through and only release the button. DePressed runs after every
	 * branch, even after EXIT has disposed the main window.
	 */
	public void Operations(Button3D clickedbtn) 
	{
		String temp = clickedbtn.getName();
		if(temp.equals("DEMO1"))
		{
			System.out.println("DEMO1 pressed\n");
			Drawing.AnimateIK_1();
			
		}
		else if(temp.equals("DEMO2"))
		{
			System.out.println("DEMO2 pressed\n");
			Drawing.AnimateIK_2();
			

		}
		else if(temp.equals("DEMO3"))
		{
			System.out.println("DEMO3 Requested\n");
			Drawing.AnimateIK_3();
		}
		else if(temp.equals("VIEW"))
		{		
			viewp = new ViewPanel("View Panel",applet, this);
			viewp.show();
		}
		else if(temp.equals("KINEMATIC"))
		{
                      // The model goes back to its default pose and view before a new panel opens.
                      Drawing.ResetAll();	
			arm = new ikpanelArm("Forward Kinematic Controls",applet, this);
			arm.show();
		}
		else if(temp.equals("EXIT"))
		{
			// Either panel may never have been opened, hence the null checks. Only the most recent
			// instance of each is disposed.
			if(arm!=null)
				arm.dispose();
			if(viewp!=null)
				viewp.dispose();		
			applet.mw.dispose();
		}
		clickedbtn.DePressed();
	}

//******************************************************************************

	public void update(Graphics g)
	{
		// Replaces the default clear-then-paint; only the DEMO1 button is asked to repaint here.
		setBackground(Color.black);	
		c.repaint();
	}
 	public Dimension minimumSize() 
 	{
 		return new Dimension(130, 450);
			
	}
 	public Dimension preferredSize()
 	{
 		return minimumSize();
 	}
//******************************************************************************

float[] RetAngles()
 {
	return(Drawing.RetAngles());
 }
void setShoulder(int x,int y,int z)
 {
 	Drawing.setShoulder(x,y,z);
 }
 void setElbow(int a,int b)
 {
 	Drawing.setElbow(a,b);
 }
 void setHand(int x,int y,int z)
 {
 	Drawing.setHand(x,y,z);
 }
 /**
  * These push angles into the kinematic panel and need arm set, so KINEMATIC must have been
  * clicked at least once.
  */
 void UpdateShoulder(int x,int y,int z)
 {
 	arm.UpdateShoulder(x,y,z);
 }
 
 void UpdateElbow(int a,int b)
 {
 	arm.UpdateElbow(a,b);
 }
 void UpdateHand(int a,int b,int c)
 {
 	arm.UpdateHand(a,b,c);
 }
}
