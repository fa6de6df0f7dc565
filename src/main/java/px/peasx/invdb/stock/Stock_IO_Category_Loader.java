/*
 * Runs aggregate queries on the VIEW_STOCK_IO view and maps each result row to a StockIO in a new
 * list. Every method opens a Kanexon connection, binds its parameters in question-mark order,
 * copies chosen columns into StockIO setters and closes the JDBC objects in a finally block; those
 * objects live in shared instance fields that each call reassigns. On SQLException the message is
 * printed and the rows read so far, possibly none, are returned.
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

import px.peasx.models.inv.StockIO;

public class Stock_IO_Category_Loader {

	public ArrayList<StockIO> LoadByCategory( long dateFrom, long dateTo) {

		// Rows whose INVENTORY_IO is 'N/A' are dropped, and both LONGDATE bounds are inclusive, so
		// with dateFrom 100 and dateTo 200 rows dated 100 and 200 both count. Grouping by
		// INVENTORY_IO gives a category one row per distinct IO value, for example two rows when
		// it has both inward and outward movement, and sorting by name keeps those rows next to
		// each other.
		final String query =
		"SELECT CATEGORY_ID, CATEGORY_NAME, INVENTORY_IO, " 
		+ " SUM(SHIPPED_AMOUNT) AS AMOUNT "
		+ " FROM VIEW_STOCK_IO "
		+ " WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ?) "
		+ " GROUP BY CATEGORY_ID, CATEGORY_NAME, INVENTORY_IO ORDER BY CATEGORY_NAME ASC ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, dateFrom);
			stmt.setLong(2, dateTo);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setCategoryId(rs.getLong("CATEGORY_ID"));
				io.setCategoryName(rs.getString("CATEGORY_NAME"));
				io.setInventoryIO(rs.getString("INVENTORY_IO"));
				io.setShippedAmount(rs.getDouble("AMOUNT"));

				list.add(io);
			}

		} catch (SQLException ex) {

			System.out.println("Cannot load latest sales. " + ex.toString());

		} finally {
			try {
				// Each object is closed only if non-null, and an error while closing is swallowed.
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
			} catch (SQLException e) {
			}
		}
		return list;
	}

	public ArrayList<StockIO> LoadByCategory( long dateFrom, long dateTo, String IOType) {

		// IO_TYPE must equal IOType exactly and the date range is inclusive at both ends; one row
		// comes back per category, but the StockIO built from it carries only the category id and
		// name.
		final String query =
		"SELECT CATEGORY_ID, CATEGORY_NAME,  SUM(IO_QNTY_SUB_UNIT) AS QNTY, SUM(QNTY_BL) AS BL, SUM(QNTY_LPL) AS LPL "
		+ "FROM VIEW_STOCK_IO  "
		+ "WHERE IO_TYPE = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
		+ "GROUP BY CATEGORY_ID, CATEGORY_NAME ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setString(1, IOType);
			stmt.setLong(2, dateFrom);
			stmt.setLong(3, dateTo);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setCategoryId(rs.getLong("CATEGORY_ID"));
				io.setCategoryName(rs.getString("CATEGORY_NAME"));
				list.add(io);
			}

		} catch (SQLException ex) {

			System.out.println("Cannot load latest sales. " + ex.toString());

		} finally {
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
			}
		}
		return list;
	}

	public ArrayList<StockIO> LoadByCategoryWithPacking( long dateFrom, long dateTo, String IOType) {

		// Grouping also by PACKING and UNIT_VALUE splits a category into one row per packing and
		// unit value pair, so a category moved in two packings yields two StockIO entries, each
		// with the category id, name and that pair's summed SHIPPED_AMOUNT.
		final String query =
		"SELECT CATEGORY_ID, CATEGORY_NAME, PACKING, UNIT_VALUE, " 
		+ "  SUM(IO_QNTY_SUB_UNIT) AS QNTY, SUM(QNTY_BL) AS BL, SUM(QNTY_LPL) AS LPL, " 
		+ " SUM(SHIPPED_AMOUNT) AS AMOUNT"
		+ " FROM VIEW_STOCK_IO " 
		+ " WHERE IO_TYPE = ?"
		+ " AND (LONGDATE >= ? AND LONGDATE <= ?)"
		+ " GROUP BY CATEGORY_ID, CATEGORY_NAME, PACKING, UNIT_VALUE ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setString(1, IOType);
			stmt.setLong(2, dateFrom);
			stmt.setLong(3, dateTo);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setCategoryId(rs.getLong("CATEGORY_ID"));
				io.setCategoryName(rs.getString("CATEGORY_NAME"));
				io.setShippedAmount(rs.getDouble("AMOUNT"));

				list.add(io);
			}

		} catch (SQLException ex) {

			System.out.println("Cannot load latest sales. " + ex.toString());

		} finally {
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
			}
		}
		return list;
	}

	public ArrayList<StockIO> LoadByMasterId( long masterId) {

		// No date filter applies here; rows are limited to one MASTER_ID and grouped by category
		// and group together, so a master id whose lines span two groups of one category gives two
		// entries, each carrying group and category ids and names.
		final String query =
		"SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, SUM(IO_QNTY_SUB_UNIT) AS QNTY, SUM(QNTY_BL) AS BL, SUM(QNTY_LPL) AS LPL " 
		+ "FROM VIEW_STOCK_IO  " 
		+ "WHERE MASTER_ID = ? " 
		+ "GROUP BY CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, masterId);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setGroupId(rs.getLong("GROUP_ID"));
				io.setGroupName(rs.getString("GROUP_NAME"));
				io.setCategoryId(rs.getLong("CATEGORY_ID"));
				io.setCategoryName(rs.getString("CATEGORY_NAME"));

				list.add(io);
			}

		} catch (SQLException ex) {

			System.out.println("Cannot load latest sales. " + ex.toString());

		} finally {
			try {
				if (stmt != null) stmt.close();
				if (conn != null) conn.close();
				if (rs != null) rs.close();
			} catch (SQLException e) {
			}
		}
		return list;
	}

    long groupId = 0 ,longdate = 0 ;
    String groupName = "";
    double inwardBL = 0, inwardLPL = 0, outwardBL = 0, outwardLPL = 0 ;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
