/*
 * Checks the price list row of a new item and two ways its prices change: the retail discount
 * window's SAVE button and Pricing_Save.UpdatePrices, each read back through InventoryLoader for
 * the item's batch.
 */
package px.peasx.v20.inv.pricing.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.button;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.unique;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.invdb.pricing.Pricing_Save;

import testsupport.TestDb;

/**
 * The price list shows an item's prices, and D's window sets its
 * retail discount.
 */
class PriceListTest {

    @Test
    void priceListAndDiscount() {
        TestDb.use();
        String name = unique("RULER");
        long id = item(name, 2, 3, "R1", 0, 12, 15, 6);
        JTable t = table(new Price_List());
        // Looks the item up by name in column 2; a negative row would mean it is not listed.
        int r = row(t, 2, name);
        assertTrue(r >= 0);
        assertEquals("R1", t.getValueAt(r, 3));
        assertEquals("25.00", t.getValueAt(r, 4));
        assertEquals("12.00", t.getValueAt(r, 6));
        assertEquals("15.00", t.getValueAt(r, 7));
        assertEquals("15.00", t.getValueAt(r, 9));

        // The discount typed into the window's field is stored on batch R1 when SAVE is clicked.
        Update_RetailDiscount discount = new Update_RetailDiscount(id, "R1");
        discount.TF_Discount.setText("7.5");
        button(discount, "SAVE").doClick();
        assertEquals(7.5, new InventoryLoader().getInventory(id, "R1").getDiscPercentage());
    }

    /**
     * Pricing_Save.UpdatePrices writes the prices of the item's batch in place.
     */
    @Test
    void pricesOfABatchAreUpdated() {
        TestDb.use();
        long id = item(unique("SCALE"), 2, 3, "S1", 0, 12, 15, 6);
        Pricing_Save save = new Pricing_Save();
        save.setMrp(30);
        save.setSelling_price(20);
        // Prices are set on the saver first, then written to batch S1, and the MRP of 30 is read
        // back.
        assertTrue(save.UpdatePrices(id, "S1"));
        assertEquals(30, new InventoryLoader().getInventory(id, "S1").getMRP());
    }
}
