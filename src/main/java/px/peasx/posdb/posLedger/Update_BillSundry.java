/*
 * Keeps a bill sundry line's LEDGER_ACCOUNT row in step with edits to the voucher. The add, update
 * and delete handlers all reduce to post with the amount to record, and an amount of zero marks
 * the row inactive. post builds the row through Ledger_Posting.row, so sides and particulars match
 * the main posting. It then updates the existing row or inserts a new one, and recounts the ledger
 * it names and any ledger it named before.
 */
package px.peasx.posdb.posLedger;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;

import conf.Application;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.PosLedgerModel;

/**
 * Posts the bill sundry lines of a voucher (lines whose item names a ledger) to that ledger in
 * LEDGER_ACCOUNT, on the side of the voucher's account row. Each line has its own row: voucher
 * type + " BS", the voucher number, and the line id in NOTE.
 */
public class Update_BillSundry implements DbQueries {

    /**
     * Both lookups key on voucher type and NOTE rather than the voucher number, so the row is
     * found even after VOUCHER_NO changes, and the update then rewrites the number.
     */
    static final String QUERY_LINE_EXISTS
            = "SELECT ID FROM " + TABLE_NAME + " WHERE VOUCHER_TYPE = ? AND NOTE = ?";
    static final String QUERY_LINE_LEDGER
            = "SELECT LEDGER_ID FROM " + TABLE_NAME + " WHERE VOUCHER_TYPE = ? AND NOTE = ?";
    static final String QUERY_LINE_UPDATE
            = "UPDATE " + TABLE_NAME + " SET LONGDATE = ?, PARTICULARS = ?, VOUCHER_NO = ?, LEDGER_ID = ?, "
            + "CREDIT = ?, DEBIT = ?, MODIFY_ON = ?, MODIFY_BY = ?, IS_ACTIVE = ? WHERE VOUCHER_TYPE = ? AND NOTE = ?";

    InvVoucherMaster master;

    public Update_BillSundry(InvVoucherMaster master) {
        this.master = master;
    }

    public void onItemAdd(InvVoucher vch) {
        post(vch, vch.getTotalAmount());
    }

    public void onItemUpdate(InvVoucher vch) {
        // A line marked inactive is posted as 0, which makes its row inactive too.
        post(vch, "NO".equals(vch.getIsActive()) ? 0 : vch.getTotalAmount());
    }

    /**
     * The line's row stays, with amount 0 and IS_ACTIVE "NO".
     */
    public void onItemDelete(InvVoucher vch) {
        post(vch, 0);
    }

    private void post(InvVoucher vch, double amount) {
        if (vch.getItemLedgerId() <= 0) {
            return;
        }
        int group = POS_Ledger.getLedgerVchType(master.getVchGroup());
        // Purchases, sale returns and credit notes debit the account row, so their sundry lines
        // are debits; every other group credits them.
        boolean accountDebit = group == POS_Ledger.VCH_TYPE__PURCHASE
                || group == POS_Ledger.VCH_TYPE__SALE_RETURN
                || group == POS_Ledger.VCH_TYPE__CRNOTE;
        String type = master.getVchType() + " BS";
        String line = String.valueOf(vch.getId());
        // Only row is used from this Ledger_Posting, for its date, particulars and sign handling;
        // a negative amount flips sides, so -50 on a sale line becomes a 50 debit.
        PosLedgerModel row = new Ledger_Posting(master, !accountDebit, 0)
                .row(type, vch.getItemLedgerId(), Ledger_Posting.bd(amount), accountDebit);
        long now = System.currentTimeMillis();
        String active = amount == 0 ? "NO" : "YES";

        // Shares the lock of Ledger_Posting.UpdateLedger, so the existence check and the insert
        // cannot interleave with another posting that inserts the same line.
        synchronized (Ledger_Posting.class) {
            boolean exists = new DbLoader().setQuery(QUERY_LINE_EXISTS)
                    .bindParam(type).bindParam(line).getLongValue(1) > 0;
            // Read before the write, so the ledger the line was posted to can still be recounted
            // after the line moves to another ledger.
            long oldLedger = new DbLoader().setQuery(QUERY_LINE_LEDGER)
                    .bindParam(type).bindParam(line).getLongValue(1);
            DbUpdater updater = exists
                    ? new DbUpdater().setQuery(QUERY_LINE_UPDATE)
                            .bindParam(row.getLongdate()).bindParam(row.getParticulars())
                            .bindParam(master.getVoucherNo()).bindParam(row.getLedgerId())
                            .bindParam(row.getCredit()).bindParam(row.getDebit())
                            .bindParam(now).bindParam(Application.USERNAME).bindParam(active)
                            .bindParam(type).bindParam(line)
                    : new DbUpdater().setQuery(QUERY_INSERT)
                            .bindParam(row.getLongdate()).bindParam(row.getParticulars()).bindParam(line)
                            .bindParam(type).bindParam(master.getVoucherNo()).bindParam(row.getLedgerId())
                            .bindParam(row.getCredit()).bindParam(row.getDebit()).bindParam("Dr").bindParam(0.0d)
                            .bindParam(now).bindParam(Application.USERNAME)
                            .bindParam(now).bindParam(Application.USERNAME).bindParam(active);
            updater.executeRow();
            Ledger_Posting.updateTotal(row.getLedgerId());
            // The previous ledger is recounted only when an existing row changed ledgers;
            // updateTotal skips ids of 0 or less.
            if (exists && oldLedger != row.getLedgerId()) {
                Ledger_Posting.updateTotal(oldLedger);
            }
        }
    }
}
