/*
 * Draws a HumanModel on a 450 by 450 canvas and runs scripted arm motions through an ik_lftArm2
 * solver. Each frame is drawn into an offscreen image made by the host, then copied to the screen.
 * A View built from three points is installed on the model before drawing. The demo methods reset
 * the model, feed fixed end moves to the solver, copy the resulting angles onto shoulder, elbow
 * and hand, and paint every step at once. The int setters let ControlPanel pose the joints
 * directly.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

class Drawing_Area extends Canvas implements Runnable 
{
	ik topest;	
	int prevx,prevy;
	float xtheta, ytheta;
	
	
	private boolean     doubleBuffer = true;
	/**
	 * Offscreen image created at canvas size by the host; paint draws into it, so it must exist
	 * before the first paint.
	 */
	private Image       buf;
	private Graphics    gBuf;

	int WinWidth;
	int WinHeight;
	HumanModel hm;
	View vMatrix;
	/**
	 * Each axis flag is true only while its key is held: keyDown sets it and keyUp clears it.
	 */
	boolean EnableIK=true,EnableXaxis=false,EnableYaxis=false,EnableZaxis=false;
	MainWindow mw;
	float scale=0.1f;
	
	Drawing_Area(ik topest,MainWindow theMainWindow) 
	{
		super();
		this.topest = topest;
		mw = theMainWindow;
		WinWidth = 450;
		WinHeight = 450;
		if(doubleBuffer == true) 
		{
		    buf = topest.createImage(WinWidth,WinHeight);
		    gBuf = buf.getGraphics();         
		}

		hm = new HumanModel(topest, WinWidth,WinHeight);
		BuildViewTransform(new Points(0.0f,0.0f,30.0f),new Points(0.0f,0.0f,35.0f),new Points(0.0f,1.0f,0.0f));		
  
	}

	/**
	 * Replaces the model with a new one, discarding every joint angle set so far, and installs the
	 * default camera on it.
	 */
	void ResetAll()
	{
		hm = new HumanModel(topest, WinWidth,WinHeight);
		BuildViewTransform(new Points(0.0f,0.0f,30.0f),new Points(0.0f,0.0f,35.0f),new Points(0.0f,1.0f,0.0f));
	}	
	public void run() 
	{
	}
/**
 * Passes the three points to View in order and installs the result on the current model. Because
 * ResetAll creates a new model, the view must be rebuilt after it. The default triple (0,0,30),
 * (0,0,35), (0,1,0) is used by the constructor, by ResetAll and at the end of the first two demos.
 */
void BuildViewTransform(Points eye,Points center,Points up)
{
	vMatrix=new View(eye,center,up);
	hm.SetViewTransformation(vMatrix);
	repaint();
}


	/**
	 * Clears the buffer to black and redraws the whole model, so nothing from an earlier frame
	 * survives. The screen changes in a single drawImage call.
	 */
	public void paint(Graphics g) 
	{
		if(doubleBuffer == true) 
		{
		    
		    gBuf.setColor(new Color(0,0,0));
		    gBuf.fillRect(0,0,WinWidth,WinHeight);
		    hm.Render_Wire(gBuf);
            g.drawImage(buf,0,0, this); 
         }		
	}
	void setIK()
	{
		EnableIK=true;
	}
	void unsetIK()
	{
		EnableIK=false;
	}
	public Dimension minimumSize() 
 	{
 		return new Dimension(WinWidth, WinHeight);
			
	}
 	public Dimension preferredSize()
 	{
 		return minimumSize();
 	}
 	/**
 	 * AWT's default update clears the canvas before painting. Calling paint directly skips that
 	 * clear, which the full-buffer copy makes unnecessary.
 	 */
 	public void update(Graphics g) 
 	{
 		paint(g);
 	}
	public boolean mouseDown(Event evt, int x, int y) 
	{
		prevx=x;
		prevy=y;
		return true;
	}

	/**
	 * Only records the pointer and repaints; dragging does not change the model or view here.
	 */
	public boolean mouseDrag(Event evt, int x, int y) 
	{

		prevx=x;
		prevy=y;
		repaint();		
		return true;
	}
	/**
	 * Each of the 8 steps gives the solver the same translation (-0.002, 0.15, 0.25) and rotation
	 * (5, 0, 0). The shoulder then receives Deg2 and Deg1 in that order, and Deg4 is negated for
	 * the elbow. Painting through getGraphics draws each step immediately, while repaint only
	 * queues a later redraw that may merge with others.
	 */
	public void AnimateIK_1()
	{
		ResetAll();//reset the whole thing
		
		BuildViewTransform(new Points(20.0f,0.0f,20.0f),new Points(25.0f,0.0f,25.0f),new Points(0.0f,1.0f,0.0f));		
		repaint();
		
		ik_lftArm2 IK_OBJ=new ik_lftArm2(this);
		float up_len,low_len; 
		up_len=hm.GetLeftUpLen();
		low_len=hm.GetLeftLowLen();

		IK_OBJ.setLength(up_len,low_len);

		IK_OBJ.setIKAngles(0f,0f,0f,0f,0f,0f);
		float slx=0.00f, sly,slz;
		for(int rel=1;rel<=8;rel++)
		{
			slx=-0.002f;
			sly=0.15f;
			slz=0.25f;
			IK_OBJ.TransEnd(slx,sly,slz);
			IK_OBJ.RotEnd(5.0f,0.0f,0.0f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,IK_OBJ.Deg1,0);
			hm.setElbow(IK_OBJ.Deg3,-IK_OBJ.Deg4);
			hm.setHand(IK_OBJ.Deg5,IK_OBJ.Deg6,0);
			Graphics g=getGraphics(); paint(g); g.dispose();
		}
		BuildViewTransform(new Points(0.0f,0.0f,30.0f),new Points(0.0f,0.0f,35.0f),new Points(0.0f,1.0f,0.0f));
		repaint();

	}
	
