/*
 * Builds, once for all tests, two categories and an item with an opening stock of 2 in one of
 * them. It then sells 3 of that item, leaving a balance of -1. Three stock screens are checked
 * against that one sale: the negative stock list, stock in and out by category, and an item's own
 * batch stock.
 */
package inventory.ui.stock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.category;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.sell;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.text;
import static px.peasx.v20.inv.InvTestData.unique;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import styles.ComboBoxItem;

import testsupport.TestDb;

/**
 * Over a category with one item sold beyond its stock.
 */
class StockScreensTest {

    /**
     * Shared by every test and set only in data, so the tests read the same rows whatever order
     * they run in.
     */
    static String tag;
    static long category, empty, lamp;

    @BeforeAll
    static void data() {
        TestDb.use();
        tag = unique("STK");
        category = category("LIGHTS " + tag, 2);
        // A second category that gets no items, used to check that the screen clears its totals.
        empty = category("FANS " + tag, 2);
        lamp = item("LAMP " + tag, 2, category, "", 0, 30, 45, 2);
        // Selling 3 against an opening 2 makes the balance 2 - 3 = -1.
        sell(lamp, "", 3, 45);
    }

    @Test
    void negativeStockListsTheOversoldItem() {
        Negative_Stock screen = new Negative_Stock();
        JTable t = table(screen);
        int r = row(t, 1, "LAMP " + tag);
        assertTrue(r >= 0);
        assertEquals("2 NOS", t.getValueAt(r, 2));
        assertEquals("3 NOS", t.getValueAt(r, 4));
        // The balance column shows opening minus outward: 2 - 3 = -1.
        assertEquals("-1 NOS", t.getValueAt(r, 5));
        // Turning on the negative-only filter still keeps the lamp, because its balance is below
        // zero.
        screen.CK_NegativeOnly.doClick();
        assertTrue(row(t, 1, "LAMP " + tag) >= 0);
    }

    @Test
    void stockInOutByCategoryShowsTheSale() {
        Stock_IO_By_Category screen = new Stock_IO_By_Category();
        // The category combo's entries carry ids, so the loop picks the entry whose id matches.
        // Selecting it reloads the table with no explicit load call.
        for (int i = 0; i < screen.CB_Category.getItemCount(); i++) {
            if (screen.CB_Category.getItemAt(i).getId() == category) {
                screen.CB_Category.setSelectedIndex(i);
            }
        }
        JTable t = table(screen);
        // Only the lamp is in this category, so there is exactly one row.
        assertEquals(1, t.getRowCount());
        assertEquals("LAMP " + tag, t.getValueAt(0, 6));
        assertEquals("3 NOS", t.getValueAt(0, 10));
        // 3 sold at 45 gives 135.00.
        assertEquals("135.00", t.getValueAt(0, 11));
        assertEquals("1", text(screen, "OUTWARD"));
        assertEquals("135.00", text(screen, "OUTWARD VALUE"));

        // a category with no movement then shows zero totals, not the last ones
        for (int i = 0; i < screen.CB_Category.getItemCount(); i++) {
            if (screen.CB_Category.getItemAt(i).getId() == empty) {
                screen.CB_Category.setSelectedIndex(i);
            }
        }
        // Picking the empty category reloads the table and resets the totals to zero.
        assertEquals(0, t.getRowCount());
        assertEquals("0", text(screen, "OUTWARD"));
        assertEquals("0.00", text(screen, "OUTWARD VALUE"));
    }

    @Test
    void stockOfAnItemShowsItsBatch() {
        // The lamp has one batch, with the same 2 in, 3 out and -1 balance as the negative stock
        // screen.
        JTable t = table(new Stock_By_InvId(lamp));
        assertEquals(1, t.getRowCount());
        assertEquals("2 NOS", t.getValueAt(0, 1));
        assertEquals("3 NOS", t.getValueAt(0, 3));
        assertEquals("-1 NOS", t.getValueAt(0, 4));
    }
}
