/*
 * Loads the InvVoucherTax rows of VIEW_INV_VOUCHER_TAX for one master ID. byMaster must run first
 * because it builds the DbLoader with the bound query, and getList then runs that query and
 * returns the list that its row callback set.
 */
package px.peasx.posdb.inv_voucher_tax;

import app.db.query.DbLoader;
import app.db.query.Result;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherTax;

public class InvVoucherTax_Loader {

    DbLoader loader;

    public InvVoucherTax_Loader byMaster(long masterId) {
        String QUERY = "SELECT * FROM VIEW_INV_VOUCHER_TAX WHERE MASTER_ID = ? ";
        loader = new DbLoader()
                .setQuery(QUERY)
                .bindParam(1, masterId);
        return this;
    }

    public ArrayList<InvVoucherTax> getList() {
        loader.load(rs -> {
            Result<InvVoucherTax> tax = new Result(InvVoucherTax.class, rs).build();
            // taxList is replaced inside the callback, so if the callback does not run, getList
            // returns whatever list the field held before.
            taxList = tax.getList();
        });
        return taxList;
    }

    ArrayList<InvVoucherTax> taxList = new ArrayList<>();

    public double getTotalTaxByMasterId(long masterId, long statutoryId) {

        return 0d;
    }

}
