/*
 * Over both days the group's row sums all three fixture sales. Billed is 600.00 (6 units at 100),
 * after the 30 discount it is 570.00, and the total is 210 + 105 + 283.50 = 598.50.
 */
package pos.ui.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The sales of the item's group over the range.
 */
class Sale_ItemGroup_SummaryTest {

    @Test
    void sumsTheGroup() {
        ensure();
        Sale_ItemGroup_Summary screen = new Sale_ItemGroup_Summary();
        range(screen, DAY1, DAY2);
        assertEquals("600.00", cell(table(screen), 1, GROUP_NAME, 2));
        assertEquals("570.00", cell(table(screen), 1, GROUP_NAME, 4));
        assertEquals("598.50", cell(table(screen), 1, GROUP_NAME, 6));
    }
}
