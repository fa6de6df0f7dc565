package px.peasx.posdb.posLedger;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;
import java.util.TreeSet;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.PosLedgerModel;

/**
 * Posts an inventory voucher into LEDGER_ACCOUNT through Save_to_Ledger: the party, the
 * sale/purchase account, tax, extra charge, adjustment and round-off, each under its own voucher
 * type (the voucher type, then with "S", " INV", " EXTCH", " ADJST" and " RO" added, the groups
 * POS_Ledger.updateVoucherNo renumbers) and the voucher number. Bill sundry lines are posted apart
 * (Update_BillSundry), so the account row leaves them out; debits and credits of a voucher balance.
 */
class Ledger_Posting implements DbQueries {

    /**
     * The order matches the six rows built in UpdateLedger and the six placeholders in
     * postedLedgers. Adding a suffix means changing all three.
     */
    static final String[] SUFFIX = {"", "S", " INV", " EXTCH", " ADJST", " RO"};

    final InvVoucherMaster master;
    /**
     * true when the party owes the voucher (sale, purchase return, debit note), false when it is
     * owed (purchase, sale return, credit note).
     */
    final boolean partyDebit;
    /**
     * Account for vouchers whose type names no account ledger.
     */
    final long defaultAccount;

    Ledger_Posting(InvVoucherMaster master, boolean partyDebit, long defaultAccount) {
        this.master = master;
        this.partyDebit = partyDebit;
        this.defaultAccount = defaultAccount;
    }

    /**
     * Writes or rewrites the six rows and recounts the totals of every ledger involved, before
     * and after. Postings run one at a time, so two saves of one voucher cannot both insert.
     */
    public void UpdateLedger() {
        // The lock is the class, so separate instances posting the same voucher still wait for
        // each other.
        synchronized (Ledger_Posting.class) {
            String type = master.getVchType();
            BigDecimal grand = bd(master.getGrandTotal());
            BigDecimal tax = bd(master.getTaxAmount());
            BigDecimal ext = bd(master.getChargedAmount());
            BigDecimal adj = bd(master.getAdjustment());
            BigDecimal sundry = bd(master.getSumOfBillSundry());
            BigDecimal disc = bd(master.getDiscountAmount());
            // the total before rounding, as POS_MasterCalculator forms it
            BigDecimal beforeRound = "YES".equals(master.getInclusiveOfTaxes())
                    ? bd(master.getTotalAmountBilled()).add(ext).subtract(disc).subtract(adj)
                    : bd(master.getItemTotal()).add(sundry).add(tax).add(ext).subtract(disc).subtract(adj);
            // Example: items 100, tax 18.40, no sundry, charge, discount or adjustment gives
            // 118.40. A grand total of 118 makes roff -0.40.
            BigDecimal roff = grand.subtract(beforeRound);

            // a part without its own ledger stays in the account row
            if (master.getTaxLedger() == 0) {
                tax = BigDecimal.ZERO;
            }
            if (master.getExtChrgLedger() == 0) {
                ext = BigDecimal.ZERO;
            }
            if (master.getAdjustmentLedger() == 0) {
                adj = BigDecimal.ZERO;
            }
            if (master.getRoundOffLedger() == 0) {
                roff = BigDecimal.ZERO;
            }
            // With that example and a tax ledger set: 118 - 18.40 - (-0.40) = 100.00. The party's
            // 118 debit then balances credits of 100 and 18.40 against a 0.40 debit. The
            // adjustment is added back because its row sits on the party's side.
            BigDecimal account = grand.subtract(sundry).subtract(tax).subtract(ext).subtract(roff).add(adj);
            long acLedger = master.getAcLedger() > 0 ? master.getAcLedger() : defaultAccount;

            // Read before saving, so ledgers the voucher named before this save are recounted too.
            Set<Long> ledgers = postedLedgers(type);
            PosLedgerModel[] rows = {
                row(type, master.getLedgerId(), grand, partyDebit),
                row(type + SUFFIX[1], acLedger, account, !partyDebit),
                row(type + SUFFIX[2], master.getTaxLedger(), tax, !partyDebit),
                row(type + SUFFIX[3], master.getExtChrgLedger(), ext, !partyDebit),
                row(type + SUFFIX[4], master.getAdjustmentLedger(), adj, partyDebit),
                row(type + SUFFIX[5], master.getRoundOffLedger(), roff, !partyDebit)};
            new Save_to_Ledger(master.getVoucherNo())
                    .setParty(rows[0]).setPosLedger(rows[1]).setTax(rows[2])
                    .setExt(rows[3]).setAdjst(rows[4]).setRoff(rows[5])
                    .Save();
            for (PosLedgerModel r : rows) {
                ledgers.add(r.getLedgerId());
            }
            // The TreeSet holds each ledger once, so a ledger named by several rows is recounted
            // only once.
            ledgers.forEach(Ledger_Posting::updateTotal);
        }
    }

    /**
     * A posting row; a negative amount goes to the other side as a positive one.
     */
    PosLedgerModel row(String vchType, long ledgerId, BigDecimal amount, boolean debit) {
        PosLedgerModel m = new PosLedgerModel();
        m.setVchType(vchType);
        m.setLongdate(master.getLongDate());
        m.setParticulars(master.getVchType() + " " + master.getVoucherNo());
        m.setLedgerId(ledgerId);
        double value = amount.abs().doubleValue();
        // Example: debit side with amount -0.40 goes in as a credit of 0.40.
        if (debit == (amount.signum() >= 0)) {
            m.setDebit(value);
        } else {
            m.setCredit(value);
        }
        return m;
    }

    /**
     * Ledgers that the voucher's rows name now, so a ledger taken off the voucher is recounted.
     */
    private Set<Long> postedLedgers(String type) {
        Set<Long> ids = new TreeSet<>();
        DbLoader loader = new DbLoader().setQuery("SELECT DISTINCT LEDGER_ID FROM " + TABLE_NAME
                + " WHERE VOUCHER_NO = ? AND VOUCHER_TYPE IN (?, ?, ?, ?, ?, ?)")
                .bindParam(master.getVoucherNo());
        for (String s : SUFFIX) {
            loader.bindParam(type + s);
        }
        loader.load(rs -> {
            while (rs.next()) {
                ids.add(rs.getLong(1));
            }
        });
        return ids;
    }

    /**
     * Recounts TOTAL_DEBIT and TOTAL_CREDIT of the ledger in LEDGER_DETAIL.
     */
    static void updateTotal(long ledgerId) {
        // Parts without their own ledger carry ID 0, so nothing is recounted for them.
        if (ledgerId > 0) {
            new DbUpdater().setQuery(QUERY_UPDATE_TOTAL)
                    .bindParam(ledgerId).bindParam(ledgerId).bindParam(ledgerId)
                    .executeRow();
        }
    }

    static BigDecimal bd(double d) {
        // String.valueOf keeps 0.1 as 0.10 rather than the long binary expansion. HALF_EVEN rounds
        // 2.345 to 2.34 and 2.355 to 2.36.
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_EVEN);
    }
}
