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
        // Batch R1 with 12 and 15, read back in columns 6 and 7.
        long id = item(name, 2, 3, "R1", 0, 12, 15, 6);
        JTable t = table(new Price_List());
        int r = row(t, 2, name);
        assertTrue(r >= 0);
        assertEquals("R1", t.getValueAt(r, 3));
        assertEquals("25.00", t.getValueAt(r, 4));
        assertEquals("12.00", t.getValueAt(r, 6));
        assertEquals("15.00", t.getValueAt(r, 7));
        assertEquals("15.00", t.getValueAt(r, 9));

        // The discount is set for batch R1 of this item, so it is read back for that batch from
        // the database.
        Update_RetailDiscount discount = new Update_RetailDiscount(id, "R1");
        discount.TF_Discount.setText("7.5");
        button(discount, "SAVE").doClick();
        assertEquals(7.5, new InventoryLoader().getInventory(id, "R1").getDiscPercentage());
    }
}
