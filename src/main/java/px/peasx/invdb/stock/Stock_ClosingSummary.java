/*
 * Builds three closing-stock reports over VIEW_INVENTORY, grouped by company, by group and by
 * category. Each query returns one ViewInventory per group holding the group's id and name, the
 * item count in ITEM_COUNT and the summed closing stock value. They bind no parameters and run
 * through DbObject.
 */
package px.peasx.invdb.stock;

import app.db.query.DbObject;

import java.util.ArrayList;

import px.peasx.models.inv.ViewInventory;

public class Stock_ClosingSummary {
	public ArrayList<ViewInventory> getByCompany() {
		// The inner join drops view rows whose COMPANY_ID has no matching INVENTORY_COMPANY row,
		// so their items are not counted.
		String query = "SELECT VI.COMPANY_ID, COMP.COMPANY_NAME, " + " COUNT(VI.ID) AS ITEM_COUNT, "
				+ "SUM(VI.CLOSING_STOCK_VALUE) AS CLOSING_STOCK_VALUE " + " FROM VIEW_INVENTORY VI "
				+ " INNER JOIN INVENTORY_COMPANY COMP ON COMP.ID = VI.COMPANY_ID "
				+ " GROUP BY VI.COMPANY_ID, COMP.COMPANY_NAME ";
		DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
		db.setQuery(query);
		return db.getAll();
	}

	public ArrayList<ViewInventory> getByGroup() {
		// Unlike the company report, this one and the category report join no table and take the
		// names straight from the view.
		String query = "SELECT VI.GROUP_ID, VI.GROUP_NAME, " + " COUNT(VI.ID) AS ITEM_COUNT, "
				+ "SUM(VI.CLOSING_STOCK_VALUE) AS CLOSING_STOCK_VALUE " + " FROM VIEW_INVENTORY VI "
				+ " GROUP BY VI.GROUP_ID, VI.GROUP_NAME ";
		DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
		db.setQuery(query);
		return db.getAll();
	}

	public ArrayList<ViewInventory> getByCategory() {
		String query = "SELECT VI.CATEGORY_ID, VI.CATEGORY_NAME, " + " COUNT(VI.ID) AS ITEM_COUNT, "
				+ "SUM(VI.CLOSING_STOCK_VALUE) AS CLOSING_STOCK_VALUE " + " FROM VIEW_INVENTORY VI "
				+ " GROUP BY VI.CATEGORY_ID, VI.CATEGORY_NAME";
		DbObject<ViewInventory> db = new DbObject<>(ViewInventory.class);
		db.setQuery(query);
		return db.getAll();
	}
}
