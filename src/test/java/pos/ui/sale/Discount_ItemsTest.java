package pos.ui.sale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static pos.ui.common.SaleFixture.*;

import org.junit.jupiter.api.Test;

/**
 * Job 53: only the lines sold with a discount.
 */
class Discount_ItemsTest {

    @Test
    void listsTheDiscountedLines() {
        ensure();
        Discount_Items screen = new Discount_Items();
        range(screen, DAY2, DAY2);
        assertEquals("30.00", cell(table(screen), 3, NAME_A, 9));
        assertEquals("10.00", cell(table(screen), 3, NAME_A, 8));
        range(screen, DAY1, DAY1);
        assertNull(cell(table(screen), 3, NAME_A, 9));
    }
}
