/*
 * Inserts a receipt voucher, finds it through ReceiptLoader with its ledger names filled in, then
 * deletes it and checks that it is gone.
 */
package accounts.models;

import accounts.db.acVoucher.receipt.ReceiptLoader;
import accounts.db.acVoucher.sav.Save_Voucher;

import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testsupport.TestDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * An account voucher saved, read back through its view with the ledger names, and voided.
 */
class AcVoucherTest {

    @BeforeAll
    static void db() {
        TestDb.use();
    }

    /**
     * Loads every receipt and keeps only those whose voucher number equals no.
     */
    static ArrayList<AcVoucher> receipts(String no) {
        ArrayList<AcVoucher> list = new ReceiptLoader().all().getAccList();
        list.removeIf(v -> !no.equals(v.getVoucherNo()));
        return list;
    }

    @Test
    void receiptSavedReadAndVoided() {
        AcVoucher v = new AcVoucher();
        v.setVoucherType("RECEIPT");
        v.setVoucherNo("R/1");
        v.setDr_ledgerId(1);
        v.setCrLedgerId(2);
        v.setAmount(250);
        // insert returns the new row's id, and delete takes that same id below.
        long id = new Save_Voucher().insert(v);
        assertTrue(id > 0);

        ArrayList<AcVoucher> found = receipts("R/1");
        assertEquals(1, found.size());
        // Ledger ids 1 and 2 come back as names, so the loader joins the ledger master.
        assertEquals("CASH", found.get(0).getDr_ledgerName());
        assertEquals("SALES ACCOUNT", found.get(0).getCrLedgerName());
        assertEquals(250, found.get(0).getAmount(), 0.001);

        // delete returns true on success, and afterwards no receipt with this number is listed.
        assertTrue(new Save_Voucher().delete(id));
        assertEquals(0, receipts("R/1").size());
    }
}
