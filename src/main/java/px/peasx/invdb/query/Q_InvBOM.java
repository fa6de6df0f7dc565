/*
 * SQL for bill-of-materials master and item rows; both base selects inner-join INVENTORY_MASTER to
 * add the item's name as ITEM_NAME, so rows without a matching item are not returned.
 */
package px.peasx.invdb.query;

public interface Q_InvBOM {

    public static final String TBL_INV_BOM_MASTER = "INVENTORY_BOM_MASTER";
    public static final String TBL_INV_BOM_ITEM = "INVENTORY_BOM_ITEM";

    public static final String Q_SELECT_MASTER
            = "SELECT IBM.*, IM.NAME AS ITEM_NAME "
            + "FROM " + TBL_INV_BOM_MASTER + " IBM "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBM.ITEM_ID ";

    public static final String Q_SELECT_ITEMS
            = "SELECT IBI.*, IM.NAME AS ITEM_NAME "
            + "FROM " + TBL_INV_BOM_ITEM + " IBI "
            + " INNER JOIN INVENTORY_MASTER IM ON IM.ID = IBI.ITEM_ID ";

    /**
     * Each filtered query takes one id parameter and also requires IS_ACTIVE = 'YES', so an
     * inactive row is not found even by its exact id.
     */
    public static final String Q_SELECT_MASTER_BY_ID = Q_SELECT_MASTER + " WHERE IBM.ID = ? AND IBM.IS_ACTIVE = 'YES' ";

    public static final String Q_SELECT_ITEM_BY_ID = Q_SELECT_ITEMS + " WHERE IBI.ID = ? AND IBI.IS_ACTIVE = 'YES' ";

    public static final String Q_SELECT_ITEM_BY_MASTER = Q_SELECT_ITEMS + " WHERE IBI.MASTER_ID = ? AND IBI.IS_ACTIVE = 'YES' ";

}
