package px.peasx.v20.pos.sale.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The party summary sums each party's sales of the range, and Enter on a party
 * opens its sales of that range.
 */
class Sale_Party_SummaryTest {

    @Test
    void sumsEachPartyAndOpensItsSales() {
        ensure();
        Sale_Party_Summary summary = new Sale_Party_Summary();
        range(summary, DAY1, DAY2);
        assertEquals("105.00", cell(table(summary), 1, NAME_B, 6));
        assertEquals("1", cell(table(summary), 1, NAME_B, 2));
        assertEquals("2", cell(table(summary), 1, NAME_A, 2));
        // PARTY_A's two sales in the range, 210.00 and 283.50, make 493.50; the same figure is
        // checked on its monthly screen below.
        assertEquals("493.50", cell(table(summary), 1, NAME_A, 6));

        Sale_Party_Monthly party = new Sale_Party_Monthly(PARTY_A, DAY1, DAY2);
        assertEquals(2, table(party).getRowCount());
        assertEquals("493.50", total(party, "GRAND TOTAL"));
        assertEquals("283.50", table(party).getValueAt(0, 9));
    }
}
