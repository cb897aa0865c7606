/*
 * Panel that draws a bevelled frame border pixels thick, col1 on the top and left and col2 on the
 * bottom and right, with room reserved for children inside.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

class BorderPanel extends Panel
{
	int border=5;
	Color col1=Color.white;
	Color col2=Color.black;
	BorderPanel ()
	{
	}
	BorderPanel (int b)
	{	
		  border=b;
	}
	BorderPanel (int b,Color c1,Color c2)
	{	
		  border=b;
		  
		  col1=c1;
		  col2=c2;
	}
	BorderPanel(Color c1,Color c2)
	{
		col1=c1;
		col2=c2;
	}
	/**
	 * Reserves border plus 2 on each side, so with the default 5 the children start 7 pixels in.
	 */
	public Insets insets()
	{
		return new Insets(border+2,border+2,border+2,border+2);
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		int w=size().width-1;
		int h=size().height-1;

		g.setColor(col1);	
		for (int i=0;i<border;i++)
		{	
			g.drawLine(i,i,w-i,i);
			g.drawLine(i,i,i,h-i);
		}
		g.setColor(col2);
		
		for (int i=0;i<border;i++)
		{
			g.drawLine(w-i,h-i,w-i,i);
			g.drawLine(w-i,h-i,i,h-i);
		}

	}
}
