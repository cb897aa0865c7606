import java.awt.Frame;
import java.awt.GridLayout;

/**
 * Forward kinematic controls: shoulder, elbow and hand sliders move the left arm at once.
 */
class ikpanelArm extends Frame
{
	ControlPanel cp;
	AngleControls shoulder, elbow, hand;

	ikpanelArm(String title, ik applet, ControlPanel cp)
	{
		super(title);
		this.cp = cp;
		setLayout(new GridLayout(4, 1));
		shoulder = new AngleControls(0, 0, 0, 180, 180, 180);
		shoulder.SetAngleControls("./images/shoulder.jpg", "Shoulder", applet, this, true);
		add(shoulder);
		elbow = new AngleControls(0, 0, 0, 180, 180, 180);
		elbow.SetAngleControls("./images/elbow.jpg", "Elbow", applet, this, false);
		add(elbow);
		hand = new AngleControls(0, 0, 0, 180, 180, 180);
		hand.SetAngleControls("./images/hand.jpg", "Hand", applet, this, true);
		add(hand);
		add(new ButtonControls("./images/kinematic.jpg", applet, cp, this));
		pack();
	}

	// each slider change arrives here by the name its AngleControls was given
	void setModel(String scrollName, int dx, int dy, int dz)
	{
		if (scrollName.equals("Shoulder"))
			cp.setShoulder(dx, dy, dz);
		else if (scrollName.equals("Elbow"))
			cp.setElbow(dx, dy);
		else if (scrollName.equals("Hand"))
			cp.setHand(dx, dy, dz);
	}

	void UpdateShoulder(int x, int y, int z)
	{
		shoulder.Update(x, y, z);
	}

	void UpdateElbow(int a, int b)
	{
		elbow.Update(a, b, 0);
	}

	void UpdateHand(int a, int b, int c)
	{
		hand.Update(a, b, c);
	}
}
