/*
 * Builds a row of three horizontal sliders, one per axis, each beside a text field, and turns
 * slider moves into relative updates on the parent ikpanelArm. The constructor only stores the
 * ranges. SetAngleControls must run before any event or Update call, because it creates the
 * widgets and sets parent. handleEvent sends setModel only the change on the moved axis, with
 * zeros for the other two. Update sets the sliders and fields without calling parent.
 */
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;

class AngleControls extends Panel 
{
 
 Scrollbar sc,sc2,sc3;
   /**
    * Ranges for the Scrollbar constructors; with a visible amount of 40, the largest value a
    * slider can reach is its max minus 40.
    */
   private int XMin, YMin, ZMin, XMax, YMax, ZMax ;
   TextField tfx, tfy, tfz;
   ikpanelArm parent;
   String scrollName;
   /**
    * The prev values hold the last slider value per axis, so each event can send a difference
    * instead of an absolute angle.
    */
   int x,y,z,prevx,prevy,prevz;
  boolean ZAxisYes; 
   AngleControls(int  XMin, int  YMin, int  ZMin, int  XMax, int  YMax, int  ZMax)
   { 
		this.XMin=XMin;
		this.YMin=YMin;
		this.ZMin=ZMin;
		this.XMax=XMax;
		this.YMax=YMax;
		this.ZMax=ZMax;
	    
   
   }
   void SetAngleControls(String logoName, String scrollName,ik applet,ikpanelArm parent,boolean ZAxis)
   {
	this.parent=parent;
	this.scrollName=scrollName;
	ZAxisYes=ZAxis;
	
	// Zeroing here matches the sliders and fields, which all start at 0, so the first move sends a
	// correct delta.
	x=y=z=prevx=prevy=prevz=0;
    
	GridBagLayout gb=new GridBagLayout ();
	setLayout(gb);
	
	GridBagConstraints gc=new GridBagConstraints ();
	Logo logo=new Logo(logoName,applet,130,30);
	add(logo);
	gb.setConstraints(logo,gc);
	
	Label lbl=new Label ("X",Label.LEFT);
	 add(lbl);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl,gc);

	sc = new Scrollbar(Scrollbar.HORIZONTAL, 0, 40, XMin , XMax);
	add(sc);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(sc, gc);

	tfx = new TextField(3);
	add(tfx);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(tfx,gc);
	tfx.setText(String.valueOf(0));
	
	Label lbl2=new Label ("Y",Label.LEFT);
	 add(lbl2);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl2,gc);

	sc2= new Scrollbar(Scrollbar.HORIZONTAL, 0, 40, YMin , YMax);
	add(sc2);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl2,gc);
	
	
	tfy= new TextField(3);
	add(tfy);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl2,gc);
	tfy.setText(String.valueOf(0));
	
	
	Label lbl3=new Label ("Z",Label.LEFT);
	add(lbl3);

	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl2,gc);
	
	sc3= new Scrollbar(Scrollbar.HORIZONTAL, 0, 40, ZMin , ZMax);
	add(sc3);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl2,gc);
	
	
	tfz= new TextField(3);
	add(tfz);
	gc.gridx=GridBagConstraints.RELATIVE;
	gb.setConstraints(lbl3,gc);
	tfz.setText(String.valueOf(0));

  }
    public boolean handleEvent(Event e) 
  {   
       if (e.target instanceof Scrollbar) 
	{	
		if (e.target== sc)
			{
				int value = ((Scrollbar)e.target).getValue();	
				tfx.setText(String.valueOf(value));
				x=value;
				// Sends previous minus new, so moving from 10 to 25 sends -15 on X and 0 on Y and
				// Z.
				parent.setModel(this.scrollName,prevx- x,0,0);
				prevx=x;
				
			}
		if (e.target== sc2)
			{
				int value = ((Scrollbar)e.target).getValue();	
				y=value;
				tfy.setText(String.valueOf(value));
				parent.setModel(this.scrollName,0,prevy- y,0);
				prevy=y;
			}
	       // The Z slider is shown either way, but its moves reach parent only when ZAxis was
	       // true.
	       if (e.target== sc3 && this.ZAxisYes)
			{
				int value = ((Scrollbar)e.target).getValue();	
				tfz.setText(String.valueOf(value));
				z=value;
				parent.setModel(this.scrollName,0,0,prevz- z);
				prevz=z;
			}
	} 

   
 // Every event is reported as handled, so none passes on to the container.
 return true;
  }
void Update(int x, int y, int z)
   {	 
       tfx.setText(String.valueOf(x));
       tfy.setText(String.valueOf(y));
       tfz.setText(String.valueOf(z));
       sc.setValue(x);
       sc2.setValue(y);
       sc3.setValue(z);
   }
}
