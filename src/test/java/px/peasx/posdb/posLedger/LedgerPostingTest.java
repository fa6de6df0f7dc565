/*
 * Drives the ledger posters for a voucher and reads the results back through SQL on LEDGER_ACCOUNT
 * and through the ledger loader. One party ledger is created once for every test, and sale()
 * builds the voucher each test changes. Tests share one database, so each uses its own voucher
 * number. The balance checks rely on the party's postings coming only from P/1.
 */
package px.peasx.posdb.posLedger;

import accounts.db.ledger.LedgerLoader;
import accounts.db.ledger.save.LedgerCreate;
import accounts.ledger_accounts.Ledgers_Updater;
import accounts.models.Ledgers;

import app.db.query.DbLoader;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import pos.hack.globalActions.LedgerDetail_Setter;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

import testsupport.TestDb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A voucher's postings in LEDGER_ACCOUNT: written once, rewritten in place, balanced, renumbered,
 * counted into LEDGER_DETAIL, bill sundries apart, and voided.
 */
class LedgerPostingTest {

    /**
     * Id of the party ledger, set once in db() and used as the debtor of every voucher sale()
     * builds.
     */
    static long party;

    @BeforeAll
    static void db() {
        TestDb.use();
        Ledgers l = new Ledgers();
        l.setLedgerName("POSTING PARTY");
        l.setParentGroupId(7);
        l.setChildGroupId(26);
        party = new LedgerCreate(l).create();
    }

