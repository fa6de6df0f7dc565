/*
 * Loads both days for party A, whose two sales give one line each: 2 on DAY1 and 3 on DAY2. The
 * total is 210 + 283.50 = 493.50.
 */
package pos.ui.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * Every line sold to the picked party over the range.
 */
class Item_List_ByPartyTest {

    @Test
    void listsThePartysLines() {
        ensure();
        Item_List_ByParty screen = new Item_List_ByParty();
        range(screen, DAY1, DAY2);
        screen.loadLedger(PARTY_A);
        assertEquals(2, table(screen).getRowCount());
        // Row 0 is the DAY1 line of 2.
        assertEquals("2 PCS", table(screen).getValueAt(0, 4));
        assertEquals("493.50", total(screen, "TOTAL"));
    }
}
