package px.peasx.v20.pos.items.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The item summary of the sales sums the item's quantity and amounts over the range.
 */
class Item_SummaryTest {

    @Test
    void sumsTheItemOverTheRange() {
        ensure();
        Item_Summary screen = new Item_Summary("SALE");
        // The fixed amounts come from the fixture's sales over DAY1 to DAY2.
        range(screen, DAY1, DAY2);
        assertEquals("600.00", cell(table(screen), 2, ITEM_NAME, 4));
        assertEquals("30.00", cell(table(screen), 2, ITEM_NAME, 5));
        assertEquals("598.50", cell(table(screen), 2, ITEM_NAME, 7));
    }
}
