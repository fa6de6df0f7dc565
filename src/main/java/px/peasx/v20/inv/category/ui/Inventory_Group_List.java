package px.peasx.v20.inv.category.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import pos.ui.common.ReportFrame;

import px.peasx.v20.inv.category.util.ListUtils_Group;
import px.peasx.v20.inv.category.util.Popup__GroupList;

import uistyle.table.style.TableStyle;

/**
 * The item groups. Enter opens the items of a group, Ctrl+Enter edits it, F2 adds one, C opens the
 * categories, Delete retires one; the right-click menu views or adds categories, edits, deletes.
 */
public class Inventory_Group_List extends ReportFrame {

    public Inventory_Group_List() {
        super("ITEM GROUPS", false, "ID", "SL NO", "GROUP NAME", "SUPPLY TYPE", "MAINTAIN STOCK");
        BtnPrint.setVisible(false);
        L_Keys.setText("ENTER = ITEMS   CTRL+ENTER = EDIT   F2 = NEW GROUP   C = CATEGORIES   DELETE = REMOVE"
                + "   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        // The helper is created and given the table before loadGroups and setupShorcuts run,
        // because both read the table, model and label that setupUI stores.
        hack = new ListUtils_Group(this);
        hack.setupUI(Tbl_Table, TF_Search, total("GROUPS"));
        // Column 0 holds the id that delete and the popup read back, so it stays in the model and
        // is only hidden from view.
        new TableStyle(Tbl_Table).HideColumn(0);
        hack.loadGroups();
        hack.setupShorcuts();
        Tbl_Table.setComponentPopupMenu(new Popup__GroupList(this, Tbl_Table, false));
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter are skipped so moving into the table or opening a group does not
                // re-run the search and rebuild the rows.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    hack.searchGroup();
                }
            }
        });
    }

    @Override
    protected void load() {
        hack.loadGroups();
    }

    ListUtils_Group hack;
}
