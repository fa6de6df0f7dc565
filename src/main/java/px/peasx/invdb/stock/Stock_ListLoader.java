/*
 * Loads stock rows from the VIEW_STOCK view as InvStock models, either one per view row or summed
 * per item and batch. loadAll and loadSearch go through DbObject; the other loaders give a
 * DbLoader a callback that maps the ResultSet through getList, which stores the list in the
 * stockList field that the method then returns. Each query is a base query plus at most one WHERE
 * filter and, for summaries, the GROUP BY clause.
 */
package px.peasx.invdb.stock;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.OnLoad;
import app.db.query.Result;

import java.sql.ResultSet;
import java.util.ArrayList;

import px.peasx.models.inv.InvStock;

public class Stock_ListLoader {

	public ArrayList<InvStock> loadAll(boolean zeroStock) {

		final DbObject<InvStock> db = new DbObject<InvStock>(InvStock.class);
		// zeroStock true applies no filter, so zero and negative stock are included; false keeps
		// only rows with CLOSING_STOCK above zero.
		db.setQuery(zeroStock ? QUERY_ALL : QUERY_ALL + FILTER_SHOW_NON_ZERO_ONLY);
		return db.getAll();
	}

	public ArrayList<InvStock> loadSearch(String str) {
		
		final DbObject<InvStock> db = new DbObject<InvStock>(InvStock.class);
		db.setQuery(QUERY_ALL + FILTER_ITEM_SEARCH);
		// A search for "tea" binds "%tea%", matching any name containing it; a % or _ in the input
		// also acts as a wildcard.
		db.bindParam("%" + str + "%");
		return db.getAll();
	}
	
	public ArrayList<InvStock> loadSummary(boolean zeroStock) {

		final DbLoader loader = new DbLoader()
		.setQuery(zeroStock ? QUERY_SUMMARY + GROUP_BY : QUERY_SUMMARY + FILTER_SHOW_NON_ZERO_ONLY + GROUP_BY);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				stockList = getList(rs);
			}
		});
		
		// stockList changes only when the callback runs, so if it does not, the list from this
		// instance's previous call, or the initial empty list, is returned.
		return stockList;
	}

	public ArrayList<InvStock> loadSummary(String itemName) {
		
		final DbLoader loader = new DbLoader().setQuery(QUERY_SUMMARY + FILTER_ITEM_SEARCH + GROUP_BY).bindParam(1,
		"%" + itemName + "%");
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				stockList = getList(rs);
			}
		});
		return stockList;
	}
	
	public ArrayList<InvStock> loadSummary(long id, boolean isCategory) {
		
		final DbLoader loader = new DbLoader()
		.setQuery(isCategory ? QUERY_SUMMARY + FILTER_CATEGORY + GROUP_BY : QUERY_SUMMARY + FILTER_GROUP + GROUP_BY)
		.bindParam(1, id);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				stockList = getList(rs);
			}
		});
		return stockList;
	}

	public ArrayList<InvStock> loadNegative(boolean negativeOnly) {
		
		// negativeOnly true keeps CLOSING_STOCK below zero; false also keeps zero.
		final DbLoader loader = new DbLoader().setQuery(negativeOnly ? QUERY_SUMMARY + FILTER_SHOW_NEGATIVE_ONLY + GROUP_BY
		: QUERY_SUMMARY + FILTER_SHOW_ZERO_AND_NEGATIVE + GROUP_BY);
		loader.load(new OnLoad() {
			@Override
			public void result(ResultSet rs) {
				stockList = getList(rs);
			}
		});
		return stockList;
	}

	public ArrayList<InvStock> getByInvId(long invId) {
		
		final DbLoader loader = new DbLoader().setQuery(QUERY_ALL + FILTER_INV_ID).bindParam(1, invId);
		loader.load(rs -> stockList = getList(rs));
		return stockList;
	}

	
	private ArrayList<InvStock> getList(ResultSet rs) {
		
		final Result<InvStock> result = new Result<InvStock>(InvStock.class).setResult(rs).build();
		stockList = result.getList();
		return stockList;
	}
	
	ArrayList<InvStock> stockList = new ArrayList<InvStock>();
	String QUERY_ALL = "SELECT * FROM VIEW_STOCK ";

	String QUERY_SUMMARY = "SELECT " + " INV_ID, BATCH_NO, NAME, "
	+ " UNIT, SUB_UNIT, SUB_UNIT_VALUE, PRODUCT_VALUE, " 
	+ "PRODUCT_VALUE_WITH_TAX, MRP, "
	+ " SUM(OPENING_STOCK) AS OPENING_STOCK, " 
	+ " SUM(OPENING_VALUE) AS OPENING_VALUE, "
	+ " SUM(INWARD_STOCK) AS INWARD_STOCK, " 
	+ " SUM(INWARD_VALUE) AS INWARD_VALUE, "
	+ " SUM(LOST_STOCK) AS LOST_STOCK, " 
	+ " SUM(LOST_VALUE) AS LOST_VALUE, "
	+ " SUM(OUTWARD_STOCK) AS OUTWARD_STOCK, "
	+ " SUM(OUTWARD_VALUE) AS OUTWARD_VALUE, "
	+ " SUM(CLOSING_STOCK) AS CLOSING_STOCK, "
	+ " SUM(CLOSING_VALUE) AS CLOSING_VALUE "
	+ " FROM VIEW_STOCK ";

	String GROUP_BY = " GROUP BY "
	+ " INV_ID, BATCH_NO, NAME, "
	+ " UNIT, SUB_UNIT, SUB_UNIT_VALUE, PRODUCT_VALUE, "
	+ "PRODUCT_VALUE_WITH_TAX, MRP ";

	String FILTER_SHOW_NON_ZERO_ONLY = " WHERE CLOSING_STOCK > 0 ";
	String FILTER_SHOW_NEGATIVE_ONLY = " WHERE CLOSING_STOCK < 0 ";
	String FILTER_SHOW_ZERO_AND_NEGATIVE = " WHERE CLOSING_STOCK <= 0 ";
	String FILTER_ITEM_SEARCH = " WHERE NAME LIKE ? ";
	String FILTER_GROUP = " WHERE GROUP_ID = ? ";
	String FILTER_CATEGORY = " WHERE CATEGORY_ID = ? ";
	String FILTER_INV_ID = " WHERE INV_ID = ? ";
	String FILTER_GODOWN = " WHERE GODOWN_ID = ? ";

}
