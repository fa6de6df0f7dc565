/*
 * Creates two items whose batches expire at different distances from now. It checks that the
 * near-expiry screen lists only the close one, with its batch, its days left and its quantity.
 */
package inventory.ui.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.unique;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import testsupport.TestDb;

/**
 * A batch expiring in ten days shows with its days left; one expiring in a year does not.
 */
class Items_Near_ExpiredTest {

    @Test
    void showsBatchesExpiringSoon() {
        TestDb.use();
        String tag = unique("EXP");
        // Milliseconds in one day: 24 x 60 x 60 x 1000.
        long day = 86400000L;
        // The extra half day puts the expiry 10.5 days ahead, so the few milliseconds spent before
        // the screen loads cannot push the whole-day count below 10.
        item("SYRUP " + tag, 2, 3, "S1", System.currentTimeMillis() + 10 * day + day / 2, 20, 30, 4);
        item("SALT " + tag, 2, 3, "S2", System.currentTimeMillis() + 365 * day, 5, 8, 4);
        JTable t = table(new Items_Near_Expired());
        int r = row(t, 2, "SYRUP " + tag);
        assertTrue(r >= 0);
        assertEquals("S1", t.getValueAt(r, 4));
        assertEquals("10 Days", t.getValueAt(r, 6));
        assertEquals("4 NOS", t.getValueAt(r, 8));
        // row gives -1 when no row's column 2 matches, so the batch a year away is left out.
        assertEquals(-1, row(t, 2, "SALT " + tag));
    }
}
