package px.peasx.v20.pos.pr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * The supplier picked in the ledger search gets its purchase returns of the year listed
 * with their count and sum.
 */
class PR_PartywiseTest {

    @Test
    void listsTheReturnsOfThePickedSupplier() throws InterruptedException {
        Vouchers.ensure();
        PR_Partywise screen = new PR_Partywise();
        // The returns load on a worker, so the rows are awaited. PR_PARTY has exactly one return,
        // which gives one row, 394.00 and a count of 1.
        screen.loadLedger(Vouchers.PR_PARTY.getId());
        JTable t = table(screen);
        waitFor(() -> t.getRowCount() == 1 && total(screen, "GRAND TOTAL").equals("394.00"));
        assertEquals("394.00", cell(t, 0, "" + Vouchers.PURCHASE_RETURN, 7));
        assertEquals(Vouchers.PR_PARTY.getLedgerName(), cell(t, 0, "" + Vouchers.PURCHASE_RETURN, 3));
        assertEquals("1", total(screen, "INVOICE"));
    }
}
