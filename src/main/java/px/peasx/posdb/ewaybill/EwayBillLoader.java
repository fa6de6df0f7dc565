/*
 * Builds read queries against the INV_EWAY_BILL table and maps the rows to EwayBills objects. A
 * caller first picks one filter method, which stores a fresh DbLoader with its bound parameters
 * and returns this, then calls getList or get to run it. The load callback fills the list or bill
 * field, and that field is what gets returned.
 */
package px.peasx.posdb.ewaybill;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.EwayBills;

public class EwayBillLoader {

    /**
     * Both bounds are inclusive, so dateFrom 100 and dateTo 200 match LONGDATE values of 100 and
     * 200; only rows with IS_ACTIVE 'YES' are returned.
     */
    public EwayBillLoader byDate(long dateFrom, long dateTo) {

        loader = new DbLoader()
                .setQuery(SELECT + FILTER_DATE)
                .bindParam(1, dateFrom)
                .bindParam(2, dateTo);

        return this;

    }

    /**
     * This filter has no IS_ACTIVE check, so a bill marked inactive by EwayBillSave.delete is
     * still found by ID.
     */
    public EwayBillLoader byId(long id) {

        loader = new DbLoader().setQuery(SELECT + FILTER_BY_ID).bindParam(1, id);
        return this;
    }

    /**
     * The name is bound to LIKE exactly as given, with no % added, so any wildcards must be in the
     * argument.
     */
    public EwayBillLoader byConsignor(String consignor) {

        loader = new DbLoader().setQuery(SELECT + FILTER_CONSIGNOR).bindParam(1, consignor);
        return this;
    }

    public ArrayList<EwayBills> getList() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<EwayBills> res = new Result(EwayBills.class, rs).build();
                list = res.getList();
            }
        });

        return list;
    }

    public EwayBills get() {

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<EwayBills> res = new Result(EwayBills.class, rs).build();
                bill = res.getModel();
            }
        });

        return bill;
    }

    ArrayList<EwayBills> list = new ArrayList<>();
    EwayBills bill = new EwayBills();

    DbLoader loader;

    String TABLE_NAME = "INV_EWAY_BILL";
    String SELECT = "SELECT * FROM " + TABLE_NAME;
    String FILTER_DATE = " WHERE IS_ACTIVE = 'YES' AND ( LONGDATE >= ? AND LONGDATE <= ? ) ";
    String FILTER_CONSIGNOR = " WHERE IS_ACTIVE = 'YES' AND TO_TRADER_NAME LIKE ? ";
    String FILTER_BY_ID = " WHERE ID = ?  ";

}
