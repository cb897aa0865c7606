/*
 * Frame that, on any mouse press inside it, hides and disposes the application's main window and
 * then itself. It asks for a fixed 250 by 80 size.
 */
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;

class SimpleDialog extends Frame {
    AppFrame app;

    SimpleDialog(AppFrame p, String title) {
        super(title);
        app = p;
        pack();
    }

    public boolean mouseDown(Event e, int x, int y) {
        app.mainWindow.hide();
        app.mainWindow.dispose();
        hide();
        dispose();
        return true;
    }

    public Dimension minimumSize() {
        return new Dimension(250, 80);
    }

    public Dimension preferredSize() {
        return minimumSize();
    }
}
