/*
 * For party A over both days, the item summary sums A's two sales of the one item. Billed is
 * 500.00 (5 x 100), the discount is 30.00 and the tax is 10 + 13.50 = 23.50. Itemwise_By_Party
 * then lists the two lines behind that row.
 */
package pos.ui.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

import pos.ui.items.Itemwise_By_Party;

/**
 * The items sold to the picked party, and (Enter) the lines of one of them.
 */
class Item_Summary_ByPartyTest {

    @Test
    void sumsThePartysItemsAndListsTheirLines() {
        ensure();
        Item_Summary_ByParty screen = new Item_Summary_ByParty();
        range(screen, DAY1, DAY2);
        screen.loadLedger(PARTY_A);
        assertEquals("500.00", cell(table(screen), 1, ITEM_NAME, 3));
        assertEquals("30.00", cell(table(screen), 1, ITEM_NAME, 5));
        assertEquals("23.50", cell(table(screen), 1, ITEM_NAME, 6));
        assertEquals("1", total(screen, "ITEMS"));

        // The constructor takes the item, the party, the voucher type, the range and the item
        // name, and loads the lines itself.
        Itemwise_By_Party lines = new Itemwise_By_Party(ITEM, PARTY_A, "SALE", DAY1, DAY2, ITEM_NAME);
        assertEquals(2, table(lines).getRowCount());
        // 2 + 3 units and 210 + 283.50.
        assertEquals("5", total(lines, "QUANTITY"));
        assertEquals("493.50", total(lines, "TOTAL"));
    }
}
