/*
 * Drives an inventory group list window. setupUI stores the table, search field and count label.
 * loadGroups or searchGroup fill list and redraw the table. setupShorcuts binds keys to open a
 * group's items, edit, add, search, refresh, delete, and open the category list. setupUI must run
 * first, since every other method uses the stored table, model, label and field. Table row n
 * always matches list.get(n), because both are filled in the same loop.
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
import px.peasx.v20.inv.category.entr.Inventory_Group_Add;
import px.peasx.v20.inv.category.ui.Inventory_Category_List;
import px.peasx.v20.inv.master.ui.All_Items_Group;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class ListUtils_Group {

    public ListUtils_Group(JInternalFrame frame) {
        this.frame = frame;
    }

    TableStyle ts;
    JLabel L_TotalItem;
    /**
     * Holds the groups from the last load or search in display order; the Enter handlers read ids
     * and names from it by table row index.
     */
    ArrayList<InvCategory> list;
    JTextField TF_Search;
    JTable table;
    DefaultTableModel model;
    boolean isCategory;
    /**
     * Parent window handed to WindowOpener for every screen opened from here.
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

    public void loadGroups() {
        list = new CategoryList().loadGroup().getList();
        loadTable();
    }

    public void searchGroup() {
        // The search text is upper-cased before the query, so typing "mil" searches for "MIL". The
        // matches replace list entirely.
        list = new CategoryList().loadGroupSearch(TF_Search.getText().toUpperCase()).getList();
        loadTable();
    }

    private void loadTable() {

        // Clearing first makes each load or search replace the rows instead of adding to them.
        ts.ClearRows();

        // Column 0 holds the database id and column 1 a 1-based serial. Unlike the category list
        // there is no group-name column, so each row has five values.
        int i = 1;
        for (InvCategory item : list) {

            model.addRow(new Object[]{
                item.getId(),
                String.valueOf(i),
                item.getCategoryName(),
                item.getSupplyType(),
                item.getMaintainStock()

            });

            i++;

        }
        // The label shows the number of groups loaded; after a search this is the match count, not
        // the total.
        L_TotalItem.setText(list.size() + "");
    }

    public void setupShorcuts() {

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                // Enter opens the items of the selected group, using the id and name held in list
                // at that row.
                long id = list.get(row).getId();
                String name = list.get(row).getCategoryName();
                new WindowOpener(frame).OpenDown(new All_Items_Group(id, name));

            }
        });

        // Ctrl+Enter opens the group form loaded with the selected id for editing; addNew opens a
        // blank one.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                long id = list.get(row).getId();
                new WindowOpener(frame).OpenDown(new Inventory_Group_Add(id));

            }
        });

        Action addNew = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).OpenDown(new Inventory_Group_Add());
            }
        };

        // F3 moves focus to the search field, so searching needs no mouse.
        new WinKeys(frame).setKey(KeyEvent.VK_F3, "F3").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                TF_Search.grabFocus();
            }
        });

        // Plain C, with no modifier, opens the category list unless the search field has focus.
        new WinKeys(frame).setKey(KeyEvent.VK_C, "C").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (TF_Search.isFocusOwner()) {
                    return;
                }
                new WindowOpener(frame).OpenDown(new Inventory_Category_List());
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_F5, "F5").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // F5 reloads all groups and drops any search filter shown before.
                loadGroups();
            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Of Yes, No and Cancel, only Yes leads to the delete.
                int ans = JOptionPane.showConfirmDialog(null, "Inventory Group will be deleted. Proceed?");

                if (ans == JOptionPane.YES_OPTION) {

                    // The id is read from column 0 of the selected table row, and the row goes
                    // from the table only if delete returns true.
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

        // addNew is bound on both the window and the table, so F2 opens a blank group form from
        // either.
        new WinKeys(frame).setKey(KeyEvent.VK_F2, "F2").setAction(addNew);
        new TableKeys(table).setKey(KeyEvent.VK_F2, "F2").setAction(addNew);

        WinActions wAction = new WinActions(frame);
        wAction.setFocusOnSearch(TF_Search);
        wAction.setFocusOnTable(table);

    }

    DecimalFormat df = new DecimalFormat("0.00");

}
