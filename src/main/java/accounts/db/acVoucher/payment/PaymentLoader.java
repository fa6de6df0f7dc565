/*
 * Reads rows from the PAYMENT table as AcVoucher lists, either as single payments or as grouped
 * totals. Each public method builds a new DbObject and sets one of the SQL strings declared at the
 * bottom. It then binds values to that string's ? placeholders in left-to-right order and returns
 * getAll. Date filters compare LONGDATE inclusively at both ends.
 */
package accounts.db.acVoucher.payment;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVoucher;

import app.db.query.DbLoader;
import app.db.query.DbObject;

import java.util.ArrayList;

public class PaymentLoader implements Q_AcVoucher {

	AcVoucher acc;
	ArrayList<AcVoucher> accList;
	DbLoader loader;

	// Payment Monthly all statement
	public ArrayList<AcVoucher> monthly(long from, long to) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(SELECT__PAYMENT_MONTHLY);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	/**
	 * Groups payments in the date range by debit ledger, giving each party a row count and the sum
	 * of AMOUNT plus TAX_AMOUNT.
	 */
	public ArrayList<AcVoucher> partySummary(long from, long to) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(SELECT__PARTY_SUMMARY);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	public ArrayList<AcVoucher> partySummarySearch(String search) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(SELECT__PARTY_SUMMARY_SEARCH);
		// Wrapping the text in % makes LIKE a contains match, so "ram" matches any ledger name
		// with "ram" inside; a null search becomes "%null%".
		db.bindParam("%" + search + "%");
		return db.getAll();
	}

	public ArrayList<AcVoucher> getByDate(long from, long to) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(BY_DATE);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	public ArrayList<AcVoucher> getByParty(long drLedgerId, long from, long to) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(BY_LEDGER_ID);
		// The ledger id is bound first because DR_LEDGER_ID = ? comes before the two LONGDATE
		// placeholders in BY_LEDGER_ID.
		db.bindParam(drLedgerId);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	public ArrayList<AcVoucher> getByCashOrBank(long ledgerGroup, long from, long to) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(BY_CASH_OR_BANK);
		// Filters on the credit side's ledger group, whereas getByParty filters on the debit
		// ledger id.
		db.bindParam(ledgerGroup);
		db.bindParam(from);
		db.bindParam(to);
		return db.getAll();
	}

	// Search payments by debit ledger name
	public ArrayList<AcVoucher> getSearch(String search) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(SELECT_SEARCH);
		db.bindParam("%" + search + "%");
		return db.getAll();
	}

	public ArrayList<AcVoucher> getSummary(String search) {
		DbObject<AcVoucher> db = new DbObject<>(AcVoucher.class);
		db.setQuery(SELECT_SEARCH);
		db.bindParam("%" + search + "%");
		return db.getAll();
	}

	// QUERY
	String SELECT__PAYMENT = "SELECT * FROM PAYMENT ";
	/**
	 * For a range of 100 to 200, a row with LONGDATE 200 is still counted, and each MODE yields
	 * one row.
	 */
	String SELECT__PAYMENT_MONTHLY = "SELECT MODE, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM PAYMENT WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY MODE";

	String SELECT__PARTY_SUMMARY_SEARCH = "SELECT DR_LEDGER_ID, DR_LEDGER_NAME, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM PAYMENT WHERE DR_LEDGER_NAME LIKE ?  GROUP BY DR_LEDGER_ID, DR_LEDGER_NAME";
	String SELECT__PARTY_SUMMARY = "SELECT DR_LEDGER_ID, DR_LEDGER_NAME, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM PAYMENT WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY DR_LEDGER_ID, DR_LEDGER_NAME";

	String SELECT_SEARCH = SELECT__PAYMENT + " WHERE DR_LEDGER_NAME LIKE ? ORDER BY LONGDATE DESC";
	String BY_DATE = SELECT__PAYMENT + " WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY ID DESC";
	String BY_LEDGER_ID = SELECT__PAYMENT + " WHERE DR_LEDGER_ID = ? AND (LONGDATE>= ? AND LONGDATE <=? ) ORDER BY ID DESC";

	String BY_CASH_OR_BANK = SELECT__PAYMENT
			+ " WHERE CR_LEDGER_GROUP = ? AND ( LONGDATE >= ? AND LONGDATE <= ? ) ORDER BY ID DESC";
}
