package pos.ui.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pos.ui.common.SaleFixture.*;

import app.db.query.DbUpdater;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.inv_voucher.Inv_Voucher_Items_Loader;

/**
 * Only the lines sold with a discount, each with the discount of the whole line.
 */
class Discount_ItemsTest {

    @Test
    void listsTheDiscountedLines() {
        ensure();
        // 5 at 10% off 100: the entry saves 10 a unit as DISC_AMOUNT, 50 for the line as TREAD_DISC_AMOUNT
        long id = sale(PARTY_C, DAY2, 5, 10).getId();
        new DbUpdater().setQuery("UPDATE INV_VOUCHER SET DISC_AMOUNT = ? WHERE MASTER_ID = ?")
                .bindParam(1, 10.0).bindParam(2, id).executeRow();
        Discount_Items screen = new Discount_Items();
        range(screen, DAY2, DAY2);
        assertEquals("30.00", cell(table(screen), 3, NAME_A, 9));
        assertEquals("50.00", cell(table(screen), 0, "" + id, 9));
        assertEquals("80.00", total(screen, "DISCOUNT"));
        assertEquals("10.00", cell(table(screen), 3, NAME_A, 8));
        range(screen, DAY1, DAY1);
        assertNull(cell(table(screen), 3, NAME_A, 9));
    }

    /**
     * The day book's lines keep their tax: A's 2 x 100 at 5 % carries 10.
     */
    @Test
    void theDayBookLinesKeepTheirTax() {
        ensure();
        assertTrue(new Inv_Voucher_Items_Loader().load__InventoryDayBook(DAY1, DAY1).stream()
                .anyMatch(v -> v.getTaxAmount() == 10));
    }
}
