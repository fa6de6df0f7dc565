/*
 * Holds the SQL text for reading sale-return records from one view: listings filtered by date
 * range, by ledger or by a ledger-name pattern, a per-ledger summary, and overall totals. Every
 * constant is implicitly public, static and final, so callers use them by name and bind their own
 * parameters in placeholder order.
 */
package px.peasx.posdb.query;

public interface Q_SalesRtrn 
{
    /**
     * Each query below names the view in its own literal text, so renaming the view means editing
     * every string, not only this one.
     */
    String VIEW_NAME            = "VIEW_SALE_RETURN_MASTER";

    String SELECT               = "SELECT * FROM VIEW_SALE_RETURN_MASTER";

    /**
     * Both bounds are inclusive, so a row whose LONGDATE equals the second parameter is returned.
     * Bind the start first, then the end.
     */
    String BY_DATE              = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=?"
                                + " ORDER BY LONGDATE DESC";
    
    String BY_PARTY             = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ?"
                                + " ORDER BY LONGDATE DESC"; 
    
    /**
     * Parameters bind as ledger id, start, end. Unlike the other listings, this one orders by
     * highest ID first rather than by LONGDATE.
     */
    String QUERY_BY_PARTY       = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?)"
                                + " ORDER BY ID DESC";

    /**
     * No wildcards are added here, so the caller supplies them; binding "%ab%" matches any ledger
     * name containing ab.
     */
    String SEARCH_BY_PARTY      = "SELECT * FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_NAME LIKE ?"
                                + " ORDER BY LONGDATE DESC";
    
    /**
     * Returns one row per ledger, with the number of returns and their summed GRAND_TOTAL within
     * the inclusive date range.
     */
    String QUERY_PARTY_SUMMARY  = "SELECT LEDGER_ID, LEDGER_NAME,"
                                + "  COUNT(ID) AS INVOICE_COUNT,"
                                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
                                + " FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <= ?"
                                + " GROUP BY LEDGER_ID, LEDGER_NAME ";

    /**
     * Aggregates the whole view into a single row. COUNT gives 0 on an empty view, while each SUM
     * comes back as SQL NULL in that case.
     */
    String TOTAL_SUM            = "SELECT COUNT(ID) AS INVOICE_COUNT,"
                                + "  SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED,"
                                + "  SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC,"
                                + "  SUM(TAX_AMOUNT) AS TAX_AMOUNT,"
                                + "  SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT,"
                                + "  SUM(ADJUSTMENT) AS ADJUSTMENT,"
                                + "  SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
                                + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
                                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
                                + " FROM VIEW_SALE_RETURN_MASTER";

    String TOTAL_SUM_BY_DATE    = "SELECT COUNT(ID) AS INVOICE_COUNT,"
                                + "  SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED,"
                                + "  SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC,"
                                + "  SUM(TAX_AMOUNT) AS TAX_AMOUNT,"
                                + "  SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT,"
                                + "  SUM(ADJUSTMENT) AS ADJUSTMENT,"
                                + "  SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
                                + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
                                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
                                + " FROM VIEW_SALE_RETURN_MASTER WHERE LONGDATE >= ? AND LONGDATE <=? ";

    /**
     * Bind the ledger id first, then the start and end dates.
     */
    String TOTAL_SUM_BY_PARTY   = "SELECT COUNT(ID) AS INVOICE_COUNT,"
                                + "  SUM(TOTAL_AMOUNT_BILLED) AS TOTAL_AMOUNT_BILLED,"
                                + "  SUM(TREAD_AND_CASH_DISC) AS TREAD_AND_CASH_DISC,"
                                + "  SUM(TAX_AMOUNT) AS TAX_AMOUNT,"
                                + "  SUM(CHARGED_AMOUNT) AS CHARGED_AMOUNT,"
                                + "  SUM(ADJUSTMENT) AS ADJUSTMENT,"
                                + "  SUM(ITEM_TOTAL) AS ITEM_TOTAL,"
                                + " SUM(SUM_OF_MRP_TOTAL) AS SUM_OF_MRP_TOTAL,"
                                + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
                                + " FROM VIEW_SALE_RETURN_MASTER WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? )";

}
