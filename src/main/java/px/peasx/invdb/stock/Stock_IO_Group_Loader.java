/*
 * Sums shipped amounts from the VIEW_STOCK_IO view per stock group over an inclusive LONGDATE
 * range, mapping each result row to a StockIO. Both methods open a Kanexon connection, bind
 * parameters in question-mark order, read rows into a fresh list and close the JDBC objects held
 * in shared instance fields. On SQLException the message is printed and the rows read so far are
 * returned.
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

public class Stock_IO_Group_Loader {

	public ArrayList<StockIO> LoadByGroup( long dateFrom, long dateTo) {

		// Excluding 'N/A' and grouping by INVENTORY_IO gives each group one row per IO value,
		// sorted by group name so a group's rows sit together.
		final String query =
		"SELECT GROUP_ID, GROUP_NAME, INVENTORY_IO, " 
		+ " SUM(SHIPPED_AMOUNT) AS AMOUNT "
		+ " FROM VIEW_STOCK_IO "
		+ " WHERE INVENTORY_IO != 'N/A' AND (LONGDATE >= ? AND LONGDATE <= ?) "
		+ " GROUP BY GROUP_ID, GROUP_NAME, INVENTORY_IO ORDER BY GROUP_NAME ASC ";

		ArrayList<StockIO> list = new ArrayList<StockIO>();

		try {

			conn = new Kanexon().db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, dateFrom);
			stmt.setLong(2, dateTo);

			rs = stmt.executeQuery();

			while (rs.next()) {

				StockIO io = new StockIO();

				io.setGroupId(rs.getLong("GROUP_ID"));
				io.setGroupName(rs.getString("GROUP_NAME"));
				io.setInventoryIO(rs.getString("INVENTORY_IO"));
				io.setShippedAmount(rs.getDouble("AMOUNT"));

				list.add(io);
			}

		} catch (SQLException ex) {

			System.out.println("Cannot load latest sales. " + ex.toString());

		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
			} catch (SQLException e) {
			}
			// Closing the connection in its own try means a failure while closing rs or stmt still
			// leaves the connection closed.
			try {
				if (conn != null) conn.close();
			} catch (SQLException e) {
			}
		}
		return list;
	}

	public ArrayList<StockIO> LoadByGroup( long dateFrom, long dateTo, String IOType) {

		// Grouping by PACKING and UNIT_VALUE as well yields one entry per packing and unit value
		// pair of a group; each StockIO keeps only the group id, name and summed amount.
		final String query =
		"SELECT GROUP_ID, GROUP_NAME, PACKING, UNIT_VALUE, SUM(IO_QNTY_SUB_UNIT) AS QNTY, SUM(QNTY_BL) AS BL, " 
		+ "SUM(QNTY_LPL) AS LPL, SUM(SHIPPED_AMOUNT) AS AMOUNT  " 
		+ "FROM VIEW_STOCK_IO  " 
		+ "WHERE IO_TYPE = ? " 
		+ "AND (LONGDATE >= ? AND LONGDATE <= ?) " 
		+ "GROUP BY GROUP_ID, GROUP_NAME, PACKING, UNIT_VALUE ";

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

				io.setGroupId(rs.getLong("GROUP_ID"));
				io.setGroupName(rs.getString("GROUP_NAME"));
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

    long groupId = 0 ,longdate = 0 ;
    String groupName = "";
    double inwardBL = 0, inwardLPL = 0, outwardBL = 0, outwardLPL = 0 ;
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
