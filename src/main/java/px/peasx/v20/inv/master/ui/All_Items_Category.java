package px.peasx.v20.inv.master.ui;

import inventory.hack.master.All__Items__Category;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import uistyle.table.style.TableStyle;

/**
 * The items of one category (Enter on the category list). Typing searches every item by code or
 * name; F5 shows the category again. Enter opens stock in/out, Ctrl+Enter the item, P / B the
 * batch, S the stock of the item.
 */
public class All_Items_Category extends ReportFrame {

    public All_Items_Category(long categoryId, String name) {
        super("ITEM LIST | " + name, false, All_Items.COLUMNS);
        this.categoryId = categoryId;
        BtnView.setVisible(false);
        // The replace finds nothing, and the label keeps the O entry, if the text in
        // All_Items.KEYS changes.
        L_Keys.setText(All_Items.KEYS.replace("O = OPENING STOCK", "S = STOCK"));
        LoadDefault(name);
    }

    private void LoadDefault(String name) {
        hack = new All__Items__Category(this);
        hack.setName(name);
        hack.setupTable(Tbl_Table);
        new TableStyle(Tbl_Table).HideColumn(All__Items__Category.TCOL_INV_ID);
        hack.setupUI(TF_Search, L_TotalItems);
        hack.LoadByCategory(categoryId);
        hack.setShortCuts();
        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Down and Enter do not reload, so moving into the table keeps its rows and
                // selection.
                if (e.getKeyCode() != KeyEvent.VK_DOWN && e.getKeyCode() != KeyEvent.VK_ENTER) {
                    String text = TF_Search.getText().trim().toUpperCase();
                    if (text.isEmpty()) {
                        // An empty search goes back to this category only; any text searches every
                        // item.
                        hack.LoadByCategory(categoryId);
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

    long categoryId;
    All__Items__Category hack;
    JLabel L_TotalItems = total("TOTAL ITEMS");
}
