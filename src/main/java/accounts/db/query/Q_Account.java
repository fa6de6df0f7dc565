/*
 * Holds SQL for ledger-account rows keyed by voucher type plus voucher number, and for totals read
 * from VIEW_LEDGER_ACCOUNT. Writes go to LEDGER_ACCOUNT, while loads and sums read the view. None
 * of the insert, update or delete statements writes LEDGER_DETAIL, so UPDATE_BALANCE is what
 * brings its totals in line after a change.
 */
package accounts.db.query;

public interface Q_Account {
    
    //CONSTANTS
    String VIEW_NAME                        = "VIEW_LEDGER_ACCOUNT";
    String TABLE_NAME                       = "LEDGER_ACCOUNT";
    String TRANSACTION_EXISTS               = "SELECT ID FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    String GET_ACCOUNT                      = "SELECT * FROM LEDGER_ACCOUNT WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    //DML
    String INSERT = "INSERT INTO LEDGER_ACCOUNT  (LONGDATE , PARTICULARS , NOTE , VOUCHER_TYPE , VOUCHER_NO , LEDGER_ID , "
                    + "CREDIT , DEBIT ,  CRDR , BALANCE , CREATE_ON , CREATE_BY , MODIFY_ON , MODIFY_BY , IS_ACTIVE) "
                    + " VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?)";
    /**
     * Binds the eleven SET values first and the voucher type and number last, thirteen in all. It
     * changes every row that shares that pair.
     */
    String UPDATE                           = "UPDATE LEDGER_ACCOUNT SET LONGDATE = ? , PARTICULARS = ? , NOTE = ? , " 
                                                + " LEDGER_ID  =?  , CREDIT = ? , DEBIT = ?, CRDR = ?, BALANCE = ?, MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ?  "
                                                + "WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    
    /**
     * Keeps the row: it overwrites credit, debit and the active flag instead of removing the row.
     * It binds seven values, with the voucher pair last.
     */
    String DELETE                           = "UPDATE LEDGER_ACCOUNT SET CREDIT = ? , DEBIT = ?,  MODIFY_ON = ? , MODIFY_BY = ?, IS_ACTIVE = ?  "
                                                + "WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    // THIS QUERY CALCULATE ALL TRANSACTION IN A LEDGER_ID AND UPDATE IT'S BALANCE IN LEDGER_DETAIL
    String UPDATE_BALANCE                   ="UPDATE LEDGER_DETAIL SET  "
                                                + "TOTAL_DEBIT = (SELECT SUM(DEBIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'YES' ),  "
                                                + "TOTAL_CREDIT = (SELECT SUM(CREDIT) FROM LEDGER_ACCOUNT WHERE LEDGER_ID =  ? AND IS_ACTIVE = 'YES')  WHERE LEDGER_ID = ? ";
    
    /**
     * Binds the new number, the voucher type, then the old number.
     */
    String UPDATE_VCH_NO                   = "UPDATE LEDGER_ACCOUNT SET VOUCHER_NO = ?  "
                                                + "WHERE VOUCHER_TYPE = ? AND VOUCHER_NO = ? ";
    
    // LOAD QUERIES
    String SELECT_ALL  = "SELECT * FROM VIEW_LEDGER_ACCOUNT";
    String SELECT_SUMMARY = "SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  "
                            + "FROM VIEW_LEDGER_ACCOUNT  GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";
    
    /**
     * The range is half-open, LONGDATE >= from and < to. A row exactly at the end bound therefore
     * falls into the next period, unlike the inclusive voucher queries.
     */
    String SELECT_SUMMARY_BY_DATE = "SELECT LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE,  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  "
                                    + "FROM VIEW_LEDGER_ACCOUNT  WHERE LONGDATE >= ? AND LONGDATE < ? "
                                    + " GROUP BY LEDGER_ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE";
    
    /**
     * Finds opening rows only if their voucher type is exactly 'OPP. BALANCE', and returns the
     * ledger id under the name ID.
     */
    String SELECT_OPENING = "SELECT LEDGER_ID AS ID, LEDGER_NAME, LEDGER_GROUP, GROUP_NAME, NATURE, DEBIT, CREDIT  FROM VIEW_LEDGER_ACCOUNT  "
                            + "WHERE VOUCHER_TYPE = 'OPP. BALANCE' ";
    
    //LOAD TRANSACTION SUM ( AGAINST EVERY LEDGER, GROUP, AND NATURE )
    String SELECT_LEDGER_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_ID = ? ";
    String SELECT_LEDGER_TRANSACTION_SUM_WITH_DURATION = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT "
                                                           + "WHERE LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE < ? ) ";
    String SELECT_GROUP_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT WHERE LEDGER_GROUP = ? ";
    String SELECT_NATURE_TRANSACTION_SUM = "SELECT  SUM(DEBIT) AS DEBIT, SUM(CREDIT) AS CREDIT  FROM VIEW_LEDGER_ACCOUNT WHERE NATURE = ? ";
    
}
