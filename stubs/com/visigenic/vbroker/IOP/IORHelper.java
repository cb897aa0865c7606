// Stand-in for the ORB maker's IORHelper, which the control threads only name as a field type.
package com.visigenic.vbroker.IOP;

public class IORHelper
{
}
