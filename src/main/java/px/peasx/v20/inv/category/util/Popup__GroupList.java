/*
 * Builds a right-click menu for a group or category table, and the constructor flag picks the
 * items. Category mode shows View Items, Edit and Delete. Group mode shows View Categories,
 * AddCategory, Edit and Delete. init creates and adds the items, then loadActions attaches
 * listeners to all five, including the two left off the menu in the current mode. Every action
 * that needs a record reads its id from column 0 of the table's selected row.
 */
package px.peasx.v20.inv.category.util;

import globals.WindowOpen;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.invdb.category.CategorySave;
import px.peasx.v20.inv.category.entr.Inventory_Category_Add;
import px.peasx.v20.inv.category.entr.Inventory_Group_Add;
import px.peasx.v20.inv.category.ui.Inventory_Category_List;

import uiAction.win.WindowOpener;

public class Popup__GroupList extends JPopupMenu {

    /**
     * Fixed at construction; it chooses both the items that appear and the form or prompt that
     * Edit and Delete use.
     */
    boolean isCategory;
    JTable table;
    JInternalFrame frame;
    JMenuItem ViewCategory;
    JMenuItem AddCategory;
    JMenuItem ViewItems;
    JMenuItem Edit;
    JMenuItem Delete;

    public Popup__GroupList(JInternalFrame frame, JTable table, boolean isCateg) {
        this.table = table;
        this.frame = frame;
        this.isCategory = isCateg;
        init();
        loadActions();
    }

    private void init() {

        ViewCategory = new JMenuItem("View Categories");
        AddCategory = new JMenuItem("AddCategory");
        ViewItems = new JMenuItem("View Items");
        Edit = new JMenuItem("Edit");
        Delete = new JMenuItem("Delete");

        // Every item shares one plain 14-point font and a 5-pixel margin on each side.
        Font f = new Font("Tahoma", Font.PLAIN, 14);
        Insets i = new Insets(5, 5, 5, 5);

        ViewCategory.setFont(f);
        AddCategory.setFont(f);
        ViewItems.setFont(f);
        Edit.setFont(f);
        Delete.setFont(f);

        ViewCategory.setMargin(i);
        AddCategory.setMargin(i);
        ViewItems.setMargin(i);
        Edit.setMargin(i);
        Delete.setMargin(i);

        // The order of the add calls is the order of the items in the menu, with Edit and Delete
        // always last.
        if (isCategory) {
            add(ViewItems);
        } else {
            add(ViewCategory);
            add(AddCategory);
        }
        add(Edit);
        add(Delete);

    }

    private void loadActions() {

        ViewCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The group id from column 0 of the selected row opens a category list filtered to
                // that group.
                long group = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

                new WindowOpener(frame).Open(new Inventory_Category_List(group));

            }
        });

        AddCategory.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame).Open(new Inventory_Category_Add());
            }
        });

        ViewItems.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // View Items only shows a message and opens no window.
                JOptionPane.showMessageDialog(null, "Available in premium version only");
            }
        });

        Edit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The mode picks the group or category form, and both open through WindowOpen on
                // the frame's desktop pane rather than through WindowOpener.
                if (isCategory) {

                    Inventory_Category_Add add = new Inventory_Category_Add(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
                    new WindowOpen().openDown(add, frame.getDesktopPane());

                } else {

                    Inventory_Group_Add add = new Inventory_Group_Add(Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString()));
                    new WindowOpen().openDown(add, frame.getDesktopPane());

                }

            }
        });

        Delete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int ans;

                if (isCategory) {
                    // The prompt names a category or a group to match the mode.
                    ans = JOptionPane.showConfirmDialog(null, "Inventory Category will be deleted. Proceed?");
                } else {
                    ans = JOptionPane.showConfirmDialog(null, "Inventory Group will be deleted. Proceed?");
                }

                // Any other answer leaves the data alone.
                if (ans == JOptionPane.YES_OPTION) {

                    // The table row is removed only when delete returns true for the selected id.
                    if (new CategorySave().delete(getSelectedId())) {
                        DefaultTableModel mdl = (DefaultTableModel) table.getModel();
                        mdl.removeRow(table.getSelectedRow());
                    }
                }

            }
        });

    }

    /**
     * Parses the value in column 0 of the selected row, so a cell holding 42 gives 42L.
     */
    private long getSelectedId() {
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }

}
