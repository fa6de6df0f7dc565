/*
 * Locks parts of a voucher entry screen. Text fields and buttons are disabled, and a table has its
 * Enter and Delete keys bound to a null action through TableKeysAction.
 */
package px.peasx.v20.pos.entr.utils;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import uiAction.table.TableKeysAction;

public class POS_RestrictEdit {

    public void blockField(JTextField tf) {
        tf.setEnabled(false);
    }

    public void blockButton(JButton btn) {
        btn.setEnabled(false);
    }

    public void blockTable(JTable tbl) {
        new TableKeysAction(tbl).runOnKey(KeyEvent.VK_ENTER, null);
        new TableKeysAction(tbl).runOnKey(KeyEvent.VK_DELETE, null);
    }

    /**
     * All four parameters are text fields, whatever their names, and each is disabled in turn.
     */
    public void block(
            JTextField tfLedger,
            JTextField tfSearch,
            JTextField btnAddParty,
            JTextField btnMOption
    ) {
        tfLedger.setEnabled(false);
        tfSearch.setEnabled(false);
        btnAddParty.setEnabled(false);
        btnMOption.setEnabled(false);
    }

    JTextField tfLedger;
    JTextField tfSearch;
    JTextField btnAddParty;
    JTextField btnMOption;
}
