/**
 * Shared constants: movement and rotation codes plus three debug flags, all false.
 */
public interface MuProtocol
{
  static final int MOVE = 1;
  static final int ROTATION = 2;

  static final boolean VRConsumer_Debug=false;
  static final boolean VRUser_Debug=false;
  static final boolean VRUserApp_Debug=false;

}
