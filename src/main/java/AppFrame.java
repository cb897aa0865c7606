/*
 * Frame subclass whose only addition is a MainWindow reference, which SimpleDialog closes.
 */
import java.awt.Frame;

class AppFrame extends Frame {
    MainWindow mainWindow;
}
