package px.peasx.v20.pos.grnote.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import px.peasx.v20.pos.entr.ui.Vouchers;

/**
 * A goods receipt note entered today shows in the register, whose totals are the sums of
 * its rows.
 */
class GRN_DatewiseTest {

    @Test
    void listsTheNotesOfTheRangeWithTheirTotals() {
        Vouchers.ensure();
        long[] today = Vouchers.today();
        GRN_Datewise screen = new GRN_Datewise();
        range(screen, today[0], today[1]);
        JTable t = table(screen);
        // The note's row is found by its id in column 0. Other runs may list notes today too, so
        // only this note's cells are fixed.
        assertEquals(Vouchers.GRN_PARTY.getLedgerName(), cell(t, 0, "" + Vouchers.GRN, 5));
        assertEquals("394.00", cell(t, 0, "" + Vouchers.GRN, 10));
        // Count and grand total are checked against the table itself, not fixed numbers, since
        // today's range can hold other notes.
        assertEquals("" + t.getRowCount(), total(screen, "GRN"));
        assertEquals(Vouchers.sum(t, 10), num(total(screen, "GRAND TOTAL")), 0.001);
    }
}
