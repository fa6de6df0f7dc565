package px.peasx.v20.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

/**
 * One row per month of the fiscal year; a sale adds to its month and to the TOTAL row, and
 * the graph's value column follows the grand total.
 */
class MonthlySummaryTest {

    @Test
    void addsASaleToItsMonthAndToTheTotal() {
        ensure();
        JTable before = table(new MonthlySummary());
        // the fiscal year 2026-27 starts in April: row 0 is April, row 12 the TOTAL
        assertEquals("TOTAL", before.getValueAt(12, 1));
        // Other tests in the run also save sales in April, so only the change in each value is
        // checked.
        double april = num(before.getValueAt(0, 9).toString()), all = num(before.getValueAt(12, 9).toString());
        int count = Integer.parseInt(before.getValueAt(0, 2).toString());

        // A sale with 1 adds 105.00, so April and TOTAL each go up by 105 and the April invoice
        // count by 1.
        sale(PARTY_C, DAY1, 1, 0);
        JTable after = table(new MonthlySummary());
        assertEquals(count + 1, Integer.parseInt(after.getValueAt(0, 2).toString()));
        assertEquals(april + 105, num(after.getValueAt(0, 9).toString()), 0.001);
        assertEquals(all + 105, num(after.getValueAt(12, 9).toString()), 0.001);
        // Column 10 is read from the model: the graph's value for April must equal April's grand
        // total in column 9 of the view.
        assertEquals(after.getValueAt(0, 9), after.getModel().getValueAt(0, 10));
    }
}
