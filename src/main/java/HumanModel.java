/*
 * Builds an articulated figure from ten mesh segments and poses its left arm. LoadData opens one
 * data file per segment from URLs built on topest.getDocumentBase(), centres every segment on the
 * pelvis bounding-box centre and tilts each by 80 degrees about x. setShoulder, setElbow and
 * setHand store a per-call increment, add it to a running total, and call SetBodySegments.
 * SetBodySegments turns the left arm chain about its pivots and then clears the increments.
 * SetViewTransformation must run before Render_Wire or DrawTarget, because both hand vMatTrans to
 * the drawing calls.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.InputStream;
import java.net.URL;

class HumanModel{

  ik topest;

  /**
   * Each segment is filled from the matching stream in LoadData; only the three left-arm segments
   * are turned afterwards by SetBodySegments.
   */
  Model3D head=new Model3D();
  Model3D neck=new Model3D();
  Model3D chest=new Model3D();
  Model3D pelvis=new Model3D();
  Model3D lft_uparm=new Model3D();
  Model3D lft_lowarm=new Model3D();
  Model3D lft_hand=new Model3D();
  Model3D rgt_uparm=new Model3D();
  Model3D rgt_lowarm=new Model3D();
  Model3D rgt_hand=new Model3D();

  InputStream headIn,neckIn,chestIn,pelvisIn;
  InputStream lftUparmIn,lftLowarmIn,lftHandIn;
  InputStream rgtUparmIn,rgtLowarmIn,rgtHandIn;

  /**
   * Relative paths, resolved against topest's document base in LoadData; DFile to DFile10 follow
   * the same order as the streams above.
   */
  String DFile = "./data/head.data";
  String DFile2 = "./data/neck.data";
  String DFile3 = "./data/chest.data";
  String DFile4 = "./data/pelvis.data";
  String DFile5 = "./data/lft-uparm.data";
  String DFile6 = "./data/lft-lowarm.data";
  String DFile7 = "./data/lft-hand.data";
  String DFile8 = "./data/rt-uparm.data";
  String DFile9 = "./data/rt-lowarm.data";
  String DFile10 = "./data/rt-hand.data";

  int WinWidth,WinHeight;
  /**
   * Passed to every segment's Set_ViewDistance and subtracted from depth in the DrawTarget
   * projection.
   */
  float Zoom=10;

  Matrix3D form;

  /**
   * Increments for the current call only; SetBodySegments applies them and then resets them to
   * zero.
   */
  float ShoulderX,ShoulderY,ShoulderZ;
  float ElbowX,ElbowY;
  float HandX,HandY,HandZ;

  /**
   * Running sums of every increment applied since construction or ResetModel; the rotation
   * matrices use them to express each new increment in the arm's current orientation.
   */
  float TotalElbowX,TotalElbowY;
  float TotalShoulderX,TotalShoulderY,TotalShoulderZ;
  float TotalHandX,TotalHandY,TotalHandZ;

  /**
   * Stays null until SetViewTransformation is called.
   */
  View vMatTrans;

/**
 * LoadData runs first so every segment holds its mesh before any pose call; the angle fields are
 * then set to zero.
 */
