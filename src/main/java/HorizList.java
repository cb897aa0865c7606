//ScanLine 扫描线
class HorizList
{
  
	/**
	 * -16000 marks StartX and EndX as unset, and SetInit restores it.
	 */
	int StartX = -16000, EndX = -16000;
	int StartColor, EndColor;

	HorizList(){};
  
	void SetInit()
	{
		StartX = -16000;
		EndX = -16000;
		StartColor = 0;
		EndColor = 0;
	}
}