    /**
     * Builds a sale with tax 18, charges 5 and adjustment 2, posting to ledgers 2, 4, 11, 9 and 8.
     * The grand total is rounded: 100.4 + 18 + 5 - 2 = 121.4 gives 121.
     */
    static InvVoucherMaster sale(String no, double itemTotal) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup("SALE");
        m.setVchType("SALE");
        m.setVoucherNo(no);
        m.setLedgerId(party);
        m.setAcLedger(2);
        m.setTaxLedger(4);
        m.setExtChrgLedger(11);
        m.setAdjustmentLedger(9);
        m.setRoundOffLedger(8);
        m.setItemTotal(itemTotal);
        m.setTaxAmount(18);
        m.setChargedAmount(5);
        m.setAdjustment(2);
        m.setGrandTotal(Math.round(itemTotal + 18 + 5 - 2));
        return m;
    }

    /**
     * Sums a column over every LEDGER_ACCOUNT row of the voucher number, whatever its type or
     * active flag.
     */
    static double sum(String column, String vchNo) {
        return new DbLoader().setQuery("SELECT SUM(" + column + ") FROM LEDGER_ACCOUNT WHERE VOUCHER_NO = ?")
                .bindParam(vchNo).getSum();
    }

    static int rows(String vchNo) {
        return new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_ACCOUNT WHERE VOUCHER_NO = ?")
                .bindParam(vchNo).getCount();
    }

    @Test
    void saleIsPostedBalancedAndRewrittenInPlace() {
        InvVoucherMaster m = sale("P/1", 100.4);
        assertFalse(new VchChecker().TransactionExists("SALE", "P/1"));

        new Update_Sale(m).UpdateLedger();
        assertTrue(new VchChecker().TransactionExists("SALE", "P/1"));
        assertEquals(6, rows("P/1"));
        assertEquals(123.4, sum("DEBIT", "P/1"), 0.001);   // party 121 + adjustment 2 + round-off 0.4
        assertEquals(123.4, sum("CREDIT", "P/1"), 0.001);  // sales 100.4 + tax 18 + charges 5

        // 200 + 18 + 5 - 2 = 221 with no round-off, so debit is party 221 + adjustment 2 = 223.
        // The row count staying at 6 shows the rows were rewritten rather than added.
        m.setItemTotal(200);
        m.setGrandTotal(221);
        new Update_Sale(m).UpdateLedger();
        assertEquals(6, rows("P/1"));
        assertEquals(223, sum("DEBIT", "P/1"), 0.001);
        assertEquals(223, sum("CREDIT", "P/1"), 0.001);

        Ledgers p = new LedgerLoader().getLedger(party);
        // The party's debit is 221, the latest posting only; the replaced 121 is not added to it.
        assertEquals(221, p.getDebit(), 0.001);
        JLabel label = new JLabel();
        new LedgerDetail_Setter().setLedgerBalance(party, label);
        assertEquals("221.00 Dr", label.getText());

        m.setVoucherNo("P/1A");
        // updateVoucherNo takes the old number and moves all six rows to the master's new one.
        new POS_Ledger(m).updateVoucherNo("P/1");
        assertEquals(0, rows("P/1"));
        assertEquals(6, rows("P/1A"));
    }

    @Test
    void purchaseCreditsTheParty() {
        InvVoucherMaster m = sale("P/2", 100);
        m.setVchGroup("PURCHASE");
        m.setVchType("PURCHASE");
        m.setAcLedger(0);   // no account on the type: the default purchase account takes it
        new Update_Purchase(m).UpdateLedger();
        // The party row carries type PURCHASE and a credit equal to the grand total of 121.
        assertEquals(121, new DbLoader().setQuery("SELECT CREDIT FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ?")
                .bindParam("PURCHASE").bindParam("P/2").getSum(), 0.001);
        // The purchase-account row is typed PURCHASES and goes to ledger 3, because the account
        // ledger on the voucher is 0.
        assertEquals(3, new DbLoader().setQuery("SELECT LEDGER_ID FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ?")
                .bindParam("PURCHASES").bindParam("P/2").getLongValue(1));
        assertEquals(sum("DEBIT", "P/2"), sum("CREDIT", "P/2"), 0.001);
    }

    @Test
    void billSundryLinesArePostedApartAndVoided() {
        InvVoucherMaster m = sale("P/3", 100);
        InvVoucher freight = new InvVoucher();
        freight.setId(9001);
        freight.setItemLedgerId(11);
        freight.setTotalAmount(40);
        Update_BillSundry bs = new Update_BillSundry(m);

        bs.onItemAdd(freight);
        freight.setTotalAmount(50);
        bs.onItemUpdate(freight);
        // Ledger 11 is credited 50 after the update, not 40 + 50, so the update replaces the
        // posting.
        assertEquals(50, new DbLoader().setQuery("SELECT SUM(CREDIT) FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND LEDGER_ID = ?")
                .bindParam("SALE BS").bindParam(11L).getSum(), 0.001);

        bs.onItemDelete(freight);
        assertEquals(0, sum("CREDIT", "P/3"), 0.001);
        // Deleting keeps the row, keyed by the line id in NOTE, with IS_ACTIVE NO, and the
        // voucher's credit sum becomes 0.
        assertEquals("NO", new DbLoader().setQuery("SELECT IS_ACTIVE FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND NOTE = ?")
                .bindParam("SALE BS").bindParam("9001").getStrValue(1));

        InvVoucher goods = new InvVoucher();   // no ledger: not a bill sundry, nothing posted
        goods.setTotalAmount(10);
        bs.onItemAdd(goods);
        // The single row is the voided freight posting; the goods line added nothing.
        assertEquals(1, rows("P/3"));
    }

    @Test
    void billSundryMovedToAnotherLedgerLeavesTheOldOne() {
        InvVoucher freight = new InvVoucher();
        freight.setId(9002);
        freight.setItemLedgerId(11);
        freight.setTotalAmount(40);
        double before = new LedgerLoader().getLedger(11).getCredit();
        Update_BillSundry bs = new Update_BillSundry(sale("P/5", 100));
        bs.onItemAdd(freight);
        freight.setItemLedgerId(9);
        bs.onItemUpdate(freight);
        // Moving the line to ledger 9 takes its 40 back off ledger 11, leaving that ledger's
        // credit as it was before the add.
        assertEquals(before, new LedgerLoader().getLedger(11).getCredit(), 0.001);
    }

    @Test
    void deletedPostingsLeaveTheBalance() {
        InvVoucherMaster m = sale("P/4", 100);
        m.setVchGroup("SALE RETURN");
        m.setVchType("SALE RETURN");
        new Update_SaleR(m).UpdateLedger();
        double before = new LedgerLoader().getLedger(2).getDebit();

        // The sales-return account row is typed SALE RETURNS. Deleting it lowers ledger 2's debit
        // by the item total of 100, and the row drops out of VIEW_LEDGER_ACCOUNT.
        new Ledgers_Updater().delete(2, "SALE RETURNS", "P/4");
        assertEquals(before - 100, new LedgerLoader().getLedger(2).getDebit(), 0.001);
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM VIEW_LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ?")
                .bindParam("SALE RETURNS").bindParam("P/4").getCount());
    }
}
