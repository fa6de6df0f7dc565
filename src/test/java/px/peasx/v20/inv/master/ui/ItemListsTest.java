/*
 * Seeds one group, one category and two items once, for all the tests: RICE with no batch and 10
 * in stock, and OIL in batch B7 with 5 in stock and an expiry one day in the past. Each test opens
 * a different list (all items, the category's items, the group's items, expired items) and checks
 * rows by the name in column 2 and by the TOTAL ITEMS label. The all-items and expired lists also
 * hold rows from other runs, so those tests look rows up by name instead of counting them.
 */
package px.peasx.v20.inv.master.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static px.peasx.v20.inv.InvTestData.category;
import static px.peasx.v20.inv.InvTestData.field;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.row;
import static px.peasx.v20.inv.InvTestData.table;
import static px.peasx.v20.inv.InvTestData.text;
import static px.peasx.v20.inv.InvTestData.type;
import static px.peasx.v20.inv.InvTestData.unique;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.TestDb;

/**
 * The item lists over two items of a new group and category, one of them expired.
 */
class ItemListsTest {

    static String tag;
    static long group, category;

    @BeforeAll
    static void data() {
        TestDb.use();
        tag = unique("LST");
        group = category("GRP " + tag, 1);
        category = category("CAT " + tag, group);
        item("RICE " + tag, group, category, "", 0, 40, 50, 10);
        // 86,400,000 ms is one day, so OIL's batch expires a day before the run.
        item("OIL " + tag, group, category, "B7", System.currentTimeMillis() - 86400000L, 90, 100, 5);
    }

    @Test
    void itemListShowsItemsAndSearches() {
        All_Items screen = new All_Items();
        JTable t = table(screen);
        int r = row(t, 2, "RICE " + tag);
        assertTrue(r >= 0);
        assertEquals("GRP " + tag, t.getValueAt(r, 4));
        assertEquals("CAT " + tag, t.getValueAt(r, 5));
        assertEquals("50.00", t.getValueAt(r, 7));
        assertEquals("10 NOS", t.getValueAt(r, 8));
        // At least 2, because the all-items list covers the whole database, not only this tag's
        // items.
        assertTrue(Integer.parseInt(text(screen, "TOTAL ITEMS")) >= 2);

        // The lower-cased search text must still match the upper-case name, and only this tag's
        // RICE may remain.
        type(field(screen), "rice " + tag.toLowerCase());
        assertEquals(1, t.getRowCount());
        assertEquals("RICE " + tag, t.getValueAt(0, 2));
    }

    @Test
    void categoryListShowsItsItems() {
        All_Items_Category screen = new All_Items_Category(category, "CAT " + tag);
        JTable t = table(screen);
        assertEquals(2, t.getRowCount());
        assertEquals("2", text(screen, "TOTAL ITEMS"));
        assertEquals("5 NOS", t.getValueAt(row(t, 2, "OIL " + tag), 8));
    }

    @Test
    void groupListShowsItsItems() {
        All_Items_Group screen = new All_Items_Group(group, "GRP " + tag);
        JTable t = table(screen);
        assertEquals(2, t.getRowCount());
        assertEquals("2", text(screen, "TOTAL ITEMS"));
        assertTrue(row(t, 2, "RICE " + tag) >= 0);
    }

    @Test
    void expiredListShowsTheExpiredBatch() {
        All_Items_Expired screen = new All_Items_Expired();
        JTable t = table(screen);
        int r = row(t, 2, "OIL " + tag);
        assertTrue(r >= 0);
        assertEquals("B7", t.getValueAt(r, 4));
        assertEquals("100.00", t.getValueAt(r, 6));
        // RICE was seeded with an expiry of 0 and must be absent from the expired list.
        assertEquals(-1, row(t, 2, "RICE " + tag));
    }
}
