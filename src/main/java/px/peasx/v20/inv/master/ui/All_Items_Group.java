/*
 * Reuses the All__Items helper of the full item list but fills it by group. It overrides load so
 * the group query and the count label are always set together. A non-empty search uses the
 * helper's item search and sets the count from the table model.
 */
package px.peasx.v20.inv.master.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.inv.master.utils.All__Items;

/**
 * The items of one group (Enter on the group list), with the keys of the item list. Typing
 * searches every item by code or name; clearing the search shows the group again.
 */
public class All_Items_Group extends ReportFrame {

    public All_Items_Group(long groupId, String name) {
        super("ITEM LIST | " + name, false, All_Items.COLUMNS);
        this.groupId = groupId;
        BtnView.setVisible(false);
        L_Keys.setText(All_Items.KEYS);
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new All__Items(this);
        hack.setupTable(Tbl_Table);
        // The helper is given the count label, but this frame also writes the count itself after
        // each load and search.
        hack.setupUI(TF_Search, L_TotalItems);
        // Goes through the overridden load so the group rows and the count are set together.
        load();
        hack.setShortCuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
                        load();
                    } else {
                        hack.LoadSearch(text);
                        // The label counts the rows of the table model after the search, so it
                        // follows the results.
                        L_TotalItems.setText("" + model.getRowCount());
                    }
                }
            }
        });
    }

    @Override
    protected void load() {
        hack.LoadByGroup(groupId);
        L_TotalItems.setText("" + model.getRowCount());
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    long groupId;
    All__Items hack;
    JLabel L_TotalItems = total("TOTAL ITEMS");
}
