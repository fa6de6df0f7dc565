/*
 * Holds SQL text for the quotation master view. It lists rows by date, by ledger within dates, or
 * by name search, newest first, and can summarise count and grand total for each ledger.
 */
package px.peasx.posdb.query;

public interface Q_Quotation {

    String VIEW_NAME = "VIEW_QUOTATION_MASTER";
    String SELECT = "SELECT * FROM " + VIEW_NAME;
    String BY_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    String BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_ID = ? AND ( LONGDATE >= ? AND LONGDATE <=? ) ORDER BY LONGDATE DESC";

    String SEARCH_BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";

    /**
     * Bind from date then to date. The result has one row per LEDGER_ID and LEDGER_NAME pair.
     */
    String QUERY_PARTY_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, "
            + " COUNT(ID) AS INVOICE_COUNT,"
            + " SUM(GRAND_TOTAL) AS GRAND_TOTAL"
            + " FROM VIEW_QUOTATION_MASTER "
            + " WHERE LONGDATE >= ? AND LONGDATE <= ?"
            + " GROUP BY LEDGER_ID, LEDGER_NAME ";
}
