/*
 * Loads goods-received note headers from VIEW_GRN_MASTER as InvVoucherMaster objects, with the
 * newest LONGDATE first. byDate or searchParty stores a prepared DbLoader and returns this. get
 * then runs that loader, and the load callback fills the vouchers field that get returns.
 */
package px.peasx.posdb.grnote;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.query.Q_GRNote;

public class GRNote_Master_Loader implements Q_GRNote {

    /**
     * The range is inclusive, so from 100 to 200 returns rows dated 100 through 200.
     */
    public GRNote_Master_Loader byDate(long dateFrom, long dateTo) {

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_GRN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC")
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);

        return this;

    }

    public GRNote_Master_Loader searchParty(String ledgerName) {

        // The name is wrapped in % on both sides, so "ram" matches any ledger name that contains
        // "ram".
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_GRN_MASTER WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC")
                .bindParam(1, "%" + ledgerName + "%");

        return this;

    }

    public ArrayList<InvVoucherMaster> get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<InvVoucherMaster> res = new Result(InvVoucherMaster.class, rs).build();
                vouchers = res.getList();
            }
        });

        return vouchers;
    }

    ArrayList<InvVoucherMaster> vouchers = new ArrayList<>();
    DbLoader loader;

}
