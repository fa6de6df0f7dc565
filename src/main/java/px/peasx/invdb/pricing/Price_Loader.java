/*
 * Loads rows of the INVENTORY_PRICING table into InvPrice objects. getById goes through the
 * DbObject helper. Every other loader opens a connection from Kanexon and runs a prepared query,
 * most of them taken from InvPrice constants, with the item id and sometimes a batch number bound.
 * It then maps either the first row (setModelData) or every row (addTolist) and closes the
 * statement and then the connection in finally. The connection, statement and result set live in
 * instance fields that each call reassigns. A SQLException is printed and swallowed, so callers
 * get a default InvPrice, an empty list or false.
 */
package px.peasx.invdb.pricing;

import app.db.query.DbObject;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.inv.InvPrice;

public class Price_Loader {


	/**
	 * Unlike the methods below, this one binds the id through DbObject and opens no connection of
	 * its own here.
	 */
	public InvPrice getById(long id) {
		
		DbObject<InvPrice> db = new DbObject<>(InvPrice.class);
		db.setQuery(InvPrice.QUERY_LOAD_BY_ID);
		db.bindParam(id);
		return db.get();
 
	}
	
	/**
	 * Both a missing row and a SQLException yield a freshly constructed InvPrice, so callers
	 * cannot tell them apart from the return value alone.
	 */
	public InvPrice Load_ById(long id) {

		InvPrice price = new InvPrice();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_BY_ID);
			stmt.setLong(1, id);
			rs = stmt.executeQuery();