/**
 * Same scheme as AnimateIK_1, with 9 steps of (0.20, 0.25, 0.005) and rotation (0, 1.5, 0). Here
 * Deg1 goes to the third shoulder argument and Deg6 to the third hand argument, and the elbow
 * angle is not negated.
 */
public void AnimateIK_2()
{
		ResetAll();//reset the whole thing
		BuildViewTransform(new Points(20.0f,0.0f,20.0f),new Points(25.0f,0.0f,25.0f),new Points(0.0f,1.0f,0.0f));
		repaint();

		ik_lftArm2 IK_OBJ=new ik_lftArm2(this);
		float up_len,low_len; 
		up_len=hm.GetLeftUpLen();
		low_len=hm.GetLeftLowLen();
		IK_OBJ.setLength(up_len,low_len);
		IK_OBJ.setIKAngles(0f,0f,0f,0f,0f,0f);

		float slx, sly,slz;
		for(int rel=1;rel<=9;rel++)
		{
			slx=0.20f;
			sly=0.25f;
			slz=+0.005f;
			IK_OBJ.TransEnd(slx,sly,slz);
			IK_OBJ.RotEnd(0.0f,1.5f,0.0f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,0.0f,IK_OBJ.Deg1);
			hm.setElbow(IK_OBJ.Deg3,IK_OBJ.Deg4);
			hm.setHand(IK_OBJ.Deg5,0.0f,IK_OBJ.Deg6);
			Graphics g=getGraphics(); paint(g); g.dispose();
		}
		BuildViewTransform(new Points(0.0f,0.0f,30.0f),new Points(0.0f,0.0f,35.0f),new Points(0.0f,1.0f,0.0f));
		repaint();
	}
	/**
	 * Keeps the default camera and runs two phases. First come 6 steps of (0, 0.10, 0.15), then 3
	 * steps of (0.25, 0.05, 0) with the hand's first angle negated. Two rotation-only solves
	 * follow, then six rounds that alternate three hand and elbow settings with three of their
	 * negatives.
	 */
	public void AnimateIK_3()
	{
		ResetAll();//reset the whole thing
		repaint();
		ik_lftArm2 IK_OBJ=new ik_lftArm2(this);
		float up_len,low_len; 
		up_len=hm.GetLeftUpLen();
		low_len=hm.GetLeftLowLen();
		IK_OBJ.setLength(up_len,low_len);
		IK_OBJ.setIKAngles(0f,0f,0f,0f,0f,0f);

		float slx, sly,slz;
		for(int rel=1;rel<=6;rel++)
		{
			slx=0.0f;
			sly=0.10f;
			slz=+0.15f;
			IK_OBJ.TransEnd(slx,sly,slz);
			IK_OBJ.RotEnd(0.0f,1.5f,0.0f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,0.0f,IK_OBJ.Deg1);
			hm.setElbow(IK_OBJ.Deg3,IK_OBJ.Deg4);
			hm.setHand(IK_OBJ.Deg5,0.0f,IK_OBJ.Deg6);
			Graphics g=getGraphics(); paint(g); g.dispose();
		}
	repaint();

		for(int rel=1;rel<=3;rel++)
		{
			slx=0.250f;
			sly=0.05f;
			slz=+0.00f;
			IK_OBJ.TransEnd(slx,sly,slz);
			IK_OBJ.RotEnd(0.0f,1.5f,0.0f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,0.0f,IK_OBJ.Deg1);
			hm.setElbow(IK_OBJ.Deg3,IK_OBJ.Deg4);
			hm.setHand(-IK_OBJ.Deg5,0.0f,IK_OBJ.Deg6);
			
			Graphics g=getGraphics(); paint(g); g.dispose();
		}

repaint();
			IK_OBJ.RotEnd(0f,20,0.05f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,0.0f,IK_OBJ.Deg1);
			hm.setElbow(IK_OBJ.Deg3,IK_OBJ.Deg4);
			hm.setHand(-IK_OBJ.Deg5,0.0f,IK_OBJ.Deg6);

			// One Graphics is reused for every remaining frame and disposed only after the last
			// loop.
			Graphics g = getGraphics();
			paint(g);
			repaint();
		System.out.println("Here NEW ****");
			IK_OBJ.RotEnd(0f,0.0f,-12.0f);
			IK_OBJ.Solve_IK();
			hm.setShoulder(IK_OBJ.Deg2,0.0f,IK_OBJ.Deg1);
			hm.setElbow(IK_OBJ.Deg3,IK_OBJ.Deg4);
			hm.setHand(-IK_OBJ.Deg5,0.0f,IK_OBJ.Deg6);
			paint(g);
			repaint();
			hm.setHand(-10.0f,0.0f,0.0f);
			paint(g);
			repaint();
			for(int x=1;x<=6;x++)
			{
				for(int v=1;v<=3;v++)
				{
					hm.setHand(0.0f,2.0f,10.0f);
					hm.setElbow(0.0f,5.0f);

			paint(g);
			repaint();
				}
				for(int v=1;v<=3;v++)
				{
					hm.setHand(0.0f,-2.0f,-10.0f);
					hm.setElbow(0.0f,-5.0f);

			paint(g);
			repaint();
				}
			}

		g.dispose();
		repaint();
	}

	/**
	 * Draws straight onto the canvas rather than the offscreen buffer, so the next paint covers
	 * it.
	 */
	public void DrawTarget(float t1,float t2,float t3)
	{
			hm.DrawTarget(getGraphics(),t1,t2,t3);
	}
