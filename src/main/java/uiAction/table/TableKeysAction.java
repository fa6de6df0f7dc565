package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Table keys through TableKeys with plain callbacks. A null callback makes the key do nothing on
 * the table (an entry that may not be edited blocks Enter and Delete so).
 */
public class TableKeysAction {

    JTable table;

    public TableKeysAction(JTable table) {
        this.table = table;
    }

    public void setENTER(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_ENTER, onKey);
    }

    public void setCtrlENTER(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, onKey);
    }

    public void setDELETE(OnTableKey onKey) {
        runOnKey(KeyEvent.VK_DELETE, onKey);
    }

    public void runOnKey(int keyCode, OnTableKey onKey) {
        runOnKey(keyCode, 0, onKey);
    }

    public void runOnKey(int keyCode, int modifiers, OnTableKey onKey) {
        // The key stroke's own text is the name, such as "ctrl pressed ENTER", so a later binding
        // of the same stroke replaces this one.
        String name = KeyStroke.getKeyStroke(keyCode, modifiers).toString();
        new TableKeys(table).setKey(keyCode, modifiers, name).setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A null callback still binds the key, taking it away from the table.
                if (onKey != null) {
                    onKey.run();
                }
            }
        });
    }
}
