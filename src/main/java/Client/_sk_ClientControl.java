package Client;

/**
 * Servant base of ClientControl.
 */
public abstract class _sk_ClientControl extends org.omg.CORBA.Skeleton implements ClientControl
{
}
