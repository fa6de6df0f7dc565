package accounts.v2.account.ledger.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * The supplier of two purchases of 394.00 has both credits in its statement, with the
 * balance running to 788.00 Cr. The postings are written on a thread of their own.
 */
class Ledger_StatementTest {

    @Test
    void showsThePostingsWithTheRunningBalance() throws InterruptedException {
        Vouchers.ensure();
        long[] today = Vouchers.today();
        Ledger_Statement screen = new Ledger_Statement(Vouchers.PURCHASE_PARTY.getId());
        JTable t = table(screen);
        // The range is applied again on each poll, since the postings arrive from their own thread
        // some time later.
        waitFor(() -> {
            range(screen, today[0], today[1]);
            return t.getRowCount() >= 2;
        });
        // Exactly two: only this supplier's postings for today are listed.
        assertEquals(2, t.getRowCount());
        assertEquals("394.00", t.getValueAt(0, 6));
        assertEquals("394.00 Cr", t.getValueAt(0, 7));
        // The running balance is 394.00 + 394.00 = 788.00 Cr.
        assertEquals("788.00 Cr", t.getValueAt(1, 7));
        // Nothing is posted before today, so the opening is zero.
        assertEquals("0.00 Dr", total(screen, "OPENING"));
        assertEquals("788.00", total(screen, "CREDIT"));
        assertEquals("788.00 Cr", total(screen, "CLOSING"));
    }
}
