/*
 * Holds SQL for loading and searching ledgers from VIEW_LEDGER_MASTER, VIEW_LEDGER_LIST,
 * VIEW_LEDGER_MASTER_SALE and, for credit limits, the base tables. The FILTER, ORDER and LIMIT
 * pieces are fragments to append to SELECT_ALL. The LOAD and LIST queries are complete and pick
 * ledgers by fixed group ids, group names or nature text.
 */
package accounts.db.query;

public interface Q_Ledgers {
        //Constants
    String TBL_LEDGER        = "LEDGER_MASTER";
    String TBL_LEDGER_DETAIL = "LEDGER_DETAIL";
    String VIEW_NAME         = "VIEW_LEDGER_MASTER";
    String VIEW_POS          = "VIEW_LEDGER_MASTER_SALE";
    String VIEW_LEDGER_LIST  = "VIEW_LEDGER_LIST";
    // DB query constants
    
    String SELECT_ALL        = " SELECT * FROM VIEW_LEDGER_MASTER";
    String FILTER_BY_ID      = " WHERE ID = ? ";
    String FILTER_BY_NAME    = " WHERE NAME LIKE ? ";
    /**
     * The same group id is bound twice, so a ledger matches whether the group is its own or its
     * parent. Only one level of parent is checked.
     */
    String FILTER_BY_GROUP   = " WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";
    String ORDER_BY_ID_DESC  = " ORDER BY ID DESC ";
    String ORDER_BY_NAME_ASC = " ORDER BY LEDGER_NAME ASC";
    /**
     * Uses the FETCH FIRST form, so it goes after any ORDER BY fragment.
     */
    String LIMIT_100         = " FETCH FIRST 100 ROWS ONLY ";
    String LIST_ALL          = "SELECT * FROM VIEW_LEDGER_LIST";
    String LIST_BY_NAME      ="SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_NAME LIKE ? ";
    String LIST_BY_GROUP     ="SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_GROUP = ? OR PARENT_GROUP_ID = ? ";
    /**
     * The groups of LOAD_BANK_ONLY and LOAD_CASH_ONLY together: 13, 14, 16 and 28.
     */
    String LOAD_CASH_AND_BANK= "SELECT * FROM VIEW_LEDGER_LIST "
                               + "WHERE LEDGER_GROUP = 13 OR LEDGER_GROUP = 14 "
                               + "OR LEDGER_GROUP = 16 OR LEDGER_GROUP = 28 "
                               + "ORDER BY ID ASC";
    String LOAD_CASH_ONLY    = "SELECT * FROM VIEW_LEDGER_LIST "
                               + "WHERE LEDGER_GROUP = 16 ORDER BY ID ASC";
    String LOAD_BANK_ONLY    = "SELECT * FROM VIEW_LEDGER_LIST "
                               + "WHERE LEDGER_GROUP = 13 "
                               + "OR LEDGER_GROUP = 14 "
                               + "OR LEDGER_GROUP = 28 "
                               + "ORDER BY ID ASC";
    /**
     * Selects the complement of LOAD_CASH_AND_BANK. Under SQL comparison rules, a ledger whose
     * LEDGER_GROUP is NULL is in neither result.
     */
    String LOAD_CASH_AND_BANK_EXCL = "SELECT * FROM VIEW_LEDGER_LIST "
                                   + "WHERE LEDGER_GROUP != 13  "
                                   + "AND LEDGER_GROUP != 14  "
                                   + "AND LEDGER_GROUP != 16  "
                                   + "AND LEDGER_GROUP != 28  "
                                   + "ORDER BY ID ASC";
    String LOAD_INDIRECT_INCOME_N_EXPENSE = " SELECT * FROM VIEW_LEDGER_MASTER WHERE LEDGER_GROUP = 5 "
                                       + " OR LEDGER_GROUP = 6 "
                                       + " ORDER BY ID ASC";
    //FIXED ASSETS
    String LOAD_FIXED_ASSETS = " SELECT * FROM VIEW_LEDGER_MASTER WHERE GROUP_NAME = 'FIXED ASSETS' ORDER BY LEDGER_NAME ASC";
    
