/*
 * Holds SQL text and view names for voucher queries as String constants, with `?` placeholders for
 * callers to bind. The clause fragments begin with a space and are meant to be appended to
 * SELECT__JOURNAL. The complete queries read VIEW_AC_VOUCHER with inclusive date bounds.
 */
package accounts.db.query;

public interface Q_AcVoucher {
    //Constants
    String VIEW_JOURNAL          = "JOURNAL";
    String VIEW_PAYMENT          = "PAYMENT";
    String VIEW_RECEIPT          = "RECEIPT";
    String VIEW_CREDIT_NOTE      = "CREDIT_NOTE";
    String VIEW_DEBIT_NOTE       = "DEBIT_NOTE";
    String VIEW_CONTRA           = "CONTRA";
    String VIEW                  = "VIEW_AC_VOUCHER";
    String SELECT__JOURNAL       = "SELECT * FROM JOURNAL";
    /**
     * Binds one search pattern twice, once for each ledger-name column. Only one of these WHERE
     * fragments can go into a query, since each begins with WHERE.
     */
    String SEARCH_LEDGER         = " WHERE DR_LEDGER_NAME LIKE ? OR CR_LEDGER_NAME LIKE ? ";
    String FILTER_DR_LEDGER      = " WHERE DR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    String FILTER_CR_LEDGER      = " WHERE CR_LEDGER_ID = ? AND ( LONGDATE>= ? AND LONGDATE <=? )";
    String FILTER_DATE           = " WHERE LONGDATE>= ? AND LONGDATE <=? ";
    String ORDER_ASC             = " ORDER BY ID ASC ";
    String ORDER_DESC            = " ORDER BY ID DESC ";
    
    //Core QUERIES
    String QUERY_SELECT_BY_AE_ID = "SELECT * FROM VIEW_AC_VOUCHER WHERE AE_ID = ? ORDER BY ID ASC ";
    /**
     * Binds from-date, to-date, then voucher type, and both date bounds are inclusive.
     */
    String QUERY_SELECT_BY_VCH_DATEWISE  = "SELECT * FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ORDER BY LONGDATE DESC ";
    
    //voucher with ledger group filter
    String QUERY_FILTER_DR_LEDGER_GROUP = "SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND DR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";
    String QUERY_FILTER_CR_LEDGER_GROUP = "SELECT * FROM VIEW_AC_VOUCHER WHERE VCH_TYPE = ? AND CR_LEDGER_GROUP = ? AND (LONGDATE>= ? AND LONGDATE <=?) ORDER BY LONGDATE DESC ";
    
    //STATISTICS
    String QUERY_COUNT_AND_SUM = "SELECT COUNT(ID) AS ID , SUM(AMOUNT) AS AMOUNT FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) AND VCH_TYPE = ? ";
    String QUERY_VCH_STATISTICS        = "SELECT VCH_TYPE, COUNT(ID) AS TOTAL_COUNT, SUM(AMOUNT) AS AMOUNT  FROM VIEW_AC_VOUCHER WHERE (LONGDATE>= ? AND LONGDATE <=?) GROUP BY VCH_TYPE ";

}
