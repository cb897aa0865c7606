import java.awt.Color;

class Light{

  float Diffuse;         // Determine the diffusion
  float Ambient;         // Determine ambient light
  int MaxColor=128;      // The maximum gray colors allowed
  Color lookuptable[];

  Points light_pos;

  /**
   * Index 0 to 127 maps to grays 100 to 227, so indices must stay below MaxColor.
   */
  void SetShadingColor(){
   lookuptable = new Color[MaxColor];
    for(int a=100;a<228;a++){
     lookuptable[a-100]=new Color( a,a,a );
    }
  }

  void SetLightPosition(float x, float y,float z){
   light_pos=new Points(x,y,z);
  }

  void SetAmbient(float a){Ambient=a;}

}
