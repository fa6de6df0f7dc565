/*
 * Fetches one CUSTOMER_MASTER row as a CustomerMaster, either by ID or by CUST_PHONE. Each call
 * builds its own DbObject with a single bound parameter and returns what get() yields.
 */
package px.peasx.posdb.customer.load;

import app.db.query.DbObject;

import px.peasx.models.pos.CustomerMaster;

public class MemberLoader {

	public MemberLoader() {

	}

	public CustomerMaster getMenber(long id) {

		String Q = "SELECT * FROM CUSTOMER_MASTER WHERE ID = ? ";
		DbObject<CustomerMaster> object = new DbObject<CustomerMaster>(CustomerMaster.class);
		object.setQuery(Q);
		object.bindParam(id);

		return object.get();
	}

	/**
	 * This is an exact match on the phone string, unlike the LIKE search in Member_List_Loader.
	 */
	public CustomerMaster getMenberByPhone(String phone) {

		String Q = "SELECT * FROM CUSTOMER_MASTER WHERE CUST_PHONE = ? ";
		DbObject<CustomerMaster> object = new DbObject<CustomerMaster>(CustomerMaster.class);
		object.setQuery(Q);
		object.bindParam(phone);

		return object.get();
	}

	CustomerMaster voucher = new CustomerMaster();

}
