/*
 * Lists active customers, those with IS_ACTIVE = 'Y', from CUSTOMER_MASTER: all of them, those
 * whose name or phone contains a keyword, or those with CREATE_ON inside an inclusive range. The
 * first two go through DbObject.getAll. The date query goes through DbLoader instead, with an
 * OnLoad callback that stores its rows in the list field, which loadbydate then returns.
 */
package px.peasx.posdb.customer.load;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.pos.CustomerMaster;

public class Member_List_Loader {

	public Member_List_Loader() {

	}

	public ArrayList<CustomerMaster> LoadList() {

		DbObject<CustomerMaster> db = new DbObject<CustomerMaster>(CustomerMaster.class);
		db.setQuery(LOAD_ALL);
		return db.getAll();

	}

	public ArrayList<CustomerMaster> search(String keyword) {

		DbObject<CustomerMaster> db = new DbObject<CustomerMaster>(CustomerMaster.class);
		db.setQuery(LOAD_SEARCH);
		// The same wrapped keyword fills both LIKE placeholders, name first and then phone; for
		// example "98" becomes "%98%" and matches any name or phone containing 98.
		db.bindParam("%" + keyword + "%");
		db.bindParam("%" + keyword + "%");

		return db.getAll();

	}

	public ArrayList<CustomerMaster> loadbydate(long from, long to) {

		// Positional binds: index 1 is the lower CREATE_ON bound and index 2 the upper one.
		loader = new DbLoader().setQuery(LOAD_ALL_BY_DATE).bindParam(1, from).bindParam(2, to);

		loader.load(new OnLoad() {

			@Override
			public void result(ResultSet rs) {

				Result<CustomerMaster> result = new Result<CustomerMaster>(CustomerMaster.class).setResult(rs).build();
				list = result.getList();

			}

		});

		// The rows come back through the list field that the callback assigns, not through the
		// return value of load.
		return list;

	}

	private String LOAD_ALL = "SELECT * FROM CUSTOMER_MASTER WHERE IS_ACTIVE  = 'Y'";
	private String LOAD_SEARCH = "SELECT * FROM CUSTOMER_MASTER WHERE IS_ACTIVE  = 'Y'  AND ( CUST_NAME LIKE ? OR CUST_PHONE LIKE ? ) ";
	private String LOAD_ALL_BY_DATE = "SELECT * FROM CUSTOMER_MASTER WHERE IS_ACTIVE  = 'Y' AND ( CREATE_ON >= ? AND CREATE_ON <= ?)";

	CustomerMaster accountVoucher;
	DbLoader loader;
	ArrayList<CustomerMaster> list;

}
