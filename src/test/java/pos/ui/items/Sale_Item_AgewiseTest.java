package pos.ui.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * The item's sales split by age at the To date: DAY2 is the To date, DAY1 is 42 days
 * before it.
 */
class Sale_Item_AgewiseTest {

    @Test
    void splitsTheSalesByAge() {
        ensure();
        Sale_Item_Agewise screen = new Sale_Item_Agewise();
        // Column 2 takes DAY2's sales (283.50) and column 3 the 42-day-old DAY1 sales (315.00).
        // Column 6 adds them: 598.50.
        range(screen, DAY1, DAY2);
        assertEquals("283.50", cell(table(screen), 1, ITEM_NAME, 2));
        assertEquals("315.00", cell(table(screen), 1, ITEM_NAME, 3));
        assertEquals("598.50", cell(table(screen), 1, ITEM_NAME, 6));
    }
}
