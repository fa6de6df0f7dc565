/*
 * Reads seeded ledger and tax master rows by id, and checks that an id that does not exist returns
 * an empty object rather than null.
 */
package accounts.ledger_master;

import accounts.models.Statutory;
import accounts.models.ViewModel_LedgerMaster;
import accounts.statutory_master.StatutoryMaster_Loader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.TestDb;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The ledger and tax masters as the reports and tax summaries load them (seeded rows).
 */
class Ledger_MasterLoaderTest {

    @BeforeAll
    static void db() {
        TestDb.use();
    }

    @Test
    void ledgerWithGroup() {
        // Id 1 is a seeded ledger, and its group name comes back together with it.
        ViewModel_LedgerMaster cash = new Ledger_MasterLoader().LoadLedgerBy_Id(1);
        assertEquals("CASH", cash.getLedgerName());
        assertEquals("CASH-IN-HAND", cash.getGroupName());
        // For a missing id the method still returns an object, with an empty name.
        assertEquals("", new Ledger_MasterLoader().LoadLedgerBy_Id(-1).getLedgerName());
    }

    @Test
    void taxRates() {
        Statutory gst18 = new StatutoryMaster_Loader().LoadById(4);
        assertEquals(18, gst18.getIntegrated_tax(), 0.001);
        // The central share is half of the integrated rate: 9 of 18.
        assertEquals(9, gst18.getCentral_tax(), 0.001);
        // A missing id returns a tax row whose total is zero.
        assertEquals(0, new StatutoryMaster_Loader().LoadById(-1).getTotal_tax(), 0.001);
    }
}