HumanModel(ik toppo,
	   int w, int h){

  topest=toppo;
  WinWidth=w;WinHeight=h;
  LoadData();
  ShoulderX=ShoulderY=ShoulderZ=0.f;
  ElbowX=ElbowY=0.f;
  HandX=HandY=HandZ=0.f;

  // Init totals
  TotalShoulderX=TotalShoulderY=TotalShoulderZ=0.f;
  TotalElbowX=TotalElbowY=0.f;
  TotalHandX=TotalHandY=TotalHandZ=0.f;
 }

 /**
  * Arguments are deltas, not absolute angles: two calls of setShoulder(10,0,0) leave
  * TotalShoulderX at 20 and turn the arm 10 degrees each time. The total is updated before
  * SetBodySegments runs, so the matrices there already include this increment.
  */
 void setShoulder(float x, float y, float z){
   ShoulderX=x;ShoulderY=y;ShoulderZ=z;
   TotalShoulderX+=x;TotalShoulderY+=y;TotalShoulderZ+=z;
   SetBodySegments(0.f,0.f);
 }

 void setElbow(float x, float y){
   ElbowX=x;ElbowY=y;
   TotalElbowX+=x;TotalElbowY+=y;
   SetBodySegments(0.f,0.f);
 }

 void setHand(float x, float y, float z){
   HandX=x;HandY=y;HandZ=z;
   TotalHandX+=x;TotalHandY+=y;TotalHandZ+=z;
   SetBodySegments(0.f,0.f);
 }
    
 /**
  * Returns the accumulated angles as shoulder y, shoulder x, elbow x, elbow y, hand x, hand y.
  * Shoulder z and hand z are not included.
  */
 float[] RetAngles(){
   float angles[]=new float[6];
   angles[0]=TotalShoulderY;
   angles[1]=TotalShoulderX;
   angles[2]=TotalElbowX;
   angles[3]=TotalElbowY;
   angles[4]=TotalHandX;
   angles[5]=TotalHandY;
   return angles;
 }

 void SetViewTransformation(View form){
  this.vMatTrans=form;
 }

 /**
  * Subtracts the magnitudes of the upper arm's y bounds; with ymax 18 and ymin 3 it returns 15.
  * Because magnitudes are taken first, this equals the plain span only when both bounds are
  * non-negative.
  */
 float GetLeftUpLen(){
  return( Math.abs(lft_uparm.ymax)-Math.abs(lft_uparm.ymin) );
 }

 float GetLeftLowLen(){
  return( Math.abs(lft_lowarm.ymax)-Math.abs(lft_lowarm.ymin) );
 }

 /**
  * Clears every total and increment, then rebuilds all segments from their files, which discards
  * the accumulated arm pose. Later set calls start again from the rest pose.
  */
 void ResetModel(){

  TotalShoulderX=TotalShoulderY=TotalShoulderZ=0.f;
  TotalElbowX=TotalElbowY=0.f;
  TotalHandX=TotalHandY=TotalHandZ=0.f;
  ShoulderX=ShoulderY=ShoulderZ=0.f;
  ElbowX=ElbowY=0.f;
  HandX=HandY=HandZ=0.f;

  LoadData(); // Reload the original model data
 }

 /**
  * Any failure while opening stops the remaining opens and is thrown, so no segment is rebuilt.
  */
 private void LoadData(){
  try{

   headIn = new URL(topest.getDocumentBase(), DFile).openStream();  
   neckIn = new URL(topest.getDocumentBase(), DFile2).openStream();  
   chestIn = new URL(topest.getDocumentBase(), DFile3).openStream();  
   pelvisIn = new URL(topest.getDocumentBase(), DFile4).openStream();  
   lftUparmIn = new URL(topest.getDocumentBase(), DFile5).openStream();  
   lftLowarmIn = new URL(topest.getDocumentBase(), DFile6).openStream();  
   lftHandIn = new URL(topest.getDocumentBase(), DFile7).openStream();  
   rgtUparmIn = new URL(topest.getDocumentBase(), DFile8).openStream();  
   rgtLowarmIn = new URL(topest.getDocumentBase(), DFile9).openStream();  
   rgtHandIn = new URL(topest.getDocumentBase(), DFile10).openStream();  

   }catch(Exception ex){ throw new RuntimeException("Error in file reading", ex); }

  // The pelvis is loaded first because its bounding-box centre is the offset used to translate
  // every other segment. For example, x bounds of -4 and 6 give a centre of 1 and a shift of -1.
  // Its pivot is taken from the same bounds before the translate runs.
  pelvis.InitModel3D(new Dimension(WinWidth,WinHeight),pelvisIn);
  pelvis.Set_ViewDistance(Zoom);
  pelvis.SetPivotPoints( (pelvis.xmin+pelvis.xmax)/2.f,
			 (pelvis.ymin+pelvis.ymax)/2.f,
			 (pelvis.zmin+pelvis.zmax)/2.f );
  pelvis.translate( -(pelvis.xmin+pelvis.xmax)/2.f,
		   -(pelvis.ymin+pelvis.ymax)/2.f,
		   -(pelvis.zmin+pelvis.zmax)/2.f );
  // The pivot gets the same 80 degree tilt as the mesh, so the two stay aligned.
  pelvis.PivotRot_x(80.f);
  pelvis.rot_x(80.f);

  // Head and neck get no pivot and no PivotRot_x, because nothing later turns them about a pivot.
  head.InitModel3D(new Dimension(WinWidth,WinHeight),headIn);
  head.Set_ViewDistance(Zoom);
  head.translate( -(pelvis.xmin+pelvis.xmax)/2.f,
		  -(pelvis.ymin+pelvis.ymax)/2.f,
		  -(pelvis.zmin+pelvis.zmax)/2.f );
  head.rot_x(80);

  neck.InitModel3D(new Dimension(WinWidth,WinHeight),neckIn);
  neck.Set_ViewDistance(Zoom);
  neck.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
		   -(pelvis.ymin+pelvis.ymax)/2.f,
		   -(pelvis.zmin+pelvis.zmax)/2.f );
  neck.rot_x(80);

  chest.InitModel3D(new Dimension(WinWidth,WinHeight),chestIn);
  chest.Set_ViewDistance(Zoom);
  // The chest pivot sits at the top centre of its bounds (ymax) rather than at its middle.
  chest.SetPivotPoints( (chest.xmin+chest.xmax)/2.f,
			chest.ymax,
			(chest.zmin+chest.zmax)/2.f );
  chest.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
		    -(pelvis.ymin+pelvis.ymax)/2.f,
		    -(pelvis.zmin+pelvis.zmax)/2.f );
  chest.PivotRot_x(80.f);
  chest.rot_x(80);

  lft_uparm.InitModel3D(new Dimension(WinWidth,WinHeight),lftUparmIn);
  // The left arm pivots are fixed model coordinates, not derived from bounds. Their z values fall
  // from 20 (shoulder) to 10.03 (elbow) to 0.7 (wrist) down the chain, and SetBodySegments uses
  // the differences between them.
  lft_uparm.SetPivotPoints( 4.f , -13.5f, 20.f );
  lft_uparm.Set_ViewDistance(Zoom);
  lft_uparm.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
			-(pelvis.ymin+pelvis.ymax)/2.f,
			-(pelvis.zmin+pelvis.zmax)/2.f );
  lft_uparm.PivotRot_x(80.f);
  lft_uparm.rot_x(80.f);

  lft_lowarm.InitModel3D(new Dimension(WinWidth,WinHeight),lftLowarmIn);
  lft_lowarm.SetPivotPoints( 6.55f, -13.6f, 10.03f );
  lft_lowarm.Set_ViewDistance(Zoom);
  lft_lowarm.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
			 -(pelvis.ymin+pelvis.ymax)/2.f,
			 -(pelvis.zmin+pelvis.zmax)/2.f );
  lft_lowarm.PivotRot_x(80.f);
  lft_lowarm.rot_x(80.f);

  lft_hand.InitModel3D(new Dimension(WinWidth,WinHeight),lftHandIn);
  lft_hand.SetPivotPoints(6.f,-13.9f,0.7f);
  lft_hand.Set_ViewDistance(Zoom);
  lft_hand.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
		       -(pelvis.ymin+pelvis.ymax)/2.f,
		       -(pelvis.zmin+pelvis.zmax)/2.f );
  lft_hand.PivotRot_x(80.f);
  lft_hand.rot_x(80.f);

  // The right arm segments get no pivot, and SetBodySegments never moves them.
  rgt_uparm.InitModel3D(new Dimension(WinWidth,WinHeight),rgtUparmIn);
  rgt_uparm.Set_ViewDistance(Zoom);
  rgt_uparm.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
			-(pelvis.ymin+pelvis.ymax)/2.f,
			-(pelvis.zmin+pelvis.zmax)/2.f );
  rgt_uparm.PivotRot_x(80.f);
  rgt_uparm.rot_x(80.f);

  rgt_lowarm.InitModel3D(new Dimension(WinWidth,WinHeight),rgtLowarmIn);
  rgt_lowarm.Set_ViewDistance(Zoom);
  rgt_lowarm.translate(  -(pelvis.xmin+pelvis.xmax)/2.f,
			 -(pelvis.ymin+pelvis.ymax)/2.f,
			 -(pelvis.zmin+pelvis.zmax)/2.f );
  rgt_lowarm.PivotRot_x(80.f);
  rgt_lowarm.rot_x(80.f);

  rgt_hand.InitModel3D(new Dimension(WinWidth,WinHeight),rgtHandIn);
  rgt_hand.Set_ViewDistance(Zoom);
  rgt_hand.translate( -(pelvis.xmin+pelvis.xmax)/2.f,
		      -(pelvis.ymin+pelvis.ymax)/2.f,
		      -(pelvis.zmin+pelvis.zmax)/2.f );
  rgt_hand.PivotRot_x(80.f);
  rgt_hand.rot_x(80.f);
 }

 /////////////////////////////////////////////////////////
 // The procedure below holds the model building stuff //
 /////////////////////////////////////////////////////////
 void SetBodySegments(float x, float y){

  // PLAN on use of this:
  // 1) before ANY transformation you must do an additional
  //    translation thru the segments pivot
  // 2) when that all has been done you can do the transform
  // 3) then you perform the reverse of the translation (another translate)

  // Upper arm transformations
  // Do transformation to upper arm limb
  lft_uparm.translate2(-lft_uparm.PivotX,
		       -lft_uparm.PivotY,
		       -lft_uparm.PivotZ);
  // Builds the shoulder rotation. Each y and z increment is wrapped between the inverse and
  // forward turns of the accumulated totals. With no earlier pose, setShoulder(0,30,0) gives
  // Rot_y(30) followed by Rot_y(-30), Rot_z(0) and Rot_y(30), so the net effect is 30 degrees
  // about y.
  Matrix3D Temp=new Matrix3D();
  Temp.Do_Rot_x(ShoulderX);
  Temp.Do_Rot_x(-TotalShoulderX);
  Temp.Do_Rot_y(ShoulderY);
  Temp.Do_Rot_x( TotalShoulderX );
  Temp.Do_Rot_x(-TotalShoulderX);
  Temp.Do_Rot_y(-TotalShoulderY);
  Temp.Do_Rot_z(ShoulderZ);
  Temp.Do_Rot_y( TotalShoulderY );
  Temp.Do_Rot_x( TotalShoulderX );
  lft_uparm.Apply_Transform( Temp );
  lft_uparm.translate2(lft_uparm.PivotX,
		       lft_uparm.PivotY,
		       lft_uparm.PivotZ);

  // The lower arm is shifted to the shoulder pivot before the shoulder rotation, so that it swings
  // with the upper arm as one rigid piece.
  lft_lowarm.translate2( -(lft_lowarm.PivotX-lft_uparm.PivotX),
			 -(lft_lowarm.PivotY-lft_uparm.PivotY),
			 -(lft_lowarm.PivotZ-lft_uparm.PivotZ) );
  lft_lowarm.translate(-lft_uparm.PivotX,
		       -lft_uparm.PivotY,
		       -lft_uparm.PivotZ );
  
  // Same matrix as Temp. It is rebuilt for each segment, so all three left-arm segments receive an
  // identical shoulder turn.
  Matrix3D Temp2=new Matrix3D();
  Temp2.Do_Rot_x(ShoulderX);
  Temp2.Do_Rot_x(-TotalShoulderX);
  Temp2.Do_Rot_y(ShoulderY);
  Temp2.Do_Rot_x( TotalShoulderX );
  Temp2.Do_Rot_x(-TotalShoulderX);
  Temp2.Do_Rot_y(-TotalShoulderY);
  Temp2.Do_Rot_z(ShoulderZ);
  Temp2.Do_Rot_y( TotalShoulderY );
  Temp2.Do_Rot_x( TotalShoulderX );
  lft_lowarm.Apply_Transform2( Temp2 );

  lft_lowarm.translate(lft_uparm.PivotX,
		       lft_uparm.PivotY,
		       lft_uparm.PivotZ );
  lft_lowarm.translate2(lft_lowarm.PivotX-lft_uparm.PivotX,
			lft_lowarm.PivotY-lft_uparm.PivotY,
			lft_lowarm.PivotZ-lft_uparm.PivotZ);

  // Do transformation to hand such that it agrees to arm
  lft_hand.translate2( -(lft_hand.PivotX-lft_lowarm.PivotX),
		       -(lft_hand.PivotY-lft_lowarm.PivotY),
		       -(lft_hand.PivotZ-lft_lowarm.PivotZ) );
  // The hand needs both pivot offsets, wrist to elbow and elbow to shoulder, so that the shoulder
  // turn is applied about the shoulder pivot. The reverse shifts afterwards undo them in the
  // opposite order.
  lft_hand.translate2( -(lft_lowarm.PivotX-lft_uparm.PivotX),
		       -(lft_lowarm.PivotY-lft_uparm.PivotY),
		       -(lft_lowarm.PivotZ-lft_uparm.PivotZ) );
  lft_hand.translate(-lft_uparm.PivotX,
		     -lft_uparm.PivotY,
		     -lft_uparm.PivotZ);

  Matrix3D Temp3=new Matrix3D();
  Temp3.Do_Rot_x(ShoulderX);
  Temp3.Do_Rot_x(-TotalShoulderX);
  Temp3.Do_Rot_y(ShoulderY);
  Temp3.Do_Rot_x( TotalShoulderX );
  Temp3.Do_Rot_x(-TotalShoulderX);
  Temp3.Do_Rot_y(-TotalShoulderY);
  Temp3.Do_Rot_z(ShoulderZ);
  Temp3.Do_Rot_y( TotalShoulderY );
  Temp3.Do_Rot_x( TotalShoulderX );
  lft_hand.Apply_Transform2( Temp3 );

  lft_hand.translate(lft_uparm.PivotX,
		     lft_uparm.PivotY,
		     lft_uparm.PivotZ);
  lft_hand.translate2(lft_lowarm.PivotX-lft_uparm.PivotX,
		       lft_lowarm.PivotY-lft_uparm.PivotY,
		       lft_lowarm.PivotZ-lft_uparm.PivotZ );
  lft_hand.translate2( lft_hand.PivotX-lft_lowarm.PivotX,
		       lft_hand.PivotY-lft_lowarm.PivotY,
		       lft_hand.PivotZ-lft_lowarm.PivotZ );

  // Do transformation to lower arm
  lft_lowarm.translate2( -lft_lowarm.PivotX,
			 -lft_lowarm.PivotY,
			 -lft_lowarm.PivotZ );
  // Builds the elbow rotation. The elbow increment is wrapped between the inverse and forward
  // turns of the shoulder totals (x, y, z), and its y part is wrapped again in the elbow x total.
  // This keeps the elbow bend relative to the current upper-arm pose.
  Matrix3D Temp4=new Matrix3D();
  Temp4.Do_Rot_x( -TotalShoulderX );
  Temp4.Do_Rot_y( -TotalShoulderY );
  Temp4.Do_Rot_z( -TotalShoulderZ );
  Temp4.Do_Rot_x( ElbowX );
  Temp4.Do_Rot_x(-TotalElbowX );
  Temp4.Do_Rot_y( ElbowY );
  Temp4.Do_Rot_x( TotalElbowX );
  Temp4.Do_Rot_z( TotalShoulderZ );
  Temp4.Do_Rot_y( TotalShoulderY );
  Temp4.Do_Rot_x( TotalShoulderX );
  lft_lowarm.Apply_Transform( Temp4 );
  lft_lowarm.translate2(lft_lowarm.PivotX,
			lft_lowarm.PivotY,
			lft_lowarm.PivotZ);

  // Do transformation to hand such that it agrees to arm
  lft_hand.translate2( -(lft_hand.PivotX-lft_lowarm.PivotX),
		       -(lft_hand.PivotY-lft_lowarm.PivotY),
		       -(lft_hand.PivotZ-lft_lowarm.PivotZ) );
  lft_hand.translate(-lft_lowarm.PivotX,
		     -lft_lowarm.PivotY,
		     -lft_lowarm.PivotZ);

  // Same matrix as Temp4, applied to the hand about the elbow pivot so the hand follows the
  // forearm bend.
  Matrix3D Temp5=new Matrix3D();
  Temp5.Do_Rot_x( -TotalShoulderX );
  Temp5.Do_Rot_y( -TotalShoulderY );
  Temp5.Do_Rot_z( -TotalShoulderZ );
  Temp5.Do_Rot_x( ElbowX );
  Temp5.Do_Rot_x(-TotalElbowX );
  Temp5.Do_Rot_y( ElbowY );
  Temp5.Do_Rot_x( TotalElbowX );
  Temp5.Do_Rot_z( TotalShoulderZ );
  Temp5.Do_Rot_y( TotalShoulderY );
  Temp5.Do_Rot_x( TotalShoulderX );
  lft_hand.Apply_Transform2( Temp5 );
  lft_hand.translate(lft_lowarm.PivotX,
		     lft_lowarm.PivotY,
		     lft_lowarm.PivotZ);
  lft_hand.translate2( lft_hand.PivotX-lft_lowarm.PivotX,
		       lft_hand.PivotY-lft_lowarm.PivotY,
		       lft_hand.PivotZ-lft_lowarm.PivotZ );

  // Do transformation to hand
  lft_hand.translate2(-lft_hand.PivotX,
		     -lft_hand.PivotY,
		     -lft_hand.PivotZ );
  // The hand increment is wrapped only in the elbow totals, so it acts in the forearm's
  // orientation.
  Matrix3D Temp6=new Matrix3D();
  Temp6.Do_Rot_x(-TotalElbowX);
  Temp6.Do_Rot_y(-TotalElbowY);
  Temp6.Do_Rot_x(HandX);
  Temp6.Do_Rot_y(HandY);
  Temp6.Do_Rot_z(HandZ);
  Temp6.Do_Rot_y(TotalElbowY);
  Temp6.Do_Rot_x(TotalElbowX);
  lft_hand.Apply_Transform( Temp6 );
  lft_hand.translate2(lft_hand.PivotX,
		      lft_hand.PivotY,
		      lft_hand.PivotZ);

  // Clearing the increments stops a later setElbow or setHand from applying the shoulder delta
  // again, since every set call runs the whole chain.
  ShoulderX=ShoulderY=ShoulderZ=0.f;
  ElbowX=ElbowY=0.f;
  HandX=HandY=HandZ=0.f;

 }

 /**
  * Head and both hands are drawn in a red tint and the other segments in yellow. Pivots are drawn
  * for the five segments whose pivot was set in LoadData.
  */
 void Render_Wire(Graphics g){
  head.paintObject(g, new Color(255, 100, 100), vMatTrans);
  neck.paintObject(g, new Color(255, 255, 100), vMatTrans);
  chest.paintObject(g, new Color(255, 255, 100), vMatTrans);
  pelvis.paintObject(g, new Color(255, 255, 100), vMatTrans);
  lft_uparm.paintObject(g, new Color(255, 255, 100), vMatTrans);
  lft_lowarm.paintObject(g, new Color(255, 255, 100), vMatTrans);
  lft_hand.paintObject(g, new Color(255, 100, 100), vMatTrans);
  rgt_uparm.paintObject(g, new Color(255, 255, 100), vMatTrans);
  rgt_lowarm.paintObject(g, new Color(255, 255, 100), vMatTrans);
  rgt_hand.paintObject(g, new Color(255, 100, 100), vMatTrans);

  lft_lowarm.DrawPivot(g,vMatTrans);
  lft_hand.DrawPivot(g,vMatTrans);
  lft_uparm.DrawPivot(g,vMatTrans);
  chest.DrawPivot(g,vMatTrans);
  pelvis.DrawPivot(g,vMatTrans);
 }

 /**
  * Sets flat shading on seven segments; the right-arm segments keep whatever shading flags they
  * already have.
  */
 void Render_Flat(Graphics g){

   lft_uparm.FLAT=true;
   lft_uparm.GOURAUD=false;
   lft_lowarm.FLAT=true;
   lft_lowarm.GOURAUD=false;
   lft_hand.FLAT=true;
   lft_hand.GOURAUD=false;
   chest.FLAT=true;
   chest.GOURAUD=false;
   pelvis.FLAT=true;
   pelvis.GOURAUD=false;
   neck.FLAT=true;neck.GOURAUD=false;
   head.FLAT=true;
   head.GOURAUD=false;
 }

 /**
  * Projects the target through vMatTrans and draws a three-axis cross of half-length 1 around it.
  * Screen x is 256*x/(z-Zoom) plus half the window width: with cx 2, cz 2, Zoom 10 and width 400,
  * that is -64 + 200 = 136. If a z value equals Zoom, the float division gives infinity.
  */
 void DrawTarget(Graphics g, float wx, float wy, float wz){

  Dimension theWindowSize=new Dimension(WinWidth,WinHeight);
  Points transp=vMatTrans.VectMultMatrix( wx,wy,wz );
  float cx,cy,cz;
  float ax,ay,az;
  float bx,by,bz;
  cx=transp.x;
  cy=transp.y;
  cz=transp.z;
  g.setColor(new Color(255,0,10));
  // Cross-hair extents around the projected target
  ax=cx-1.f;bx=cx+1.f;
  ay=cy-1.f;by=cy+1.f;
  az=cz-1.f;bz=cz+1.f;
  float xx1,xx2;
  float yy1,yy2;
  // Vertical stroke: same x, from by to ay, at the target's depth.
  xx1=(256.f*( cx )) / (  ( cz ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy1= (256.f*( by ))/( ( cz ) - (Zoom) )+(theWindowSize.height / 2.f);
  xx2=(256.f*( cx )) / (  ( cz ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy2= (256.f*( ay ))/( ( cz ) - (Zoom) )+(theWindowSize.height / 2.f);
  g.drawLine((int)xx1,(int)yy1,(int)xx2,(int)yy2);

  // Horizontal stroke from ax to bx at the target's depth.
  xx1=(256.f*( ax )) / (  ( cz ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy1= (256.f*( cy ))/( ( cz ) - (Zoom) )+(theWindowSize.height / 2.f);
  xx2=(256.f*( bx )) / (  ( cz ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy2= (256.f*( cy ))/( ( cz ) - (Zoom) )+(theWindowSize.height / 2.f);
  g.drawLine((int)xx1,(int)yy1,(int)xx2,(int)yy2);

  // Depth stroke: the same point projected at az and at bz, so its length on screen comes only
  // from the change in perspective.
  xx1=(256.f*( cx )) / (  ( az ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy1= (256.f*( cy ))/( ( az ) - (Zoom) )+(theWindowSize.height / 2.f);
  xx2=(256.f*( cx )) / (  ( bz ) - (Zoom) )+(theWindowSize.width / 2.f);
  yy2= (256.f*( cy ))/( ( bz ) - (Zoom) )+(theWindowSize.height / 2.f);
  g.drawLine((int)xx1,(int)yy1,(int)xx2,(int)yy2);

 }

}
