/*
 * Same four-image button as Button3D, but it reports releases to a ButtonControls. mouseMove turns
 * state1 into focus and mouseExit turns it back. mouseDown shows state2 and mouseUp shows state3,
 * which stays until DePressed sets focus.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;

class Button3D2 extends Canvas
{
  ButtonControls controls;
  Image CurrentState;
  Image state1,state2,state3,focus;
  Image TransState;
  boolean Trans =false;
  String ButtonName;
  int Width=130,Height=30;
  
  
  public Button3D2(ButtonControls u,String name,Image s1,Image s2,Image s3,Image f)
  {
	
	controls=u;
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
     // Because this is a Button3D2, the call resolves to the Operations(Canvas) overload of
     // ButtonControls.
     controls.Operations(this);
     return true;
  }
  public boolean mouseMove(Event e, int x, int y)
  { 
	// Hover replaces only the idle image, so a pressed or released picture is not lost.
	if (CurrentState== state1) 
		{
     			CurrentState =focus; 
			repaint();
		}
 
	return true;
  }
  public boolean mouseExit(Event e, int x, int y)
  { 

	if (CurrentState== focus)
		{
	     		CurrentState= state1;
			repaint();
		}
	return true;
  }

  public void DePressed()
  {
	CurrentState= focus;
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
    // paint also lands here, so each repaint while pressed shows TransState for 4 ms and then the
    // current image.
    if (Trans) { g.drawImage(TransState,0,0,this);pause(4);}
    g.drawImage(CurrentState,0,0,this);
  }
  
  
}
