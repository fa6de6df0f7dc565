/*
 * Lists the closing stock of each item and batch, with its purchase, sale and MRP value, through a
 * Utils__Stock_Values controller. After each load, count hands all four total labels to the
 * controller to fill. The search field does not filter rows already loaded. Each key release
 * reloads from the controller: every row when the field is empty, the matching rows otherwise.
 */
package px.peasx.v20.inv.stock.reports;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * The closing stock of each item and batch valued at cost, sale price and MRP, and their totals.
 * Enter opens stock in/out, Ctrl+Enter the item, P the batch prices, S the item's stock.
 */
public class Stock_Values extends ReportFrame {

    public Stock_Values() {
        super("STOCK VALUE", false, "ID", "ITEM CODE", "ITEM NAME", "MOU", "HSN CODE", "BATCH NO", "MRP", "STOCK",
                "PURCHASE VALUE", "SALE VALUE", "MRP VALUE");
        BtnView.setVisible(false);
        L_Keys.setText("ENTER = STOCK I/O   CTRL+ENTER = ITEM   P = PRICES   S = STOCK   F3 = SEARCH   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Utils__Stock_Values(this);
        hack.setupTable(Tbl_Table);
        new TableStyle(Tbl_Table).HideColumn(0);
        // setupUI gets only the item and purchase labels; count passes all four.
        hack.setupUI(TF_Search, L_TotalItem, L_PurchaseValue);
        hack.LoadAll();
        count();
        hack.Shortcuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter do not reload, so moving into the table or opening a row leaves
                // the rows as they are.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    // The text is trimmed and upper-cased, so " abc " is searched as "ABC".
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
                        hack.LoadAll();
                    } else {
                        hack.LoadSearch(text);
                    }
                    // The totals are refreshed after every reload, whether that was a full load or
                    // a search.
                    count();
                }
            }
        });
    }

    private void count() {
        hack.InventoryCount(L_TotalItem, L_PurchaseValue, L_SaleValue, L_MrpValue);
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    Utils__Stock_Values hack;
    /**
     * These labels come from field initializers, which run after the super constructor and before
     * the constructor body. So they already exist when LoadDefault passes them on.
     */
    JLabel L_TotalItem = total("ITEMS");
    JLabel L_PurchaseValue = total("PURCHASE VALUE");
    JLabel L_SaleValue = total("SALE VALUE");
    JLabel L_MrpValue = total("MRP VALUE");
}
