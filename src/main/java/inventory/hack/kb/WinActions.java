/*
 * Registers window-level key bindings on an internal frame through WinKeys. F3 focuses a search
 * field, Ctrl+Space or Down moves focus to the first table row, Ctrl+D shows a duration selector
 * on the glass pane, and Escape hides the glass pane or closes the frame. The Ctrl+D and Escape
 * bindings share the glass pane's visibility as state, so Escape dismisses an open selector before
 * it closes anything.
 */
package inventory.hack.kb;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.win.WinKeys;

import uistyle.glass.ui.DurationSelector;
import uistyle.glass.util.DurationLoader;

public class WinActions {

    JInternalFrame frame;

    public WinActions(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnSearch(JTextField tf_Search) {
        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                tf_Search.grabFocus();
            }
        });
    }

    /**
     * Both keys do the same thing. The row count check keeps setRowSelectionInterval(0, 0) from
     * running on an empty table, where JTable would throw IllegalArgumentException.
     */
    public void setFocusOnTable(JTable table) {
        new WinKeys(frame).setKey(KeyEvent.VK_SPACE, KeyEvent.CTRL_DOWN_MASK, "CTRL_SPACE")
                .setAction(new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (table.getRowCount() > 0) {
                            table.grabFocus();
                            table.setRowSelectionAllowed(true);
                            table.setRowSelectionInterval(0, 0);
                        }
                    }
                });
        new WinKeys(frame).setKey(KeyEvent.VK_DOWN, "DOWN").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (table.getRowCount() > 0) {
                    table.grabFocus();
                    table.setRowSelectionAllowed(true);
                    table.setRowSelectionInterval(0, 0);
                }
            }
        });
    }

    /**
     * Returning while the glass pane is visible stops a second Ctrl+D from replacing an open
     * selector; otherwise each press builds a new DurationSelector around the same loader.
     */
    public void DurationSelector(final DurationLoader loader) {
        new WinKeys(frame).setKey(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK, "CTRL_D")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (frame.getGlassPane().isVisible()) {
                            return;
                        }
                        frame.setGlassPane(new DurationSelector(loader));
                        frame.getGlassPane().setVisible(true);
                    }
                });
    }

    /**
     * Escape hides a visible glass pane and closes the frame only when none is shown, so with a
     * selector open it takes two presses to close.
     */
    public void glassCloser() {
        new WinKeys(frame).setKey(KeyEvent.VK_ESCAPE, "ESCAPE").setAction(new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {

                if (frame.getGlassPane().isVisible()) {
                frame.getGlassPane().setVisible(false);
                } else {
                    frame.doDefaultCloseAction();
                }
            }
        });
    }

}
