package uiAction.win;

import inventory.hack.kb.WinActions;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The usual shortcuts of a list window, bound through WinKeys: F3 search, Ctrl+Space / Down table,
 * Ctrl+D dates, F5 reload, Ctrl+P print, Ctrl+E export, and any other key with runOnKey. The
 * search and table keys are those of inventory.hack.kb.WinActions, which holds that logic.
 */
public class WinKeysAction {

    JInternalFrame frame;

    public WinKeysAction(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setFocusOnSearch(JTextField tfSearch) {
        // Each call makes a new helper. The binding lives in the frame's maps, not in the helper.
        new WinActions(frame).setFocusOnSearch(tfSearch);
    }

    public void setFocusOnTable(JTable table) {
        new WinActions(frame).setFocusOnTable(table);
    }

    /**
     * Ctrl+D puts the caret in the first date of the window's duration, its text selected.
     */
    public void setFocusDuration(JXDatePicker dateFrom) {
        runOnKey(KeyEvent.VK_D, KeyEvent.CTRL_DOWN_MASK, "CTRL_D", () -> {
            dateFrom.getEditor().grabFocus();
            dateFrom.getEditor().selectAll();
        });
    }

    public void setF5(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_F5, "F5", onKey);
    }

    public void setCtrlP(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_P, KeyEvent.CTRL_DOWN_MASK, "CTRL_P", onKey);
    }

    public void setCtrlE(OnWinKey onKey) {
        runOnKey(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK, "CTRL_E", onKey);
    }

    public void runOnKey(int keyCode, String name, OnWinKey onKey) {
        runOnKey(keyCode, 0, name, onKey);
    }

    /**
     * The name is the action-map key. Two keys bound under one name both run whichever action was
     * put last.
     */
    public void runOnKey(int keyCode, int modifiers, String name, OnWinKey onKey) {
        new WinKeys(frame).setKey(keyCode, modifiers, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This runs on the event thread, so onKey may touch Swing components directly.
                onKey.run();
            }
        });
    }
}
