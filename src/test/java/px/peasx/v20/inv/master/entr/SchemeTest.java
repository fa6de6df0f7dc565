/*
 * Creates a pricing scheme through Scheme_Master, which is given the Pricing_Scheme list so the
 * saved scheme appears there, and reads the scheme id from column 0 of that list. It then seeds an
 * item, gets its pricing id through InventoryLoader, and saves a price of 9 for that pricing id
 * through Scheme_ItemSave, which is given the scheme id and the Pricing_SchemeItems list that must
 * then show the price.
 */
package px.peasx.v20.inv.master.entr;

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
import px.peasx.v20.inv.pricing.ui.Pricing_Scheme;
import px.peasx.v20.inv.pricing.ui.Pricing_SchemeItems;

import testsupport.TestDb;

/**
 * A scheme made with F2's window shows in the scheme list, and an item price
 * added with F2 in its item list shows there.
 */
class SchemeTest {

    @Test
    void schemeAndItsItemPrice() throws Exception {
        TestDb.use();
        String name = unique("FESTIVAL");
        Pricing_Scheme schemes = new Pricing_Scheme();
        Scheme_Master master = new Scheme_Master(0, schemes);
        master.TF_Name.setText(name.toLowerCase());
        button(master, "SAVE").doClick();
        JTable t = table(schemes);
        int r = row(t, 1, name);
        assertTrue(r >= 0);
        long schemeId = Long.parseLong(t.getValueAt(r, 0).toString());

        String itemName = unique("CANDLE");
        long itemId = item(itemName, 2, 3, "", 0, 8, 10, 50);
        long pricingId = new InventoryLoader().getInventory(itemId).getPricingId();
        Pricing_SchemeItems items = new Pricing_SchemeItems(schemeId);
        Scheme_ItemSave save = new Scheme_ItemSave(0, schemeId, items);
        for (int i = 0; i < save.CB_Item.getItemCount(); i++) {
            // Entries in the item combo are matched by the pricing id read above, not by the
            // item's name.
            if (save.CB_Item.getItemAt(i).pricingId == pricingId) {
                save.CB_Item.setSelectedIndex(i);
            }
        }
        save.TF_Price.setText("9");
        button(save, "SAVE").doClick();
        JTable it = table(items);
        // The items list is not reloaded by this test, so it polls up to 50 times at 100 ms, about
        // five seconds, and then asserts a single row.
        for (int wait = 0; wait < 50 && it.getRowCount() == 0; wait++) {
            Thread.sleep(100);
        }
        assertEquals(1, it.getRowCount());
        assertEquals(itemName, it.getValueAt(0, 2));
        assertEquals("9.00", it.getValueAt(0, 6));
    }
}
