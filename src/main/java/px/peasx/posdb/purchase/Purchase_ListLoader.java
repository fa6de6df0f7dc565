/*
 * Builds a purchase list query by date range, by party, or by party and date range, then runs it.
 * A by-method must be called first to set loader, since get() dereferences it. get() passes a
 * callback to DbLoader.load, and the callback maps the result set into InvVoucherMaster objects
 * through Result.
 */
package px.peasx.posdb.purchase;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_Purchase;

public class Purchase_ListLoader implements Q_Purchase {

    DbLoader loader;

    /**
     * Both bounds are inclusive on LONGDATE, and rows come newest first.
     */
    public Purchase_ListLoader byDate(long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LONGDATE >= ? "
                        + "AND LONGDATE <=? ORDER BY LONGDATE DESC")
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);
        return this;
    }

    public Purchase_ListLoader byParty(long ledgerId) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC")
                .bindParam(1, ledgerId);
        return this;
    }

    /**
     * The parentheses group the two date conditions. With AND only, they do not change the result.
     */
    public Purchase_ListLoader byParty(long ledgerId, long dateFrom, long dateTo) {
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_PURCHASE_MASTER WHERE LEDGER_ID = ? "
                        + "AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC")
                .bindParam(1, ledgerId)
                .bindParam(2, dateFrom)
                .bindParam(3, dateTo);
        return this;
    }

    /**
     * The callback replaces this list instead of adding to it.
     */
    ArrayList<InvVoucherMaster> vouchers = new ArrayList<>();

    public ArrayList<InvVoucherMaster> get() {

        loader.load(new OnLoad() {

            @Override
            public void result(ResultSet rs) {
                // Uses the raw Result type, so the element type of getList is not checked at
                // compile time.
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class, rs).build();
                vouchers = res.getList();
            }
        });

        return vouchers;
    }

}
