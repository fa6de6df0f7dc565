/*
 * Drives a category list window. setupUI stores the table, search field and count label, and
 * clears the rows. loadCategory fetches categories, with or without a group filter, into list and
 * redraws the table. setupShorcuts binds keys to open items, edit, add, refresh, search and
 * delete. setupUI must run before any load or key binding, because all of them use the fields it
 * sets. list and the table rows are filled in the same order, so table row n maps to list.get(n).
 */
package px.peasx.v20.inv.category.util;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import inventory.hack.kb.WinActions;

import px.peasx.invdb.category.CategoryList;
import px.peasx.invdb.category.CategorySave;
import px.peasx.models.inv.InvCategory;
import px.peasx.v20.inv.category.entr.Inventory_Category_Add;
import px.peasx.v20.inv.master.ui.All_Items_Category;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class ListUtils_Category {

    public ListUtils_Category(JInternalFrame frame) {
        this.frame = frame;
    }

    TableStyle ts;
    JLabel L_TotalItem;
    /**
     * Holds the rows from the last load in display order; the Enter handlers index it by the
     * selected table row.
     */
    ArrayList<InvCategory> list;
    JTextField TF_Search;
    JTable table;
    DefaultTableModel model;

    /**
     * Parent window that WindowOpener uses for every screen opened from this list.
     */
    JInternalFrame frame;

    public void setupUI(JTable table, JTextField TF_Search, JLabel l_total) {
        this.table = table;
        this.model = (DefaultTableModel) table.getModel();
        this.TF_Search = TF_Search;
        this.L_TotalItem = l_total;

        ts = new TableStyle(table);
        ts.changeHeader();
        ts.ClearRows();
    }

    public void loadCategory() {
        // Replaces list with the result of the unfiltered category query and redraws the table.
        list = new CategoryList().loadCategory().getList();
        loadTableCategory();
    }

    public void loadCategory(long groupId) {
        // Same as the unfiltered load, but the query is limited to the given group id.
        list = new CategoryList().loadCategory(groupId).getList();
        loadTableCategory();
    }

    private void loadTableCategory() {

        // Clearing first makes a reload replace the rows rather than append to them.
        ts.ClearRows();

        // Column 0 gets the database id and column 1 a 1-based serial, so the third category shows
        // "3" whatever its id.
        int i = 1;
        for (InvCategory item : list) {

            model.addRow(new Object[]{
                item.getId(),
                String.valueOf(i),
                item.getCategoryName(),
                item.getGroupName(),
                item.getSupplyType(),
                item.getMaintainStock()

            });

            i++;

        }
        // The count label shows the size of list, so 12 loaded categories display "12".
        L_TotalItem.setText(list.size() + "");
    }

    public void setupShorcuts() {

        // Enter opens the item list of the selected category, passing its id and its name.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                long id = list.get(row).getId();
                String name = list.get(row).getCategoryName();
                new WindowOpener(frame).OpenDown(new All_Items_Category(id, name));

            }
        });

        // Ctrl+Enter opens the entry form loaded with the selected category's id for editing,
        // while addNew opens a blank form.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                long id = list.get(row).getId();
                new WindowOpener(frame).OpenDown(new Inventory_Category_Add(id));

            }
        });

        // One action object serves F2 both at window level and on the table.
        Action addNew = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Inventory_Category_Add());
            }
        };

        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TF_Search.grabFocus();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // F5 always reloads without a group filter, even when the list was first loaded
                // for one group.
                loadCategory();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Yes, No and Cancel are offered; only Yes goes on to the delete.
                int ans = JOptionPane.showConfirmDialog(null, "Inventory Category will be deleted. Proceed?");

                if (ans == JOptionPane.YES_OPTION) {

                    // The id comes from column 0 of the selected table row, and the row is removed
                    // only when delete returns true.
                    if (new CategorySave().delete(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()))) {
                        int row = table.getSelectedRow();
                        DefaultTableModel mdl = (DefaultTableModel) table.getModel();
                        mdl.removeRow(row);
                        // keep the backing list aligned with the table rows
                        list.remove(row);
                    }
                }

            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_F2, "F2").setAction(addNew);
        // With F2 bound on both the window and the table, the same addNew action runs from either.
        new TableKeys(table).setKey(KeyEvent.VK_F2, "F2").setAction(addNew);

        WinActions wAction = new WinActions(frame);
        wAction.setFocusOnSearch(TF_Search);
        wAction.setFocusOnTable(table);

    }

    DecimalFormat df = new DecimalFormat("0.00");

}
