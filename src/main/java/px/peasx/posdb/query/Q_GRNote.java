/*
 * Holds SQL for the goods-received master view: all rows, an inclusive LONGDATE range, or a
 * LEDGER_NAME LIKE match, each sorted newest first.
 */
package px.peasx.posdb.query;

public interface Q_GRNote {  
   
    // Queries
    String VIEW_NAME = "VIEW_GRN_MASTER";
    String SELECT = "SELECT * FROM " + VIEW_NAME;
    String BY_DATE = "SELECT * FROM " + VIEW_NAME + " WHERE LONGDATE >= ? AND LONGDATE <=? ORDER BY LONGDATE DESC";
    String SEARCH_BY_PARTY = "SELECT * FROM " + VIEW_NAME + " WHERE LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
   
    
}
