package globals;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;

import uiAction.win.WindowOpener;

/**
 * The older name of WindowOpener, with the frame first.
 */
public class WindowOpen {

    /**
     * Swaps the argument order to the one WindowOpener takes.
     */
    public void open(JInternalFrame f, JDesktopPane pane) {
        new WindowOpener().open(pane, f);
    }

    public void openDown(JInternalFrame f, JDesktopPane pane) {
        new WindowOpener().openDown(pane, f);
    }
}
