/*
 * Reads rows from INV_VOUCHER_POINT, filtered to IS_ACTIVE = 'Y'. Each method binds its parameters
 * in the order of the ? marks and maps the row to InvVoucherPoints through DbObject.get().
 */
package px.peasx.posdb.invvchPoint.load;

import app.db.query.DbObject;

import px.peasx.models.pos.InvVoucherPoints;

public class InvVoucherPoints_Loader {

    InvVoucherPoints vchPoint = new InvVoucherPoints();
     /**
      * Returns the active point row linked to one voucher master.
      */
     public InvVoucherPoints getByMasterId(long masterId) {
        String Q = "SELECT * FROM " + TBL_INV_VOUCHER_POINT + " WHERE IS_ACTIVE = 'Y' AND VCH_MASTER_ID = ? ";
        DbObject<InvVoucherPoints> db = new DbObject<>(InvVoucherPoints.class);
        db.setQuery(Q);
        db.bindParam(masterId);
        return db.get();
    }
    /**
     * Sums inward and outward points for one customer over every active row with a master ID up to
     * and including masterId. For example, rows on masters 3, 5 and 8 with masterId 5 add up only
     * the rows on masters 3 and 5. Only the two summed fields are selected.
     */
    public InvVoucherPoints getAajiloikeKimanPointCollectHol(long customerId, long masterId) {
        String Q = "SELECT "
                + " SUM(POINT_INWARD) AS POINT_INWARD , "
                + " SUM(POINT_OUTWARD) AS POINT_OUTWARD "
                + " FROM " + TBL_INV_VOUCHER_POINT + " "
                + " WHERE CUSTOMER_ID = ? AND VCH_MASTER_ID <= ? AND IS_ACTIVE = 'Y' ";
        DbObject<InvVoucherPoints> db = new DbObject<>(InvVoucherPoints.class);
        db.setQuery(Q);
        db.bindParam(customerId);
        db.bindParam(masterId);
        return db.get();
    }
    String TBL_INV_VOUCHER_POINT = "INV_VOUCHER_POINT";
    
}
