/**
 * Receiver of Button3D releases; Button3D calls Operations after mouseUp.
 */
interface  ButtonUser
{
   void Operations(Button3D canv);
}
