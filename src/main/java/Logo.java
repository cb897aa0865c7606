/*
 * Canvas that displays one image at a fixed size. The constructor blocks on a MediaTracker until
 * the image has loaded, and an interrupt simply ends the wait. Both minimumSize and preferredSize
 * report the given width and height.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

class Logo extends Canvas{

  Image img;
  int Width,Height;

  Logo(String foto, ik toppo,int w,int h){
    img=GetImage(toppo,foto);
    Width=w;Height=h;
    resize(w,h);
   }

  private Image GetImage(ik toppo,String foto){
   MediaTracker tracker=new MediaTracker(this);
    Image image=toppo.getImage(toppo.getDocumentBase(),foto);
    tracker.addImage(image,0);
    try{tracker.waitForID(0);}
    catch(InterruptedException e){}
    return(image);
  }

  public void paint(Graphics g){
   update(g);
  }

  /**
   * Draws the image without clearing first, so nothing behind it flickers during a repaint.
   */
  public void update(Graphics g){
   g.drawImage(img,0,0,this);
  }

  public Dimension minimumSize(){
   return(new Dimension(Width,Height));
  }
  public Dimension preferredSize(){
   return( this.minimumSize());
  }

}