    /**
     * One pattern bound twice matches either the ledger name or the phone number.
     */
    String SEARCH_IN_POS     = "SELECT * FROM VIEW_LEDGER_MASTER_SALE WHERE LEDGER_NAME LIKE ? OR PHONE_NO LIKE ? ORDER BY LEDGER_NAME ASC";
    /**
     * Uses an exact match, not LIKE, with the two values compared against phone and member number
     * separately.
     */
    String SEARCH_IN_POS_PHONE     = "SELECT * FROM VIEW_LEDGER_MASTER_SALE WHERE PHONE_NO = ? OR MEMBER_NO = ? ";
    String LOAD_BY_ID        = "SELECT * FROM VIEW_LEDGER_MASTER_SALE WHERE ID = ? ";
    String LOAD_ALL_CUSTOMER = "SELECT * FROM VIEW_LEDGER_MASTER_SALE WHERE LEDGER_TYPE = 'C' ORDER BY LEDGER_NAME ASC";
    /**
     * Both date bounds are inclusive.
     */
    String LOAD_ALL_CUSTOMER_DATE_WISE = "SELECT * FROM VIEW_LEDGER_MASTER_SALE WHERE LEDGER_TYPE = 'C' AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LEDGER_NAME ASC";
    String LOAD_DEBTOR_N_CREDITOR = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
                                        + " LA.AREA, LA.LOCALITY, LA.ROUTE "
                                        + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                                        + " WHERE LL.LEDGER_GROUP = 25 OR LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";
    /**
     * The LEFT JOIN keeps debtors with no ADDRESS_BOOK row and leaves their address columns null.
     * LOAD_DEBTOR_N_CREDITOR and LOAD_CREDITORS use INNER JOIN and drop such ledgers. A ledger
     * with several address rows appears once per row.
     */
    String LOAD_DEBTORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
                                        + " LA.AREA, LA.LOCALITY, LA.ROUTE "
                                        + " FROM VIEW_LEDGER_LIST LL LEFT JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                                        + " WHERE LL.LEDGER_GROUP = 26 ORDER BY LL.LEDGER_NAME ASC";
    String LOAD_CREDITORS = "SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, "
                                        + " LA.AREA, LA.LOCALITY, LA.ROUTE "
                                        + " FROM VIEW_LEDGER_LIST LL INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID "
                                        + " WHERE LL.LEDGER_GROUP = 25 ORDER BY LL.LEDGER_NAME ASC";
    String LOAD_INCOMES = "SELECT * "
                                        + " FROM VIEW_LEDGER_LIST "
                                        + " WHERE NATURE = 'INCOME' ORDER BY LEDGER_NAME ASC";
    String LOAD_EXPENSES = "SELECT * "
                                        + " FROM VIEW_LEDGER_LIST "
                                        + " WHERE NATURE = 'EXPENSES' ORDER BY LEDGER_NAME ASC";
    
    /**
     * The inner joins to both ADDRESS_BOOK and LEDGER_DETAIL leave out any ledger lacking either
     * row. Only ledgers with IS_ACTIVE 'YES' are listed.
     */
    String LOAD_CREDIT_LIMIT = "SELECT LM.ID, LM.LEDGER_NAME, LA.ADDRESS, LA.PHONE_NO, "
                               + " LA.ADDRESS, LA.CITY, LA.PHONE_NO, LD.CREDIT_LIMIT "
                               + " FROM LEDGER_MASTER LM "
                               + " INNER JOIN ADDRESS_BOOK LA ON LA.LEDGER_ID = LM.ID "
                               + " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID "
                               + " WHERE LM.IS_ACTIVE = 'YES' AND CHILD_GROUP_ID = 26 ";
}
