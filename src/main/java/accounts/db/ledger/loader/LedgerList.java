/*
 * Builds lists of Ledgers from the ledger views, filtered by group, nature, group name or search
 * text. Each selector method replaces the loader field with a DbLoader carrying its SQL and
 * returns this, so a caller chains one selector into get(). get() runs the query and maps the
 * ResultSet through Result. Calling get() before any selector fails, because loader starts null,
 * and only the last selector called before get() takes effect.
 */
package accounts.db.ledger.loader;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerList implements Q_Ledgers {
    DbLoader loader;
    ArrayList<Ledgers> ledgerList;

    /**
     * Matches a ledger whose own group or parent group equals groupId, binding the same value to
     * both placeholders.
     */
    public LedgerList getByGroup(long groupId){
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST " +
                            "WHERE LEDGER_GROUP = ? " +
                            "OR PARENT_GROUP_ID = ? ")
                .bindParam(1, groupId)
                .bindParam(2, groupId);
        return this;
    }

    /**
     * The INNER JOIN keeps only ledgers that have an ADDRESS_BOOK row. A ledger with several
     * address rows appears once per row. Groups 25 and 26 are both included.
     */
    public LedgerList getDebtorNCreditor(){
        loader = new DbLoader()
                .setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, " +
                        " LA.AREA, LA.LOCALITY, LA.ROUTE " +
                        " FROM VIEW_LEDGER_LIST LL " +
                        "INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID " +
                        " WHERE LL.LEDGER_GROUP = 25 OR LL.LEDGER_GROUP = 26 " +
                        "ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }

    /**
     * The LEFT JOIN keeps group 26 ledgers that have no ADDRESS_BOOK row and returns their address
     * columns as null.
     */
    public LedgerList getDebtors(){
        loader = new DbLoader()
                .setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, " +
                        " LA.AREA, LA.LOCALITY, LA.ROUTE " +
                        " FROM VIEW_LEDGER_LIST LL " +
                        "LEFT JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID " +
                        " WHERE LL.LEDGER_GROUP = 26 " +
                        "ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }

    /**
     * Returns the same joined columns as getDebtorNCreditor, but for group 25 only. A ledger with
     * no address row is again dropped by the INNER JOIN.
     */
    public LedgerList getCreditors(){
        loader = new DbLoader()
                .setQuery("SELECT LL.*, LA.ADDRESS, LA.CITY, LA.PHONE_NO, " +
                        " LA.AREA, LA.LOCALITY, LA.ROUTE " +
                        " FROM VIEW_LEDGER_LIST LL " +
                        "INNER JOIN ADDRESS_BOOK LA ON LL.ID = LA.LEDGER_ID " +
                        " WHERE LL.LEDGER_GROUP = 25 " +
                        "ORDER BY LL.LEDGER_NAME ASC");
        return this;
    }

    /**
     * The strict bounds select groups 13, 14, 15 and 16, ordered by ID.
     */
    public LedgerList getCashNBank(){
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST " +
                        "WHERE LEDGER_GROUP > 12 " +
                        "AND LEDGER_GROUP < 17 " +
                        "ORDER BY ID ASC");
        return this;
    }

    public LedgerList getCash(){
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST " +
                        "WHERE LEDGER_GROUP = 16 " +
                        "ORDER BY ID ASC");
        return this;
    }

    public LedgerList getBank(){
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST " +
                        "WHERE LEDGER_GROUP = 13 " +
                        "OR LEDGER_GROUP = 14 " +
                        "OR LEDGER_GROUP = 28 " +
                        "ORDER BY ID ASC");
        return this;
    }

    /**
     * Excludes groups 13, 14, 16 and 28, so group 15 ledgers still appear. Rows with a null
     * LEDGER_GROUP are also dropped, because != against null is never true in SQL.
     */
    public LedgerList getCashNBankExcluded(){
        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_LIST " +
                        "WHERE LEDGER_GROUP != 13 " +
                        " AND LEDGER_GROUP != 14 " +
                        " AND LEDGER_GROUP != 16 " +
                        " AND LEDGER_GROUP != 28 " +
                        " ORDER BY ID ASC");
        return this;
    }

    /**
     * Reads VIEW_LEDGER_MASTER rather than VIEW_LEDGER_LIST, for groups 5 and 6.
     */
    public LedgerList getIndirectIncomeNExpense(){
        loader = new DbLoader()
                .setQuery(" SELECT * FROM VIEW_LEDGER_MASTER " +
                        "WHERE LEDGER_GROUP = 5 "+
                        " OR LEDGER_GROUP = 6 " +
                        " ORDER BY ID ASC");
        return this;
    }

    public LedgerList getIncomes(){
        loader = new DbLoader()
                .setQuery("SELECT * " +
                        " FROM VIEW_LEDGER_LIST " +
                        " WHERE NATURE = 'INCOME' " +
                        "ORDER BY LEDGER_NAME ASC");
        return this;
    }

    public LedgerList getExpense(){
        loader = new DbLoader()
                .setQuery("SELECT * " +
                        " FROM VIEW_LEDGER_LIST " +
                        " WHERE NATURE = 'EXPENSES' " +
                        "ORDER BY LEDGER_NAME ASC");
        return this;
    }

    /**
     * Selects by the GROUP_NAME text rather than by a group number.
     */
    public LedgerList getFixedAssets(){

        loader = new DbLoader().setQuery(" SELECT * FROM VIEW_LEDGER_MASTER " +
                "WHERE GROUP_NAME = 'FIXED ASSETS' " +
                "ORDER BY LEDGER_NAME ASC");

        return this;
    }

    /**
     * Has no filter and no ORDER BY, so rows come back in whatever order the database returns.
     */
    public LedgerList all(){
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST");
        return this;
    }

    /**
     * Reads base tables instead of a view. Only ledgers with IS_ACTIVE 'YES', CHILD_GROUP_ID 26
     * and matching rows in both ADDRESS_BOOK and LEDGER_DETAIL are returned.
     */
    public LedgerList creditLimit(){
        loader = new DbLoader()
                .setQuery("SELECT LM.ID, LM.LEDGER_NAME, LA.ADDRESS, LA.PHONE_NO, " +
                        " LA.ADDRESS, LA.CITY, LA.PHONE_NO, LD.CREDIT_LIMIT " +
                        " FROM LEDGER_MASTER LM " +
                        " INNER JOIN ADDRESS_BOOK LA ON LA.LEDGER_ID = LM.ID " +
                        " INNER JOIN LEDGER_DETAIL LD ON LD.LEDGER_ID = LM.ID " +
                        " WHERE LM.IS_ACTIVE = 'YES' " +
                        "AND CHILD_GROUP_ID = 26 ");
        return this;
    }

    /**
     * Matches the text anywhere in LEDGER_NAME only: for "ram", the bound pattern is "%ram%".
     */
    public LedgerList getSearch(String searchText){
        loader = new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_LIST WHERE LEDGER_NAME LIKE ? ")
                                .bindParam(1, "%" + searchText +"%");
        return this;
    }

    /**
     * Searches name or phone in VIEW_LEDGER_MASTER_SALE, binding the same pattern once per
     * placeholder without index arguments.
     */
    public LedgerList searchWithAddr(String searchText){

        loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE LEDGER_NAME LIKE ? " +
                        "OR PHONE_NO LIKE ? " +
                        "ORDER BY LEDGER_NAME ASC")
                .bindParam("%" + searchText +"%")
                .bindParam("%" + searchText +"%");

        return this;
    }

    /**
     * Resets ledgerList to an empty list before loading. If the callback never assigns, the result
     * is an empty list rather than an earlier one.
     */
    public ArrayList<Ledgers> get() {
        ledgerList = new ArrayList<>();
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
        return ledgerList;
    }
}
