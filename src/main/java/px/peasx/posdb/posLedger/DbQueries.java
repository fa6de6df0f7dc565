/*
 * SQL text for LEDGER_ACCOUNT rows keyed by voucher type and number; Save_to_Ledger implements
 * this interface to use the constants directly.
 */
package px.peasx.posdb.posLedger;

public interface DbQueries {

    String TABLE_NAME = "LEDGER_ACCOUNT";

    String QUERY_TRANSACTION_EXISTS
            = "SELECT ID FROM " + TABLE_NAME + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Fifteen placeholders in the listed column order; every caller binds its indexes to that
     * order.
     */
    String QUERY_INSERT
            = "INSERT INTO " + TABLE_NAME + " "
            + " (LONGDATE , PARTICULARS , NOTE , VOUCHER_TYPE , VOUCHER_NO , "
            + "LEDGER_ID , CREDIT , DEBIT ,  CRDR , BALANCE , "
            + "CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , "
            + "IS_ACTIVE) "
            + " VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)";

    /**
     * Nine SET values, then voucher type and number as parameters 10 and 11.
     */
    String QUERY_UPDATE
            = "UPDATE " + TABLE_NAME + " SET "
            + "LONGDATE = ? , PARTICULARS = ? , NOTE = ? , "
            + " LEDGER_ID  =?  , CREDIT = ? , DEBIT = ?, "
            + "MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ? "
            + " WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";

    /**
     * Binds the same ledger id three times; a ledger with no rows gets NULL totals.
     */
    String QUERY_UPDATE_TOTAL
            = "UPDATE LEDGER_DETAIL SET "
            + " TOTAL_DEBIT = (SELECT SUM(DEBIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? ), "
            + " TOTAL_CREDIT = (SELECT SUM(CREDIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? ) "
            + " WHERE LEDGER_ID = ? ";
}
