package px.peasx.v20.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The sales of a date range, with their totals; a sale saved on that date shows up and
 * adds its amounts.
 */
class DatewiseTest {

    /**
     * The totals are read before the new sale, so the check holds whatever earlier tests in the
     * run saved on DAY1.
     */
    @Test
    void listsTheSalesOfTheRangeWithTheirTotals() {
        ensure();
        Datewise screen = new Datewise(DAY1, DAY1);
        assertEquals("210.00", cell(table(screen), 5, NAME_A, 9));
        assertEquals("105.00", cell(table(screen), 5, NAME_B, 9));
        assertEquals(1, rows(table(screen), 5, NAME_A));
        double before = num(total(screen, "GRAND TOTAL"));
        int invoices = Integer.parseInt(total(screen, "INVOICE"));

        // A sale with 2 here adds 210.00, so the invoice count goes up by 1 and the grand total by
        // 210.
        sale(PARTY_C, DAY1, 2, 0);
        reload(screen);
        assertEquals("210.00", cell(table(screen), 5, NAME_C, 9));
        assertEquals(invoices + 1, Integer.parseInt(total(screen, "INVOICE")));
        assertEquals(before + 210, num(total(screen, "GRAND TOTAL")), 0.001);
    }
}
