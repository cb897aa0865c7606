/*
 * Modal yes/no confirmation dialog over a MainWindow. Any button click hides and disposes the
 * dialog. Only Yes also disposes the parent window.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Label;

class QuitWindow extends Dialog {
    MainWindow parent;

    Button yes = new Button("Yes");
    Button no = new Button("No");

    QuitWindow(MainWindow p) {
        // The true flag makes the dialog modal, so input to the parent is blocked until a button
        // is pressed.
        super(p, "Really Quit?", true);
        parent = p;
        setLayout(new FlowLayout());
        add(new Label("Really Quit Program?"));
        add(yes);
        add(no);
        pack();
    }

    ///////////////////////////////////////////////////////////
    // event handler
    //
    // handle the events for the buttons
    ///////////////////////////////////////////////////////////
    public boolean action(Event evt, Object what) {
        if (evt.target instanceof Button) {
            hide();
            dispose();
            if (evt.target == yes) parent.dispose();

            return true;
        }
        // Events from anything but a button return false, so they go on to other handlers.
        return false;
    }

}