			price = setModelData(price, rs);

		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			// If Kanexon().db() or prepareStatement throws, stmt or conn may still be null, so each
			// is checked before close(), and conn is closed even when stmt.close() fails.
			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}

		return price;
	}
	

	/**
	 * Only the first row the opening-batch query returns is mapped.
	 */
	public InvPrice LoadOpeningBatch(long inventoryId) {

		InvPrice price = new InvPrice();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_OPENING_BATCH);
			stmt.setLong(1, inventoryId);
			rs = stmt.executeQuery();

			price = setModelData(price, rs);

		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING last batch cannot be loaded." + ex.toString());

		} finally {

			// The result set is not closed separately; per JDBC, closing its statement closes it
			// too.
			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}

		return price;
	}
	

	/**
	 * Only the first row the last-batch query returns is mapped.
	 */
	public InvPrice LoadLastBatch(long inventoryId) {

		InvPrice price = new InvPrice();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_LAST_BATCH);
			stmt.setLong(1, inventoryId);
			rs = stmt.executeQuery();

			price = setModelData(price, rs);

		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}

		return price;
	}

	/**
	 * This selects the pricing rows whose INV_ID is the given id and collects every row returned.
	 */
	public ArrayList<InvPrice> Load_ByInventoryId(long id) {

		ArrayList<InvPrice> list = new ArrayList<>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_BY_INV_ID);
			stmt.setLong(1, id);
			rs = stmt.executeQuery();

			list = addTolist(list, rs);

		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}

		return list;
	}
	

	/**
	 * The inventory id binds to the first placeholder and the batch number to the second; this
	 * order must match QUERY_LOAD_BY_BATCH.
	 */
	public InvPrice Load_ByBatch(long inventoryId, String BatchNo) {

		InvPrice price = new InvPrice();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_BY_BATCH);
			stmt.setLong(1, inventoryId);
			stmt.setString(2, BatchNo);
			rs = stmt.executeQuery();

			price = setModelData(price, rs);

		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}

		return price;
	}

	/**
	 * Runs the same query as Load_ByBatch and returns true as soon as one row exists; a failed
	 * query also returns false, just as if the batch number were absent.
	 */
	public boolean batchNoAlreadyExist(long inventoryId, String BatchNo) {

		boolean ok = false;

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(InvPrice.QUERY_LOAD_BY_BATCH);
			stmt.setLong(1, inventoryId);
			stmt.setString(2, BatchNo);
			rs = stmt.executeQuery();
		

		    if (rs.next()) {
			   System.out.println("ID FOUND : " + rs.getLong("ID"));
			   ok = true;	
		       } 
		    
		   
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}
		
		return ok;
		
	}
	
	/**
	 * True only when loadedId is the lowest ID stored for the item; for example, with IDs 5, 9 and
	 * 12, only 5 gives true, and an item with no rows gives false.
	 */
	public boolean SelectedBatchIsOpeningBatch(long InvId, long loadedId) {

		boolean ok = false;
		String query = "SELECT ID FROM INVENTORY_PRICING WHERE INV_ID = ? ORDER BY ID ASC FETCH FIRST 1 ROW ONLY ";
		
		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, InvId);
			rs = stmt.executeQuery();
		

		    // The label "id" still matches the ID column, because JDBC column labels are
		    // case-insensitive.
		    if (rs.next() && loadedId == rs.getLong("id")) {
			   ok = true;	
		       } 
		    
		   
		} catch (SQLException ex) {
			System.out.println("INVENTORY_PRICING cannot be loaded." + ex.toString());

		} finally {

			try {

				if (stmt != null) stmt.close();
			} catch (SQLException ex) {
			}
			try {
				if (conn != null) conn.close();

			} catch (SQLException ex) {

			}
		}
		
		return ok;
		
	}
	
	/**
	 * Advances the cursor once and copies that row into the given object; with no row, the object
	 * is returned untouched, and any further rows are ignored.
	 */
	private InvPrice setModelData(InvPrice pricing, ResultSet r) throws SQLException {

		if (r.next()) {

			pricing.setId(r.getLong("ID"));
			pricing.setInv_id(r.getLong("INV_ID"));
			pricing.setBatch_no(r.getString("BATCH_NO"));
			pricing.setMfg_date(r.getLong("MFG_DATE"));
			pricing.setExp_date(r.getLong("EXP_DATE"));
			pricing.setTaxClass(r.getLong("TAX_CLASS"));
			pricing.setMrp(r.getDouble("MRP"));
			pricing.setStandard_cost(r.getDouble("STANDARD_COST"));
			pricing.setSelling_price(r.getDouble("SELLING_PRICE"));
			pricing.setTax_percentage(r.getDouble("TAX_PERCENTAGE"));
			pricing.setDiscPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
			pricing.setCost_with_tax(r.getDouble("COST_WITH_TAX"));
			pricing.setCost_without_tax(r.getDouble("COST_WITHOUT_TAX"));
			pricing.setPrice_with_tax(r.getDouble("PRICE_WITH_TAX"));
			pricing.setPrice_without_tax(r.getDouble("PRICE_WITHOUT_TAX"));
			pricing.setCost_with_tax_su(r.getDouble("COST_WITH_TAX_SU"));
			pricing.setCost_without_tax_su(r.getDouble("COST_WITHOUT_TAX_SU"));
			pricing.setPrice_with_tax_su(r.getDouble("PRICE_WITH_TAX_SU"));
			pricing.setPrice_without_tax_su(r.getDouble("PRICE_WITHOUT_TAX_SU"));
			pricing.setCurrency(r.getString("CURRENCY"));
			pricing.setApply_from(r.getLong("APPLY_FROM"));
			pricing.setCreate_on(r.getLong("CREATE_ON"));
			pricing.setCreate_by(r.getString("CREATE_BY"));
			pricing.setModify_on(r.getLong("MODIFY_ON"));
			pricing.setModify_by(r.getString("MODIFY_BY"));

		}

		return pricing;

	}

	/**
	 * Appends one new InvPrice per remaining row to the caller's list and returns that same list.
	 */
	private ArrayList<InvPrice> addTolist(ArrayList<InvPrice> list, ResultSet r) throws SQLException {

		while (r.next()) {

			InvPrice pricing = new InvPrice();

			pricing.setId(r.getLong("ID"));
			pricing.setInv_id(r.getLong("INV_ID"));
			pricing.setBatch_no(r.getString("BATCH_NO"));
			pricing.setMfg_date(r.getLong("MFG_DATE"));
			pricing.setExp_date(r.getLong("EXP_DATE"));
			pricing.setTaxClass(r.getLong("TAX_CLASS"));
			pricing.setMrp(r.getDouble("MRP"));
			pricing.setStandard_cost(r.getDouble("STANDARD_COST"));
			pricing.setSelling_price(r.getDouble("SELLING_PRICE"));
			pricing.setTax_percentage(r.getDouble("TAX_PERCENTAGE"));
			pricing.setDiscPercentage(r.getDouble("DISCOUNT_PERCENTAGE"));
			pricing.setCost_with_tax(r.getDouble("COST_WITH_TAX"));
			pricing.setCost_without_tax(r.getDouble("COST_WITHOUT_TAX"));
			pricing.setPrice_with_tax(r.getDouble("PRICE_WITH_TAX"));
			pricing.setPrice_without_tax(r.getDouble("PRICE_WITHOUT_TAX"));
			pricing.setCost_with_tax_su(r.getDouble("COST_WITH_TAX_SU"));
			pricing.setCost_without_tax_su(r.getDouble("COST_WITHOUT_TAX_SU"));
			pricing.setPrice_with_tax_su(r.getDouble("PRICE_WITH_TAX_SU"));
			pricing.setPrice_without_tax_su(r.getDouble("PRICE_WITHOUT_TAX_SU"));
			pricing.setCurrency(r.getString("CURRENCY"));
			pricing.setApply_from(r.getLong("APPLY_FROM"));
			pricing.setCreate_on(r.getLong("CREATE_ON"));
			pricing.setCreate_by(r.getString("CREATE_BY"));
			pricing.setModify_on(r.getLong("MODIFY_ON"));
			pricing.setModify_by(r.getString("MODIFY_BY"));

			list.add(pricing);
		}

		return list;

	}

	/**
	 * State shared by every loader method; each call overwrites these fields before using them.
	 */
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;

}
