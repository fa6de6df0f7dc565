/*
 * Builds one pen in a new group and category with an opening stock and one sale, then opens each
 * stock report on it and reads table cells and labelled totals. The movement screen and the stock
 * value report price the closing units at cost, 7 × 40 = 280. The summary, group and category
 * reports instead take the sale amount off the opening value, 400 − 150 = 250. The last test makes
 * its own item and checks that Enter on a filtered row opens that row's sale.
 */
package px.peasx.v20.inv.stock.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.category;
import static px.peasx.v20.inv.InvTestData.field;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.sell;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.text;
import static px.peasx.v20.inv.InvTestData.unique;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.EntryKit;
import px.peasx.v20.pos.entr.ui.Sale;

import testsupport.TestDb;

import uiAction.table.TableRowFilter;

/**
 * Over one item of a new group and category: 10 NOS opening at 40, 3
 * sold today at 50 (the sale takes its amount off the closing value).
 */
class StockReportsTest {

    static String tag;
    static long group, category, pen;

    @BeforeAll
    static void data() {
        TestDb.use();
        tag = unique("RPT");
        group = category("STATIONERY " + tag, 1);
        category = category("PENS " + tag, group);
        pen = item("PEN " + tag, group, category, "", 0, 40, 50, 10);
        sell(pen, "", 3, 50);
    }

    @Test
    void stockInOutOfAnItem() {
        Stock_IO screen = new Stock_IO(pen);
        JTable t = table(screen);
        assertEquals(1, t.getRowCount());
        assertEquals("SALE", t.getValueAt(0, 4));
        // One sale row: 3 NOS at 50 is 150.00; the opening 10 NOS at 40 is 400.00, and 10 − 3
        // leaves 7 NOS.
        assertEquals("3 NOS", t.getValueAt(0, 9));
        assertEquals("150.00", t.getValueAt(0, 10));
        assertEquals("10 NOS", text(screen, "OPENING"));
        assertEquals("400.00", text(screen, "OPENING VALUE"));
        assertEquals("3 NOS", text(screen, "OUTWARD"));
        assertEquals("150.00", text(screen, "OUTWARD VALUE"));
        assertEquals("7 NOS", text(screen, "CLOSING"));
        assertEquals("280.00", text(screen, "CLOSING VALUE"));
    }

    @Test
    void stockSummaryOfEachItem() {
        JTable t = table(new Stock_Summary());
        int r = row(t, 1, "PEN " + tag);
        assertTrue(r >= 0);
        // Columns 2–3 hold the opening figures, 6–7 the outward and 8–9 the closing.
        assertEquals("10 NOS", t.getValueAt(r, 2));
        assertEquals("400.00", t.getValueAt(r, 3));
        assertEquals("3 NOS", t.getValueAt(r, 6));
        assertEquals("150.00", t.getValueAt(r, 7));
        assertEquals("7 NOS", t.getValueAt(r, 8));
        assertEquals("250.00", t.getValueAt(r, 9));
    }

    @Test
    void stockValueAtCostSalePriceAndMrp() {
        JTable t = table(new Stock_Values());
        int r = row(t, 2, "PEN " + tag);
        assertTrue(r >= 0);
        // Seven units are priced three ways: 280.00, 350.00 and 420.00 are 7 × 40, 7 × 50 and 7 ×
        // 60.
        assertEquals("7", t.getValueAt(r, 7));
        assertEquals("280.00", t.getValueAt(r, 8));
        assertEquals("350.00", t.getValueAt(r, 9));
        assertEquals("420.00", t.getValueAt(r, 10));
    }

    @Test
    void closingStockByGroupAndItsItems() {
        JTable t = table(new ClStk_GroupSummary());
        int r = row(t, 1, "STATIONERY " + tag);
        assertTrue(r >= 0);
        // The group holds one item worth 250.00; its detail screen lists the pen at rate 40.00
        // with the same total.
        assertEquals("1", t.getValueAt(r, 2));
        assertEquals("250.00", t.getValueAt(r, 3));

        ClStk_GroupDetail detail = new ClStk_GroupDetail(group, "STATIONERY " + tag);
        JTable d = table(detail);
        assertEquals(1, d.getRowCount());
        assertEquals("7 NOS", d.getValueAt(0, 4));
        assertEquals("40.00", d.getValueAt(0, 5));
        assertEquals("250.00", text(detail, "CLOSING VALUE"));
    }

    @Test
    void closingStockOfACategory() {
        ClStk_CategoryDetail screen = new ClStk_CategoryDetail();
        // Selects the combo entry whose id is the new category, after which the table holds that
        // category's items.
        for (int i = 0; i < screen.CB_Category.getItemCount(); i++) {
            if (screen.CB_Category.getItemAt(i).getId() == category) {
                screen.CB_Category.setSelectedIndex(i);
            }
        }
        JTable t = table(screen);
        assertEquals(1, t.getRowCount());
        assertEquals("PEN " + tag, t.getValueAt(0, 2));
        assertEquals("250.00", t.getValueAt(0, 6));
        assertEquals("1 Items", text(screen, "ITEMS"));

        // The refill's name also contains the search text but lies in another category. Only the
        // pen remains after the lower-case search, so the search ignores case and keeps to the
        // chosen category.
        long other = category("OTHER " + tag, 1);
        item("PEN " + tag + " REFILL", other, other, "", 0, 5, 8, 4);
        field(screen).setText("pen " + tag);
        screen.hack.Search();
        assertEquals(1, t.getRowCount());
        assertEquals("PEN " + tag, t.getValueAt(0, 2));
    }

    /**
     * Enter on the one row the search leaves opens that row's sale, not the first of the list.
     */
    @Test
    void enterOnASearchedRowOpensItsSale() {
        // Two sales of 1 and 2 NOS give two rows; the filter leaves only the second, so opening
        // the list's first row would show the wrong voucher.
        long cup = item(unique("CUP"), 2, 3, "", 0, 10, 20, 10);
        sell(cup, "", 1, 20);
        sell(cup, "", 2, 20);
        Stock_IO screen = new Stock_IO(cup);
        JDesktopPane desk = new JDesktopPane();
        // The screen sits in a desktop so the sale it opens joins it; the sale is whichever frame
        // is not the screen.
        desk.add(screen);
        JTable t = table(screen);
        new TableRowFilter(t).filter("2 NOS");
        assertEquals(1, t.getRowCount());
        t.setRowSelectionInterval(0, 0);
        t.getActionMap().get("ENTER").actionPerformed(null);
        EntryKit.flush();
        JInternalFrame sale = desk.getAllFrames()[desk.getAllFrames()[0] == screen ? 1 : 0];
        assertTrue(sale instanceof Sale);
        // Column 6 of the filtered row holds the voucher number that the opened sale's label must
        // show.
        assertTrue(shows(sale, "VOUCHER NO : " + t.getValueAt(0, 6)));
    }

    /**
     * Searches depth first for a JLabel whose text equals text. Since && binds tighter than ||,
     * every other container is searched in turn.
     */
    static boolean shows(Container c, String text) {
        for (Component comp : c.getComponents()) {
            if (comp instanceof JLabel && text.equals(((JLabel) comp).getText())
                    || comp instanceof Container && shows((Container) comp, text)) {
                return true;
            }
        }
        return false;
    }
}
