/*
 * Image button that swaps among four pictures as the mouse hovers, presses and releases, then
 * reports the release to its ButtonUser. mouseMove turns state1 into focus and mouseExit turns it
 * back. mouseDown shows state2, and mouseUp shows state3 and then calls Operations. The released
 * picture stays until DePressed sets focus.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

class Button3D extends Canvas
{
  ButtonUser user;
  Image CurrentState;
  Image state1,state2,state3,focus;
  Image TransState;
  boolean Trans =false;
  String ButtonName;
  int Width=130,Height=30;
  
  
  public Button3D(ButtonUser u,String name,Image s1,Image s2,Image s3,Image f)
  {
	
	user=u;
     state1=s1;
     state2=s2;
     state3=s3;
     focus=f;
	
	CurrentState=state1;
	TransState=state2;
	ButtonName=name;
	resize(Width,Height);
  }
  public String getName()
  {
    	return ButtonName;
  }
  public void paint(Graphics g)
  {
    	update(g);
  }
  public Dimension minimumSize()
  {
    	return new Dimension(Width,Height);
  }
  public  Dimension preferredSize()
  {
     return minimumSize();
  }

  public boolean mouseDown(Event e, int x, int y)
  {

     CurrentState=state2;
     Trans=true;

     repaint();
     return true;
  }
  public boolean mouseUp(Event e, int x, int y)
  {

     CurrentState=state3;
     Trans=false;

     repaint();
     user.Operations(this);
     return true;
  }
  public boolean mouseMove(Event e, int x, int y)
  { 
	// Only the idle image turns to focus, so hovering leaves a pressed or released picture in
	// place.
	if (CurrentState==state1) 
		{
     			CurrentState=focus; 
			repaint();
		}
 
	return true;
  }
  public boolean mouseExit(Event e, int x, int y)
  { 

	if (CurrentState==focus)
		{
	     		CurrentState=state1;
			repaint();
		}
	return true;
  }

  public void DePressed()
  {
	CurrentState=focus;
	repaint();

  }

  private void pause(int d)
  {
     try
     {
     	Thread.sleep(d);
     }
     catch( InterruptedException e)
     {
     }
     
  }

  public void update(Graphics g)
  {
    // While pressed, TransState is drawn and held for 4 ms before the current image covers it.
    if (Trans) { g.drawImage(TransState,0,0,this);pause(4);}
    g.drawImage(CurrentState,0,0,this);
  }
  
  
}
