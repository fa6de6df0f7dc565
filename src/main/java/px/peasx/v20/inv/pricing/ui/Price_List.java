/*
 * Lists prices through Utils__Price__List, which loads the rows, counts the items and handles the
 * shortcut keys. The frame sets ten columns, hides the first one (ID), and forwards search, print
 * and export to the helper.
 */
package px.peasx.v20.inv.pricing.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import pos.ui.common.ReportFrame;

import px.peasx.v20.inv.pricing.utils.Utils__Price__List;

import uistyle.table.style.TableStyle;

/**
 * The prices of every item and batch: MRP, tax, cost and price without and with tax. Enter edits
 * the batch prices, Ctrl+Enter the item, D the retail discount, S shows the item's stock.
 */
public class Price_List extends ReportFrame {

    public Price_List() {
        super("PRICE LIST", false, "ID", "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "TAX", "COST", "PRICE",
                "PURCHASE PRICE", "SALE PRICE");
        BtnView.setVisible(false);
        L_Keys.setText("ENTER = PRICES   CTRL+ENTER = ITEM   D = DISCOUNT   S = STOCK   F3 = SEARCH   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Utils__Price__List(this);
        hack.setupTable(Tbl_Table);
        // Column 0 is the ID; it stays in the model but is hidden from view.
        new TableStyle(Tbl_Table).HideColumn(0);
        hack.setupUI(TF_Search);
        hack.LoadAll();
        // The count label is made here and handed to the helper; the frame keeps no reference to
        // it.
        hack.InventoryCount(total("TOTAL ITEMS"));
        hack.setShortCuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter do not reload; any other key release reloads everything when the
                // search is empty, or else searches the upper-cased text.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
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

    Utils__Price__List hack;
}
