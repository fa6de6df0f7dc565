/*
 * Checks the two sale-return lists against a return of 394.00 entered today for one party. The
 * party summary must show one return for that party and 394.00, and its INVOICE and GRAND TOTAL
 * rows must equal the sums of the count and amount columns. The partywise list must show exactly
 * that return. The tables fill on a worker, so each test polls with waitFor before it reads any
 * cell.
 */
package px.peasx.v20.pos.salertrn.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * On a sale return of 394.00 entered today through the sale return screen; both
 * lists load on a worker after a delay.
 */
class SaleReturnListsTest {

    /**
     * Holds the start and end of today, and serves as the date range of both lists.
     */
    long[] today = Vouchers.today();

    @Test
    void partySummaryCountsTheReturnsOfEachParty() throws InterruptedException {
        Vouchers.ensure();
        SR_Party_Summary screen = new SR_Party_Summary();
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        String name = Vouchers.SR_PARTY.getLedgerName();
        // The amount cell is empty until the worker has filled the table, so reading it earlier
        // would fail at random.
        waitFor(() -> cell(t, 1, name, 3) != null);
        Vouchers.flush();
        assertEquals("1", cell(t, 1, name, 2));
        assertEquals("394.00", cell(t, 1, name, 3));
        // The totals are compared with the column sums rather than fixed numbers, because the
        // range may hold returns of other parties as well.
        assertEquals(Vouchers.sum(t, 2), num(total(screen, "INVOICE")), 0.001);
        assertEquals(Vouchers.sum(t, 3), num(total(screen, "GRAND TOTAL")), 0.001);
    }

    @Test
    void partywiseListsThePartysReturns() throws InterruptedException {
        Vouchers.ensure();
        SR_Partywise screen = new SR_Partywise(Vouchers.SR_PARTY.getId());
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        // Polls for both one row and the final grand total, so the totals row is read only after
        // the load has finished.
        waitFor(() -> t.getRowCount() == 1 && total(screen, "GRAND TOTAL").equals("394.00"));
        assertEquals("394.00", cell(t, 0, "" + Vouchers.SALE_RETURN, 7));
        assertEquals("1", total(screen, "INVOICE"));
        assertEquals("394.00", total(screen, "GRAND TOTAL"));
    }
}
