/*
 * Panel that shows a label above a row of MAX boxes, the first run of them filled red. UpdateId
 * sets run and repaints at once through getGraphics instead of waiting for the event queue.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

class Indicator extends Panel{

 final int MAX=12;

 int run=1;
 String str;

 Indicator( String s ){
  str=s;
 }

 void UpdateId( int max ){
  run=max;
  Graphics g;
  paint( g=getGraphics() );
  g.dispose();
 }

 public void update(Graphics g){
  paint( g );
 }

 public void paint( Graphics g ){
  int count=3;

  g.setFont(new Font("TimesRoman", Font.PLAIN, 12));
  g.setColor(Color.black);
  g.drawString(str,5,10);

  for(int a=0;a<run;a++){
   g.setColor(Color.red);
   g.fillRect(count+1,18,14,14);
   g.setColor(Color.blue);
   g.drawRect(count,17,15,15);
   count+=15;
  }
  g.setColor(Color.red);
  // Boxes from run up to MAX are cleared and drawn as outlines, which erases any fill left from a
  // larger earlier count.
  for(int a=run;a<MAX;a++){
   g.clearRect(count+1,18,14,14);
   g.drawRect(count,17,15,15);
   count+=15;
  }
 }
}
