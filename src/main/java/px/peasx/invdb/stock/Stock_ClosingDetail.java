/*
 * Returns every VIEW_INVENTORY row for one company, highest id first, binding the company id as
 * the query's only parameter through DbObject.
 */
package px.peasx.invdb.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.ViewInventory;

public class Stock_ClosingDetail {

	public ArrayList<ViewInventory> getByCompany(long companyId) {
		String QUERY = "SELECT * FROM VIEW_INVENTORY  WHERE COMPANY_ID = ? ORDER BY ID DESC";
		DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
		db.setQuery(QUERY);
		db.bindParam(companyId);
		return db.getAll();
	}
}
