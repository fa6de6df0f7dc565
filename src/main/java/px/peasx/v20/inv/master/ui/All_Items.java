package px.peasx.v20.inv.master.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.v20.inv.master.utils.All__Items;

/**
 * Every item with its code, HSN, group, category, batch, price and stock. Typing searches by code
 * or name; Enter opens the item's stock in/out, Ctrl+Enter the item, P / B its batch, O its
 * opening stock.
 */
public class All_Items extends ReportFrame {

    public All_Items() {
        super("ITEM LIST", false, COLUMNS);
        BtnView.setVisible(false);
        L_Keys.setText(KEYS);
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new All__Items(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(TF_Search, L_TotalItems);
        hack.LoadAll();
        // The total comes from a count query, so it stays fixed while searching.
        hack.InventoryCount();
        hack.setShortCuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter are skipped so that moving into or acting on the table does not
                // reload it.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
                        // Clearing the search loads the latest items through Load, not the full
                        // list from LoadAll.
                        hack.Load();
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

    /**
     * The order must match the row array built in All__Items.PopulateTable.
     */
    static final String[] COLUMNS = {"ID", "ITEM CODE", "ITEM NAME", "HSN CODE", "GROUP", "CATEGORY", "BATCH NO",
        "PRICE", "STOCK"};
    /**
     * All_Items_Category replaces the exact text "O = OPENING STOCK" here, so that wording must
     * stay the same.
     */
    static final String KEYS = "ENTER = STOCK I/O   CTRL+ENTER = EDIT   P/B = BATCH   O = OPENING STOCK   F3 = SEARCH"
            + "   F5 = RELOAD";
    All__Items hack;
    JLabel L_TotalItems = total("TOTAL ITEMS");
}