/* 'x', 'y' and 'z' keys toggle the axis flags, 'r' resets the model */

	public boolean keyDown(Event evt,int key)
	{
		System.out.println("KEY "+ key);
		if(key == 120)
		{
			EnableXaxis=true;
			return true;
		}
		if(key == 121)
		{
			EnableYaxis=true;
			return true;
		}
		if(key == 122)
		{
			EnableZaxis=true;
			return true;
		}		
		// Returning true marks a key as handled in the AWT 1.0 event model. The reset key returns
		// false so the event keeps propagating.
		if(key == 114)
		{
			ResetAll();
			return false;
		}
		
		return false;
	}
	public boolean keyUp(Event evt,int key)
	{
		if(key == 120)
		{
			EnableXaxis=false;
			return true;
		}
		if(key == 121)
		{
			EnableYaxis=false;
			return true;
		}
		if(key == 122)
		{
			EnableZaxis=false;
			return true;
		}		
		
		return false;
	}
	

//--------------------------------------------------------------
 float[] RetAngles()
 {
	// ControlPanel.RetAngles relays this array unchanged.
	return(hm.RetAngles());
 }
 /**
  * Each setter repaints after updating the model so the new pose appears.
  */
 void setShoulder(int a,int b,int c)
 {
 	hm.setShoulder(a,b,c);
  repaint();
 }
 void setElbow(int a,int b)
 {
 	hm.setElbow(a,b);
 	repaint();
 }
 void setHand(int a,int b,int c)
 {
 	hm.setHand(a,b,c);
  repaint();
 }
	
}
