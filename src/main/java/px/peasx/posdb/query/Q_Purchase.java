/*
 * Holds SQL text for the purchase master view. The row lists filter by date, ledger, ledger plus
 * date, or a LIKE match on name, always newest first. The totals queries return one row with the
 * invoice count and the sum of each amount column. Date bounds are inclusive.
 */
package px.peasx.posdb.query;

public interface Q_Purchase {    
   
    // Queries
    String VIEW_NAME = "VIEW_PURCHASE_MASTER";
    String SELECT = "SELECT * FROM " + VIEW_NAME;
    String BY_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    /**
     * Takes only a ledger id, with no date limit.
     */
    String BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * Bind in this order: ledger id, from date, to date.
     */
    String BY_PARTY_N_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC";
    String SEARCH_BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
    /**
     * With no WHERE clause, this adds up every purchase in the view into a single row.
     */
    String TOTAL_SUM = "SELECT COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED, "
            + " SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
            + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
            + " FROM " + VIEW_NAME;
    
     /**
      * Same totals as TOTAL_SUM, limited to an inclusive LONGDATE range bound as from, then to.
      */
     String TOTAL_SUM_BY_DATE = "SELECT COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED, "
            + " SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
            + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
            + " FROM " + VIEW_NAME 
            + " WHERE LONGDATE >= ? AND LONGDATE <=? ";
     
     /**
      * Bind in this order: ledger id, from date, to date. The parentheses keep the date pair
      * grouped under the ledger condition.
      */
     String TOTAL_SUM_BY_PARTY = "SELECT COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED, "
            + " SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
            + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
            + " FROM " + VIEW_NAME 
            + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )";
}
