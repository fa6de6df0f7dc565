/*
 * Shows expired batches through All__Items__Expired, which fills the table, runs the search and
 * handles the shortcut keys. This frame sets the columns and the key hint, wires the search box,
 * and forwards print and export to the helper.
 */
package px.peasx.v20.inv.master.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.inv.master.utils.All__Items__Expired;

/**
 * The batches whose expiry date has passed. Enter opens the stock in/out of the fiscal year, P / B
 * the batch, S the stock of the item; typing searches every item.
 */
public class All_Items_Expired extends ReportFrame {

    public All_Items_Expired() {
        super("ITEM LIST | EXPIRED", false, "ID", "ITEM CODE", "ITEM NAME", "HSN CODE", "BATCH NO", "EXP DATE",
                "PRICE", "STOCK");
        BtnView.setVisible(false);
        L_Keys.setText("ENTER = STOCK I/O   P/B = BATCH   S = STOCK   F3 = SEARCH   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new All__Items__Expired(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(TF_Search, L_TotalItems);
        hack.loadAll();
        hack.setShortCuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter are left to the table keys and do not reload the list.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
                        // An empty search returns to the full expired list; any other text is
                        // upper-cased and searched.
                        hack.loadAll();
                    } else {
                        hack.LoadSearch(text);
                    }
                }
            }
        });
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    All__Items__Expired hack;
    JLabel L_TotalItems = total("TOTAL ITEMS");
}
