/*
 * Holds SQL text for the purchase-return master view. It covers row lists (latest, by date, by
 * ledger, by name search), a per-ledger summary, and scalar count and sum queries aliased TOTAL.
 * Every date filter is an inclusive LONGDATE range, and the list queries sort by ID instead of by
 * date.
 */
package px.peasx.posdb.query;

public interface Q_PRtrn {

   
    String VIEW_NAME = "VIEW_PURCHASE_RETURN_MASTER";
    String QUERY_SELECT_ALL = "SELECT * FROM " + VIEW_NAME + " ";
    /**
     * Returns at most the 100 rows with the highest ID, whatever their dates.
     */
    String QUERY_LATEST = "SELECT * FROM " + VIEW_NAME + " " + ""
            + " ORDER BY ID DESC FETCH FIRST 100 ROWS ONLY";

    String QUERY_BY_DATE = "SELECT * FROM " + VIEW_NAME + " " + ""
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY ID DESC";

    /**
     * Bind in this order: ledger id, from date, to date.
     */
    String QUERY_BY_PARTY = "SELECT * FROM " + VIEW_NAME + " " + ""
            + " WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY ID DESC";   
           
      String QUERY_SEARCH = "SELECT * FROM " + VIEW_NAME + " " + ""
            + " WHERE LEDGER_NAME LIKE ? ORDER BY ID DESC";
      
        /**
         * Gives one row per ledger for the date range, with its voucher count and GRAND_TOTAL sum.
         */
        String QUERY_PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, "
                + " COUNT(ID) AS INVOICE_COUNT,"
                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
                + " FROM VIEW_PURCHASE_RETURN_MASTER"
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?"
            + " GROUP BY LEDGER_ID, LEDGER_NAME ";
    
        
        // TOTAL COUNT 
    String QUERY_COUNT_INVOICE_BY_DATE = "SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ?";
    /**
     * COUNT(*) gives 0 when no rows match, but this SUM gives SQL NULL for an empty range.
     */
    String QUERY_SUM_GRAND_TOTAL_BY_DATE = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ?";
    
    // TOTAL COUNT BY LEDGER ID
    String QUERY_COUNT_INVOICE_BY_DATE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    String QUERY_SUM_GRAND_TOTAL_BY_DATE_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)";
    
    /**
     * These two filter on the ledger alone, across all dates.
     */
    String QUERY_COUNT_INVOICE_BY_LEDGER_ID = "SELECT COUNT(*) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LEDGER_ID = ? ";
    String QUERY_SUM_GRAND_TOTAL_BY_LEDGER_ID = "SELECT SUM(GRAND_TOTAL) AS TOTAL FROM VIEW_PURCHASE_RETURN_MASTER WHERE LEDGER_ID = ? ";


}
