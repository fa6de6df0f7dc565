/*
 * Seeds a stock row and a ledger posting, splits off fiscal year 2040-41, and opens it through
 * ChangeFiscalYear. There the test checks that the closing stock became the opening stock, that
 * there are no postings, and that the masters were kept. It then switches back, and a second split
 * of the same year must report ALREADY.
 */
package fiscalYear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import data.Kanexon;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import preference.db.Preference_Insert;

import testsupport.TestDb;

/**
 * A new fiscal year is made from the current one (masters kept, the closing stock
 * as its opening stock, no postings) and the program switches to it and back.
 */
class Split_Fiscal_YearTest {

    /**
     * A fixed inventory id, used for the inserted stock row and for every stock read.
     */
    static final long ITEM = 990001;

    @Test
    void createsANewYearAndSwitchesToItAndBack() {
        TestDb.use();
        new Preference_Insert().insert();
        // The current year is kept so the finally block can switch back to it.
        String year = Application.FISCAL_YEAR;
        Map<String, Object> stock = new HashMap<>();
        stock.put("INV_ID", ITEM);
        stock.put("OPENING_STOCK", 2);
        stock.put("INWARD_STOCK", 10);
        stock.put("OUTWARD_STOCK", 5);
        // The closing stock matches opening + inward − outward: 2 + 10 − 5 = 7.
        stock.put("CLOSING_STOCK", 7);
        stock.put("CLOSING_VALUE", 700.0);
        new DbUpdater().setQuery("INVENTORY_STOCKS", stock).executeRow();
        Map<String, Object> posting = new HashMap<>();
        posting.put("LEDGER_ID", 1L);
        posting.put("DEBIT", 50.0);
        // A posting in the current year, so the test can show that the new year starts with none.
        new DbUpdater().setQuery("LEDGER_ACCOUNT", posting).executeRow();

        String next = "2040-41";
        // The returned message is used as the failure text when the new year's folder is missing.
        String done = new Split_Fiscal_Year().split(next);
        assertTrue(new File(Application.DATA_LOCATION, next + File.separator + "service.properties").exists(), done);
        ChangeFiscalYear change = new ChangeFiscalYear();
        boolean listed = false;
        for (int row = 0; row < change.model.getRowCount(); row++) {
            // ChangeFiscalYear lists the years in column 0 of its model.
            listed |= change.model.getValueAt(row, 0).equals(next);
        }
        assertTrue(listed);

        try {
            // open changes both Application.FISCAL_YEAR and the database location that Kanexon
            // reports.
            change.open(next);
            assertEquals(next, Application.FISCAL_YEAR);
            assertTrue(Kanexon.getLocation().endsWith(next));
            // The new year opens with the old closing stock of 7, no inward stock, and a closing
            // stock of 7.
            assertEquals(7, stock("OPENING_STOCK"));
            assertEquals(0, stock("INWARD_STOCK"));
            assertEquals(7, stock("CLOSING_STOCK"));
            assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT").getCount());
            assertTrue(new DbLoader().setQuery("SELECT COUNT(*) FROM PREFERENCE").getCount() > 0);
            assertTrue(new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_MASTER").getCount() > 0);
        } finally {
            // Switches back even when a check fails, so the tests that follow run on the original
            // year.
            change.open(year);
        }
        assertEquals(year, Application.FISCAL_YEAR);
        // The old year still shows its inward stock of 10, so the split left it unchanged.
        assertEquals(10, stock("INWARD_STOCK"));
        assertTrue(new Split_Fiscal_Year().split(next).contains("ALREADY"));
    }

    /**
     * The column is one of the literal names used in this class and is joined into the SQL text,
     * while the item id is bound. The first column of the first row is read as a long.
     */
    static long stock(String column) {
        return new DbLoader().setQuery("SELECT " + column + " FROM INVENTORY_STOCKS WHERE INV_ID = ?")
                .bindParam(ITEM).getLongValue(1);
    }
}
