/*
 * Binds Enter-based keys on a table so that they open a window for the item in the selected row,
 * reading the item id from the given column. openItemEdit and openIO both parse that cell's text
 * as a long and open the new window below the parent frame through WindowOpener.
 */
package inventory.hack.kb;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JTable;

import px.peasx.v20.inv.master.entr.Inventory_Updater;
import px.peasx.v20.inv.stock.reports.Stock_IO;

import uiAction.table.TableKeys;
import uiAction.win.WindowOpener;

public class TableActions {

    JInternalFrame frame;
    JTable table;

    public TableActions(JTable table, JInternalFrame parentFrame) {
        this.table = table;
        this.frame = parentFrame;
    }

    /**
     * Ctrl+Enter opens Inventory_Updater for the selected row's item id. A row must be selected,
     * because getSelectedRow returns -1 when none is.
     */
    public void openItemEdit(final int colItemId) {
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK, "CTRL_ENTER")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), colItemId).toString());
                        new WindowOpener(frame).OpenDown(new Inventory_Updater(itemId));
                    }
                });
    }

    /**
     * Plain Enter opens the Stock_IO view for the item id read from the same kind of column.
     */
    public void openIO(final int colItemId) {
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER")
                .setAction(new AbstractAction() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        long itemId = Long.parseLong(table.getValueAt(table.getSelectedRow(), colItemId).toString());
                        new WindowOpener(frame).OpenDown(new Stock_IO(itemId));
                    }
                });
    }

    public void openPriceEdit(final int colItemId, final int batchNo) {
    }

}
