/*
 * Holds SQL text for item lines in VIEW_INV_VOUCHER. The lookups fetch lines by line id, master id
 * or item id, and can narrow an item by voucher group, ledger and an inclusive LONGDATE range. The
 * summary queries add up quantities and amounts for each item, filtered by voucher group or by
 * voucher type.
 */
package px.peasx.posdb.query;

public interface Q_Items {
    
    //RAW QUERY
    String VIEW_NAME = "VIEW_INV_VOUCHER";    
    String LOAD_ALL =  "SELECT * FROM " + VIEW_NAME +" ";
    /**
     * LOAD_ALL ends with a space, so the clauses appended here stay separate words in the SQL.
     */
    String LOAD_BY_ID =  LOAD_ALL + " WHERE " + "ID" + " = ? ";
    String LOAD_BY_MASTER_ID =  LOAD_ALL + " WHERE MASTER_ID = ? ";
    String LOAD_BY_ITEM_ID =  LOAD_ALL + " WHERE " + "ITEM_ID" + " = ? ";    
    /**
     * Bind in this order: item id, voucher group, from date, to date.
     */
    String LOAD_BY_ITEM_ID_VCH_GROUP_DATE =  LOAD_ALL + " WHERE " + "ITEM_ID" + " = ? AND VCH_GROUP = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";   
    /**
     * Bind in this order: item id, ledger id, voucher group, from date, to date.
     */
    String LOAD_BY_ITEM_ID_LEDGER_ID_VCH_GROUP_DATE =  LOAD_ALL + " WHERE " + "ITEM_ID" + " = ? AND LEDGER_ID = ? AND VCH_GROUP = ?  AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";   
    /**
     * Uses the same select list as the two summary queries below, but stops at the FROM clause
     * with no filter or grouping.
     */
    String IO_SUMMARY =  "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, " 
            + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, " 
            + " COUNT(MASTER_ID) AS INVOICE_COUNT, "       
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "                
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                        + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                        + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                        + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TOTAL_EXCL_TAX) AS TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_INCL_TAX) AS TOTAL_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER ";
    
     /**
      * Bind in this order: voucher group, from date, to date. Grouping on every non-aggregated
      * column gives one row per item. COUNT(MASTER_ID) counts item lines, so an item on two lines
      * of one voucher adds two.
      */
     String LOAD_IO_SUMMARY_VCH_GROUP =  "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, " 
            + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, " 
            + " COUNT(MASTER_ID) AS INVOICE_COUNT, "       
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "                
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                        + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                        + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                        + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TOTAL_EXCL_TAX) AS TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_INCL_TAX) AS TOTAL_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER " 
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, " 
            + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";   
    
    /**
     * Same as the voucher-group summary, except the first ? is matched against VCH_TYPE.
     */
    String LOAD_IO_SUMMARY_VCH_TYPE =  "SELECT ITEM_ID, ITEM_CODE, ITEM_NAME, " 
            + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, " 
            + " COUNT(MASTER_ID) AS INVOICE_COUNT, "       
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "                
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                        + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                        + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                        + " SUM(MRP_TOTAL) AS MRP_TOTAL, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT, "
                + " SUM(TOTAL_EXCL_TAX) AS TOTAL_EXCL_TAX, "
                + " SUM(TOTAL_INCL_TAX) AS TOTAL_INCL_TAX "
            + " FROM VIEW_INV_VOUCHER " 
            + " WHERE VCH_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + " GROUP BY ITEM_ID, ITEM_CODE, ITEM_NAME, " 
            + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";   
        
    
}
