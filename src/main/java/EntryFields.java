/*
 * Builds an AWT panel that shows a Logo on row 0 and, on row 1, the labels X, Y and Z, each
 * followed by a three-column text field. All the components are placed with one GridBagLayout and
 * one reused GridBagConstraints. GetXYZ parses the three fields into a Points, and setXYZ writes a
 * Points back into them, so the fields show and edit one x, y, z triple.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

class EntryFields extends Panel
{
 TextField tx,ty,tz;
 TextField tx1,ty1,tz1;
 TextField tx2,ty2,tz2;
 String Name;

 EntryFields(String name, ik host)
 {
  Name = name;
  // The same gbc is reused, but setConstraints stores a copy, so later changes to gridx or gridy
  // leave earlier components where they were.
  GridBagConstraints gbc = new GridBagConstraints();
  GridBagLayout gbl=new GridBagLayout();
  this.setLayout(gbl);
  Logo la = new Logo(Name,host,100,20);
  
  Label lx=new Label("X",Label.CENTER);
  //向面板添加新的组件
  add(la);
  gbc.gridx=0;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=0;//gbc.gridy指内容起始的纵坐标-Y轴
 
  gbl.setConstraints(la, gbc);
  
  
  add(lx);
  
  gbc.gridx=0;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=1;//gbc.gridy指内容起始的纵坐标-Y轴
 
  gbl.setConstraints(lx, gbc);
  
  tx = new TextField(3);
  add(tx);
  
  // RELATIVE puts tx right after lx, at column 1 of row 1.
  gbc.gridx=GridBagConstraints.RELATIVE;//gbc.gridx指内容起始的横坐标--X轴
  gbl.setConstraints(tx, gbc);
  
   Label ly=new Label("Y",Label.LEFT);
  add(ly);
  gbc.gridx=2;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=1;//gbc.gridy指内容起始的纵坐标-Y轴
  gbl.setConstraints(ly, gbc);
  
  ty = new TextField(3);
  add(ty);
  gbc.gridx=3;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=1;//gbc.gridy指内容起始的纵坐标-Y轴
  gbl.setConstraints(ty, gbc);
  
  Label lz=new Label("Z",Label.LEFT);
  add(lz);
  gbc.gridx=4;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=1;//gbc.gridy指内容起始的纵坐标-Y轴
  gbl.setConstraints(lz, gbc);
  
  tz = new TextField(3);
  add(tz);
  gbc.gridx=5;//gbc.gridx指内容起始的横坐标--X轴
  gbc.gridy=1;//gbc.gridy指内容起始的纵坐标-Y轴
  gbl.setConstraints(tz, gbc);
  
  
 }
 //重绘
 public void update(Graphics g) 
 { 
  // update only sets the colours and draws nothing; paint calls it.
  setBackground(new Color(240, 240, 240)); 
  setForeground(new Color(200, 1, 1)); 
 }

 public void paint(Graphics g)
 {
  update(g);
 }
 
 
 Points GetXYZ()
 {
  float x,y,z;
  String s = tx.getText();   //返回文本域的文本
  // An empty or non-numeric field makes parseFloat throw NumberFormatException, so no Points is
  // returned.
  x = Float.parseFloat(s);
  s = ty.getText();
  y = Float.parseFloat(s);
  s = tz.getText();
  z = Float.parseFloat(s);
  return new Points(x,y,z);
 }


 void setXYZ(Points P)
 {
  // Float.toString writes 2f as "2.0", which GetXYZ parses back to the same value.
  tx.setText(Float.toString(P.x));
  ty.setText(Float.toString(P.y));
  tz.setText(Float.toString(P.z));
 }

 
}
