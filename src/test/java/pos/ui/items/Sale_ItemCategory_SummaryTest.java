/*
 * Loads only DAY2, whose single fixture sale is 3 x 100 less 10%. It checks the category's row
 * beside its group name, with 300.00 billed and 283.50 in total.
 */
package pos.ui.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The sales of the item's category, beside its group, over one day.
 */
class Sale_ItemCategory_SummaryTest {

    @Test
    void sumsTheCategory() {
        ensure();
        Sale_ItemCategory_Summary screen = new Sale_ItemCategory_Summary();
        range(screen, DAY2, DAY2);
        assertEquals(GROUP_NAME, cell(table(screen), 2, CATEGORY_NAME, 1));
        assertEquals("300.00", cell(table(screen), 2, CATEGORY_NAME, 3));
        assertEquals("283.50", cell(table(screen), 2, CATEGORY_NAME, 7));
    }
}
