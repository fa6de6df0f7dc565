/*
 * Sends key presses to a JTable through its own key processing, with no window shown. The tests
 * check the Enter binding of TableKeysAction and TableKeys, and that a null action blocks Enter.
 * They also check TableRowFilter and the cell reads of TableStyle, which must go through the view
 * when a column is hidden or rows are filtered out.
 */
package uiAction.table;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

import uistyle.table.style.TableStyle;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Keys bound on a list table, and its search filter. No window is shown.
 */
class TableKeysTest {

    /**
     * A table that can be sent a key press as the keyboard would.
     */
    static class Table extends JTable {

        Table(DefaultTableModel model) {
            super(model);
        }

        /**
         * processKeyEvent runs the table's key bindings directly, so no focus or visible window is
         * needed.
         */
        void press(int keyCode, int modifiers) {
            processKeyEvent(new KeyEvent(this, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
        }
    }

    /**
     * Two names contain SUGAR, and SALT has an empty amount to test the read of a blank number.
     */
    DefaultTableModel model = new DefaultTableModel(
            new Object[][]{{"11", "SUGAR", "12.50"}, {"12", "SALT", ""}, {"13", "BROWN SUGAR", "-3.00"}},
            new Object[]{"ID", "NAME", "AMOUNT"});
    Table table = new Table(model);

    @Test
    void enterRunsTheBoundActionInsteadOfMovingDownAndTheLastBindingWins() {
        AtomicInteger first = new AtomicInteger();
        AtomicInteger second = new AtomicInteger();
        table.setRowSelectionInterval(0, 0);

        new TableKeysAction(table).setENTER(first::incrementAndGet);
        table.press(KeyEvent.VK_ENTER, 0);
        assertEquals(1, first.get());
        // The default Enter of JTable moves the selection to the next row, so row 0 still being
        // selected shows that the bound action ran instead.
        assertEquals(0, table.getSelectedRow());

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                second.incrementAndGet();
            }
        });
        table.press(KeyEvent.VK_ENTER, 0);
        // Ctrl+Enter is a different key stroke, so the plain-Enter binding must not fire for it;
        // second stays at 1.
        table.press(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
        assertEquals(1, first.get());
        assertEquals(1, second.get());
    }

    @Test
    void aNullActionBlocksTheKey() {
        table.setRowSelectionInterval(0, 0);
        // With a null action, Enter is still consumed: the selection does not move down.
        new TableKeysAction(table).runOnKey(KeyEvent.VK_ENTER, null);
        table.press(KeyEvent.VK_ENTER, 0);
        assertEquals(0, table.getSelectedRow());
    }

    @Test
    void filterKeepsRowsWithTheTextAndCellsReadThroughTheView() {
        TableStyle ts = new TableStyle(table);
        // Hiding column 0 leaves it in the model, where getLong still finds the ID.
        ts.HideColumn(0);

        new TableRowFilter(table).filter("SUGAR");
        assertEquals(2, table.getRowCount());
        // After the filter, view row 1 is BROWN SUGAR, so its ID reads as 13 and its amount as
        // -3.00.
        assertEquals(13, ts.getLong(1, 0));
        assertEquals("-3.00", ts.getBigDecimal(1, 2).toPlainString());

        // The filter is case-sensitive: "sugar" matches none of the upper-case names.
        new TableRowFilter(table).filter("sugar");
        assertEquals(0, table.getRowCount());

        new TableRowFilter(table).filter("");
        assertEquals(3, table.getRowCount());
        // An empty filter brings back all rows; row 1 is SALT, and its blank amount reads as zero.
        assertEquals(0, ts.getBigDecimal(1, 2).signum());
        assertEquals(3, model.getRowCount());

        // Filtering never removed model rows; ClearRows then empties the table.
        ts.ClearRows();
        assertEquals(0, table.getRowCount());
    }
}
