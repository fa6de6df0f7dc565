/*
 * Holds SQL text for the sale master view. The row lists filter by date, ledger, ledger plus date,
 * or a LIKE match on name, newest first. The totals queries count invoices and add up each amount
 * column, either into one row or into one row per ledger. All date filters are inclusive LONGDATE
 * ranges.
 */
package px.peasx.posdb.query;

public interface Q_Sales {
    
    // Queries
    String VIEW_NAME = "VIEW_SALE_MASTER";
    String SELECT = "SELECT * FROM " + VIEW_NAME;
    String BY_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    /**
     * Takes only a ledger id and returns that party's sales across all dates.
     */
    String BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? ORDER BY LONGDATE DESC";
    /**
     * Bind in this order: ledger id, from date, to date.
     */
    String BY_PARTY_N_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC";
    String SEARCH_BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
    /**
     * With no WHERE clause, this returns a single row of totals over every sale in the view.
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
     * Bind from date then to date. Grouping by ledger id and name gives one row per party, with
     * the same sums as TOTAL_SUM.
     */
    String PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, COUNT(ID) AS INVOICE_COUNT, "
            + " SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED, "
            + " SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT, "
            + " SUM(ADJUSTMENT) AS ADJUSTMENT, "
            + " SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
            + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
            + " FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <=? "
            + " GROUP BY LEDGER_ID, LEDGER_NAME";
    
    
     /**
      * Same totals as TOTAL_SUM, limited to an inclusive date range.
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
      * Bind in this order: ledger id, from date, to date. The result is one totals row for that
      * party.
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
