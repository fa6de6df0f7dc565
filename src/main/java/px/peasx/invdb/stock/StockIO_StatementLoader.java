/*
 * Loads stock movement rows from the views VIEW_STOCK_IO and VIEW_STOCK_IO_ALL for a date range on
 * LONGDATE, sometimes narrowed to one ledger, and returns them as StockIO lists. Each method opens
 * its own connection through Kanexon, binds its values by position, maps the rows either through
 * DS_StockIO or field by field, and closes everything in finally. The connection, statement and
 * result set sit in instance fields that every method reassigns, so calls on one instance must not
 * overlap. On an SQLException the message is printed and the list built so far is returned, so an
 * empty list can mean no rows or a failed query.
 */
package px.peasx.invdb.stock;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.invdb.dataSetter.DS_StockIO;
import px.peasx.models.inv.StockIO;

public class StockIO_StatementLoader extends StockIO {

	/**
	 * Shared by every query method: each call overwrites them and closes them in its own finally
	 * block.
	 */
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;
	PreparedStatement stmt = null;


	/**
	 * Both bounds are inclusive: with fromDate 100 and toDate 200, rows at LONGDATE 100 and 200
	 * are both returned.
	 */
	public ArrayList<StockIO> selectAll(long fromDate, long toDate) {
		String query = "SELECT * FROM VIEW_STOCK_IO WHERE LONGDATE >= ? AND LONGDATE <= ?";
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();
			// DS_StockIO fills the rows in, and its return value replaces the local list that is
			// returned.
			list = new DS_StockIO().addToList(list, rs);
		} catch (SQLException ex) {
			// The error is not rethrown; the caller gets the list as it stood when the query
			// failed.
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			// The close order is result set, then statement, then connection. If the connection or
			// statement could not be created, the fields that are still null are skipped.
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Same inclusive range as the two-argument form, but it reads VIEW_STOCK_IO_ALL and binds the
	 * ledger id as the third parameter.
	 */
	public ArrayList<StockIO> selectAll(long fromDate, long toDate, long leadgerId) {
		String query = "SELECT * FROM VIEW_STOCK_IO_ALL WHERE LONGDATE >= ? AND LONGDATE <= ? AND LEDGER_ID = ? ";
		ArrayList<StockIO> list = new ArrayList<StockIO>();
		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);
			stmt.setLong(3, leadgerId);

			rs = stmt.executeQuery();
			list = new DS_StockIO().addToList(list, rs);
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Sums IO_QNTY_SUB_UNIT once per item and direction, so an item with IN rows of 5 and 3 and
	 * one OUT row of 2 comes back as two objects, IN 8 and OUT 2, in sub units.
	 */
	public ArrayList<StockIO> statementSummary(long fromDate, long toDate) {
		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT,"
				+ " UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY FROM VIEW_STOCK_IO WHERE"
				+ " LONGDATE >= ? AND LONGDATE <= ? "
				+ " GROUP BY ITEM_ID, CODE, ITEM_NAME, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();
				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setInventoryIO(rs.getString("INVENTORY_IO"));
				io.setItemUnit(rs.getString("ITEM_UNIT"));
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));
				// The sum is read through its alias IO_QNTY, not the raw column name, and
				// truncated to int by getInt.
				io.setIO_QntySubUnit(rs.getInt("IO_QNTY"));

