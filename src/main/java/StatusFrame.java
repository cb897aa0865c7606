/*
 * Frame showing an Indicator built for a download URL. run only shows the frame, so it can be
 * started on its own thread. UpdateStatus passes a value to the Indicator and then repaints.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

public class StatusFrame extends Frame implements Runnable {
    Indicator indicator;

    StatusFrame(String url) {
        super("DownLoading Status");
        indicator = new Indicator(url);
        setLayout(new BorderLayout());
        add("Center", indicator);
        resize(200, 100);
    }

    public void run() {
        show();
    }

    void UpdateStatus(int val) {
        indicator.UpdateId(val);
        repaint();
    }

    public Dimension minimumSize() {
        return new Dimension(200, 100);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }
}
