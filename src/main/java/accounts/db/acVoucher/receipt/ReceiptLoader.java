/*
 * Loads rows from the RECEIPT table in two steps. monthly or all stores a configured DbLoader in
 * the loader field, and getAccList then runs it and maps the ResultSet into AcVoucher objects. One
 * of the two setup methods must be called first, because getAccList dereferences loader.
 */
package accounts.db.acVoucher.receipt;

import accounts.db.query.Q_AcVoucher;
import accounts.models.AcVoucher;

import app.db.query.DbLoader;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

public class ReceiptLoader implements Q_AcVoucher {

	AcVoucher acc;
	ArrayList<AcVoucher> accList;
	DbLoader loader;

	// Receipt Monthly all statement
	public ReceiptLoader monthly(long from, long to) {
		this.loader = new DbLoader()
				.setQuery(SELECT__PAYMENT_MONTHLY)
				.bindParam(1, from)
				.bindParam(2, to);
		return this;
	}
	
	public ReceiptLoader all() {
		this.loader = new DbLoader()
				.setQuery(SELECT__PAYMENT);
		return this;
	}

	public ArrayList<AcVoucher> getAccList() {

		this.loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				Result<AcVoucher> result = new Result<AcVoucher>(AcVoucher.class)
						.setResult(rs)
						.build();
				// getAccList returns accList after load returns, so the list it hands back is
				// whatever this callback assigned.
				accList = result.getList();
			}
		});

		return accList;
	}

	public AcVoucher getAcVoucher() {

		return acc;
	}

	// QUERY
	String SELECT__PAYMENT = "SELECT * FROM RECEIPT";
	String SELECT__PAYMENT_MONTHLY = "SELECT MODE, COUNT(*) AS TOTAL_COUNT,  SUM(AMOUNT + TAX_AMOUNT) AS TOTAL_AMOUNT FROM RECEIPT WHERE LONGDATE>= ? AND LONGDATE <=? GROUP BY MODE";
	
}
