/*
 * Deletes the loaded invoice's voucher rows through an update on INV_VOUCHER. Once the update
 * reports success, it reverses stock for each voucher in the list and clears the item view.
 * setData must run before deleteInvoice, since deleteItems reads both master and vchList.
 */
package px.peasx.v20.pos.entr.utils;

import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.ArrayList;
import java.util.Map;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Voucher;

public class POS_UIDelete {

    InvVoucherMaster master;
    ArrayList<InvVoucher> vchList;
    POS_Components components;

    public POS_UIDelete(POS_Components components) {
        this.components = components;
    }

    public void setData(InvVoucherMaster master, ArrayList<InvVoucher> vchList) {
        this.master = master;
        this.vchList = vchList;
    }

    public void deleteInvoice() {
        deleteItems();
        // removeItems runs here as soon as deleteItems returns, and it runs again inside the
        // success callback.
        components.getPosItems().removeItems();        
    }

    private void deleteItems() {

        Voucher voucher = new Voucher();

        Map[] maps = voucher.getToDelete(master.getId());

        DbQuery dbQuery = new DbQuery("INV_VOUCHER").build(maps[0], maps[1]);

        // Column values are bound ahead of param values.
        DbUpdater updater = new DbUpdater()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues())
                .bindParam(dbQuery.getParamValues());

        updater.execute(new OnUpdate.OnExecuteOK() {
            @Override
            public void success(boolean ok) {

                // Stock is reversed for each voucher in vchList as given to setData, not for the
                // rows the update touched.
                for (InvVoucher vch : vchList) {
                    POS_Stock posStock = new POS_Stock(vch);
                    posStock.onDelete();
                }
                components.getPosItems().removeItems();
            }
        });
    }
}
