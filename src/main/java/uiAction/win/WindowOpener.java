package uiAction.win;

import java.beans.PropertyVetoException;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicInternalFrameUI;

/**
 * Puts screens on the desktop. A screen without title that is not closable loses the empty title
 * bar (such screens carry their own "[x]"; Escape on the desktop closes the selected one). Callable
 * from any thread: the work is done on the event thread.
 */
public class WindowOpener {

    JDesktopPane pane;

    /**
     * This leaves pane null, so only open and openDown, which take a pane, can be used.
     */
    public WindowOpener() {
    }

    public WindowOpener(JDesktopPane pane) {
        this.pane = pane;
    }

    /**
     * Opens on the desktop that holds the given frame.
     */
    public WindowOpener(JInternalFrame frame) {
        // The frame must already be on a desktop; otherwise getDesktopPane gives null and pane
        // stays null.
        this.pane = frame.getDesktopPane();
    }

    /**
     * Centred at its own size, no larger than the desktop.
     */
    public void open(JDesktopPane pane, JInternalFrame f) {
        show(pane, f, false, JLayeredPane.DEFAULT_LAYER);
    }

    /**
     * Over the whole desktop, following its size.
     */
    public void openDown(JDesktopPane pane, JInternalFrame f) {
        show(pane, f, true, JLayeredPane.DEFAULT_LAYER);
    }

    public void Open(JInternalFrame f) {
        open(pane, f);
    }

    public void OpenDown(JInternalFrame f) {
        openDown(pane, f);
    }

    /**
     * Centred above all ordinary screens, for short questions such as a delete confirmation.
     */
    public void OpenUp(JInternalFrame f) {
        show(pane, f, false, JLayeredPane.PALETTE_LAYER);
    }

    /**
     * A home screen over the whole desktop, held once: while one of its class is open, that one is
     * brought forward and the new one is not shown.
     */
    public void OpenFixed(JInternalFrame f) {
        onEventThread(() -> {
            for (JInternalFrame open : pane.getAllFrames()) {
                // This is an exact class match, so a subclass of an open frame's class counts as
                // different and opens anew.
                if (open.getClass() == f.getClass()) {
                    open.toFront();
                    select(open);
                    return;
                }
            }
            place(pane, f, true, JLayeredPane.DEFAULT_LAYER);
        });
    }

    private void show(JDesktopPane pane, JInternalFrame f, boolean full, Integer layer) {
        onEventThread(() -> place(pane, f, full, layer));
    }

    private void place(JDesktopPane pane, JInternalFrame f, boolean full, Integer layer) {
        // The title bar goes only when it would show nothing: no title and no close button. A UI
        // other than the basic one keeps its bar.
        if (!f.isClosable() && (f.getTitle() == null || f.getTitle().isEmpty())
                && f.getUI() instanceof BasicInternalFrameUI) {
            ((BasicInternalFrameUI) f.getUI()).setNorthPane(null);
        }
        pane.add(f, layer);
        if (full) {
            // Bounds are set before maximising, so a frame that vetoes setMaximum still covers the
            // desktop.
            f.setBounds(0, 0, pane.getWidth(), pane.getHeight());
            try {
                f.setMaximum(true);
            } catch (PropertyVetoException e) {
                // the frame keeps the desktop's size set above
            }
        } else {
            // A frame never sized gets its preferred size; one already sized keeps that size.
            if (f.getWidth() == 0 || f.getHeight() == 0) {
                f.pack();
            }
            // Before the desktop is laid out its size is 0, and the frame keeps its own size.
            // Example: a 900 wide frame on a 1280 wide desktop sits at x = 190.
            int w = pane.getWidth() > 0 ? Math.min(f.getWidth(), pane.getWidth()) : f.getWidth();
            int h = pane.getHeight() > 0 ? Math.min(f.getHeight(), pane.getHeight()) : f.getHeight();
            // On a desktop of size 0, (0 - w) / 2 is negative; max puts the frame at the corner
            // instead.
            f.setBounds(Math.max(0, (pane.getWidth() - w) / 2), Math.max(0, (pane.getHeight() - h) / 2), w, h);
        }
        f.setVisible(true);
        select(f);
    }

    private void select(JInternalFrame f) {
        try {
            f.setSelected(true);
        } catch (PropertyVetoException e) {
            // a frame that refuses selection stays shown, unselected
        }
    }

    private void onEventThread(Runnable r) {
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            // Off the event thread the work is queued, so the frame is not yet shown when the call
            // returns.
            SwingUtilities.invokeLater(r);
        }
    }
}
