/*
 * Writes one EwayBills object to INV_EWAY_BILL. save runs a COUNT query on the bill's ID and then
 * updates the existing row or inserts a new one, while delete marks a row inactive instead of
 * removing it. getMaps turns the bill into a column map and an ID map that both write paths use.
 * Each write reports its row count through a callback into the shared affectedRow field, and the
 * method returns that field.
 */
package px.peasx.posdb.ewaybill;

import app.db.query.DbLoader;
import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.EwayBills;

public class EwayBillSave {

    EwayBills bills;

    public EwayBillSave() {
    }

    public EwayBillSave(EwayBills bills) {
        this.bills = bills;
    }

    /**
     * A bill must have been passed to the constructor, because idExists and getMaps both read it.
     */
    public int save() {

        if (idExists()) {
            return update();
        } else {
            return insert();
        }

    }

    /**
     * Soft delete: IS_ACTIVE becomes NO for the row with this ID. That hides it from the loader's
     * date and consignor filters but not from byId. The return value is whatever the callback last
     * stored, for example 1 when one row was updated.
     */
    public int delete(long billId) {

        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("IS_ACTIVE", "NO");
        prms.put("ID", billId);

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_EWAY_BILL", cols, prms);

        updater.execute(new OnUpdate.OnExecuteRow() {
            public void success(int rows) {
                affectedRow = rows;
            }
        });

        return affectedRow;

    }

    private int update() {

        Map[] maps = getMaps();

        DbUpdater updater = new DbUpdater();
        // The first map holds the columns to write and the second holds the ID that the row is
        // matched on.
        updater.setQuery("INV_EWAY_BILL", maps[0], maps[1]);

        updater.execute(new OnUpdate.OnExecuteRow() {
            public void success(int rows) {
                affectedRow = rows;
            }
        });

        return affectedRow;

    }

    private int insert() {

        Map[] maps = getMaps();
        // getMaps puts the ID only in the second map, so it is copied into the column map here so
        // that the new row carries it.
        maps[0].put("ID", bills.getId());

        DbUpdater updater = new DbUpdater();
        updater.addQuery("INV_EWAY_BILL", maps[0]);
        updater.executeAll(new OnUpdate.OnExecuteRow() {
            public void success(int rows) {
                affectedRow = rows;
            }
        });

        return affectedRow;
    }

    /**
     * Counts rows with this ID whatever their IS_ACTIVE value, so saving a bill whose row was
     * soft-deleted goes down the update path.
     */
    private boolean idExists() {

        String query = "SELECT COUNT(*) AS TOTAL FROM INV_EWAY_BILL WHERE ID = ?";

        DbLoader loader = new DbLoader()
                .setQuery(query)
                .bindParam(1, bills.getId());

        int count = loader.getCount();

        return count > 0;
    }

    private Map[] getMaps() {

        Map cols = new HashMap();
        Map prms = new HashMap();

        cols.put("LONGDATE", bills.getLongDate());
        cols.put("EWAY_BILL_NO", bills.getEwayBillNo());
        cols.put("EWAY_BILL_DATE", bills.getEwayBillDate());
        cols.put("DOC_NO", bills.getDocNo());
        cols.put("DOC_DATE", bills.getDocDate());
        cols.put("SUPPLY_TYPE", bills.getSupplyType());
        cols.put("SUB_SUPPLY_TYPE", bills.getSubSupplyType());
        cols.put("DOC_TYPE", bills.getDocType());
        cols.put("USER_GSTN", bills.getUserGSTN());
        cols.put("FROM_TRADER_NAME", bills.getFromTraderName());
        cols.put("FROM_GSTIN", bills.getFromGSTN());
        cols.put("FROM_ADDR_1", bills.getFromAddr1());
        cols.put("FROM_ADDR_2", bills.getFromAddr2());
        cols.put("FROM_PLACE", bills.getFromPlace());
        cols.put("FROM_PIN", bills.getFromPIN());
        cols.put("FROM_STATE", bills.getFromState());
        cols.put("FROM_STATE_CODE_1", bills.getFromStateCode1());
        cols.put("FROM_STATE_CODE_2", bills.getFromStateCode2());
        cols.put("TO_TRADER_NAME", bills.getToTraderName());
        cols.put("TO_GSTIN", bills.getToGSTN());
        cols.put("TO_ADDR_1", bills.getToAddr1());
        cols.put("TO_ADDR_2", bills.getToAddr2());
        cols.put("TO_PLACE", bills.getToPlace());
        cols.put("TO_PIN", bills.getToPIN());
        cols.put("TO_STATE", bills.getToState());
        cols.put("TO_STATE_CODE_1", bills.getToStateCode1());
        cols.put("TO_STATE_CODE_2", bills.getToStateCode2());
        cols.put("TRNS_MODE", bills.getTrnsMode());
        cols.put("TRNS_DISTANCE", bills.getTrnsDistance());
        cols.put("TRNS_NAME", bills.getTrnsName());
        cols.put("TRNS_ID", bills.getTrnsId());
        cols.put("TRNS_DOC_NO", bills.getTrnsDocNo());
        cols.put("TRNS_DOC_DATE", bills.getTrnsDocDate());
        cols.put("TRNS_VEHICLE_NO", bills.getTrnsVehicleNo());
        cols.put("TRNS_VEHICLE_TYPE", bills.getTrnsVehicleType());
        cols.put("TAXABLE_VALUE", bills.getTaxableValue());
        cols.put("CGST_VALUE", bills.getCgst());
        cols.put("SGST_VALUE", bills.getSgst());
        cols.put("IGST_VALUE", bills.getIgst());
        cols.put("CESS_VALUE", bills.getCess());
        cols.put("TOTAL_NON_ADV", bills.getTotalNonAdv());
        cols.put("OTHER_CHARGE", bills.getOtherCharge());
        cols.put("TOTAL_INVOICE_VALUE", bills.getInvoiceValue());
        cols.put("MAIN_HSN_NO", bills.getMainHsnNo());
        // Every insert and update sets IS_ACTIVE to YES, so saving a soft-deleted bill makes it
        // visible again to the filtered loads.
        cols.put("IS_ACTIVE", "YES");

        prms.put("ID", bills.getId());

        return new Map[]{cols, prms};

    }

    /**
     * This field is shared by all writes on the instance and never reset, so a returned count is
     * the latest value stored by a callback.
     */
    int affectedRow = 0;
}
