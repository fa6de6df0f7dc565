/*
 * Loads purchase-return master rows by running the SQL text inherited from Q_PRtrn through a new
 * DbObject on each call. Each method sets one query, binds its values in the same order as that
 * query's ? placeholders, and returns every row mapped to InvVoucherMaster. No state is kept
 * between calls.
 */
package px.peasx.posdb.purchase_return;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_PRtrn;

public class PRMaster_Loader implements Q_PRtrn {

    public ArrayList<InvVoucherMaster> getByDate(long dateFrom, long dateTo) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(QUERY_BY_DATE);
        // dateFrom fills the first ? and dateTo the second, and both bounds are inclusive, so a
        // range of 100 to 200 keeps rows dated exactly 100 or 200.
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> getByParty(long ledgerId, long dateFrom, long dateTo) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(QUERY_BY_PARTY);
        // The ledger id must be bound first because LEDGER_ID is the first placeholder in
        // QUERY_BY_PARTY.
        db.bindParam(ledgerId);
        db.bindParam(dateFrom);
        db.bindParam(dateTo);
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> loadSearch(String str) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        db.setQuery(QUERY_SEARCH);
        // Wrapping the text in % lets LIKE match it anywhere in LEDGER_NAME, so "ab" finds
        // "Cabin"; a null str becomes the literal "%null%".
        db.bindParam("%" + str + "%");
        return db.getAll();
    }

    public ArrayList<InvVoucherMaster> getPartySummary(long f, long t) {
        DbObject<InvVoucherMaster> db = new DbObject(InvVoucherMaster.class);
        // Each row holds one ledger's id, name, count and summed grand total.
        db.setQuery(QUERY_PARTY_SUMMARY);
        db.bindParam(f);
        db.bindParam(t);
        return db.getAll();
    }

}