				list.add(io);

			}
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Groups by VCH_TYPE instead of INVENTORY_IO, so the returned objects carry a voucher type and
	 * no direction.
	 */
	public ArrayList<StockIO> statementSummaryAll(long fromDate, long toDate) {
		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, VCH_TYPE, ITEM_UNIT, ITEM_SUB_UNIT,"
				+ " UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY FROM VIEW_STOCK_IO_ALL WHERE"
				+ " LONGDATE >= ? AND LONGDATE <= ? "
				+ " GROUP BY ITEM_ID, CODE, ITEM_NAME, VCH_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();
				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setVchType(rs.getString("VCH_TYPE"));
				io.setItemUnit(rs.getString("ITEM_UNIT"));
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));
				io.setIO_QntySubUnit(rs.getInt("IO_QNTY"));

				list.add(io);

			}
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Groups by voucher group, voucher type and direction together, and its upper bound is
	 * exclusive, unlike the other range queries.
	 */
	public ArrayList<StockIO> statementSummaryMovemrnt(long fromDate, long toDate) {
		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, VCH_GROUP, VCH_TYPE, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT,"
				+ " UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY FROM VIEW_STOCK_IO_ALL WHERE"
				+ " LONGDATE >= ? AND LONGDATE < ? "
				+ " GROUP BY ITEM_ID, CODE, ITEM_NAME, VCH_GROUP, VCH_TYPE, INVENTORY_IO, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			// Because the query uses LONGDATE < ?, a toDate of 200 leaves out rows dated exactly
			// 200.
			stmt.setLong(2, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();
				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setVchGroup(rs.getString("VCH_GROUP"));
				io.setVchType(rs.getString("VCH_TYPE"));
				io.setInventoryIO(rs.getString("INVENTORY_IO"));
				io.setItemUnit(rs.getString("ITEM_UNIT"));
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));
				io.setIO_QntySubUnit(rs.getInt("IO_QNTY"));

				list.add(io);

			}
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Despite sharing its name with the two-argument summary, it reads VIEW_STOCK_IO_ALL and
	 * groups by VCH_TYPE, matching statementSummaryAll plus a LEDGER_ID filter.
	 */
	public ArrayList<StockIO> statementSummary(long fromDate, long toDate, long leadgerId) {
		String query = "SELECT ITEM_ID, CODE, ITEM_NAME, VCH_TYPE, ITEM_UNIT, ITEM_SUB_UNIT,"
				+ " UNIT_VALUE,  SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY FROM VIEW_STOCK_IO_ALL WHERE"
				+ " LONGDATE >= ? AND LONGDATE <= ? AND LEDGER_ID = ? "
				+ "  GROUP BY ITEM_ID, CODE, ITEM_NAME, VCH_TYPE, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2, toDate);
			stmt.setLong(3, leadgerId);

			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();
				io.setItemId(rs.getLong("ITEM_ID"));
				io.setCode(rs.getString("CODE"));
				io.setItemName(rs.getString("ITEM_NAME"));
				io.setVchType(rs.getString("VCH_TYPE"));
				io.setItemUnit(rs.getString("ITEM_UNIT"));
				io.setItemSubUnit(rs.getString("ITEM_SUB_UNIT"));
				io.setUnitValue(rs.getInt("UNIT_VALUE"));
				io.setIO_QntySubUnit(rs.getInt("IO_QNTY"));

				list.add(io);

			}
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

	/**
	 * Returns raw, unsummed rows dated strictly before toDate, each with item id, direction and
	 * quantity, for the caller to total into opening stock. Passing the start of a period keeps a
	 * row dated exactly at that start out of this list, while an inclusive range query starting at
	 * the same value picks it up.
	 */
	public ArrayList<StockIO> getOpeningList(long toDate) {

		String query = "SELECT ITEM_ID, IO_QNTY_SUB_UNIT, INVENTORY_IO  FROM VIEW_STOCK_IO WHERE LONGDATE < ? ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {
			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, toDate);

			rs = stmt.executeQuery();

			while (rs.next()) {
				StockIO io = new StockIO();
				io.setItemId(rs.getLong("ITEM_ID"));
				io.setInventoryIO(rs.getString("INVENTORY_IO"));
				// Reads the raw column IO_QNTY_SUB_UNIT, since this query has no sum and no alias.
				io.setIO_QntySubUnit(rs.getInt("IO_QNTY_SUB_UNIT"));
				list.add(io);
			}
		} catch (SQLException ex) {
			System.out.println("VIEW_STOCK_IO cannot be loaded." + ex.toString());
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {

			}
		}
		return list;
	}

}
