/*
 * Runs ledger lookups against VIEW_LEDGER_MASTER_SALE: a free-text search on name or phone,
 * customer lists (all of them, or those within a LONGDATE range), and single-ledger fetches by
 * phone/member number or by ID. Each method builds a DbLoader with its SQL and bound parameters,
 * then calls load with a callback that maps the ResultSet through Result and stores the outcome in
 * the ledgerList or ledger field. The method returns that field after load returns, so it depends
 * on the callback having run by then. Both fields are shared by every method of the instance, so
 * getList hands back whichever list was stored last.
 */
package accounts.db.ledger;

import accounts.db.query.Q_Ledgers;
import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class LedgerListLoader__POS implements Q_Ledgers{
Ledgers ledger;
ArrayList<Ledgers> ledgerList;
    /**
     * Wraps the text in % on both sides so it matches anywhere in the name or phone number: for
     * "98", both placeholders get "%98%". An empty string gives "%%", which matches any non-null
     * value, and null becomes "%null%" through string concatenation.
     */
    public ArrayList<Ledgers> search(String searchText){

        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE LEDGER_NAME LIKE ? " +
                        "OR PHONE_NO LIKE ? " +
                        "ORDER BY LEDGER_NAME ASC")
                .bindParam(1, "%" + searchText +"%")
                .bindParam(2, "%" + searchText +"%");

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class, rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;
    }

    /**
     * Lists only ledgers whose LEDGER_TYPE is 'C', sorted by name, with no parameters bound.
     */
    public ArrayList<Ledgers> customerLoad(){

        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE LEDGER_TYPE = 'C' " +
                        "ORDER BY LEDGER_NAME ASC");

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;
    }

    /**
     * Both bounds are inclusive: with from 100 and to 200, rows whose LONGDATE is 100 or 200 are
     * returned.
     */
    public ArrayList<Ledgers> customerLoad(long from, long to){

        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE LEDGER_TYPE = 'C' " +
                        "AND (LONGDATE >= ? AND LONGDATE <= ?) " +
                        "ORDER BY LEDGER_NAME ASC")
                .bindParam(1, from)
                .bindParam(2, to);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });

        return ledgerList;
    }

    /**
     * The same value is bound to both PHONE_NO and MEMBER_NO, so a member number can be passed in
     * place of a phone number.
     */
    public Ledgers LoadDataByPhoneNo(String phoneNo){

        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE PHONE_NO = ? " +
                        "OR MEMBER_NO = ? ")
                .bindParam(1, phoneNo)
                .bindParam(2, phoneNo);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledger = result.getModel();
            }
        });

        return ledger;
    }

    public Ledgers LoadDataById(long ledgerId){

        DbLoader loader = new DbLoader()
                .setQuery("SELECT * FROM VIEW_LEDGER_MASTER_SALE " +
                        "WHERE ID = ? ")
                .bindParam(1, ledgerId);

        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledger = result.getModel();
            }
        });

        return ledger;
    }

    public ArrayList<Ledgers> getList() {
        return ledgerList;
    }

    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
}
