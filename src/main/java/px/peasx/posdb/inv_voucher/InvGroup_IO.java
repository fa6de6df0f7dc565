/*
 * Sums the same five amount columns of VIEW_INV_VOUCHER as the category summary, but groups only
 * by item group, for one VCH_GROUP value and an inclusive LONGDATE range. The method opens a
 * Kanexon connection, binds the parameters, turns each grouped row into an InvVoucher holding the
 * group fields and totals, and closes the JDBC objects in finally. Those JDBC handles are fields
 * that each call overwrites.
 */
package px.peasx.posdb.inv_voucher;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class InvGroup_IO {

    /**
     * For example, group 3 with rows billed at 50 and 70 in range gives one InvVoucher for group 3
     * with billed amount 120. Its category fields are left unset.
     */
    public ArrayList<InvVoucher> IO_GroupSummary(long dateFrom, long dateTo, String vchType) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        String Query
                = "SELECT GROUP_ID, GROUP_NAME, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY GROUP_ID, GROUP_NAME ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            stmt.setString(1, vchType);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();

                vch.setItemGroupId(rs.getLong("GROUP_ID"));
                vch.setItemGroupName(rs.getString("GROUP_NAME"));
                vch.setBilledAmount(rs.getDouble("BILLED_AMOUNT"));
                vch.setDiscAmount(rs.getDouble("DISC_AMOUNT"));
                vch.setTaxAmount(rs.getDouble("TAX_AMOUNT"));
                vch.setAmountAfterDiscount(rs.getDouble("AMOUNT_AFTER_DISCOUNT"));
                vch.setTotalAmount(rs.getDouble("TOTAL_AMOUNT"));

                list.add(vch);
            }
        } catch (SQLException ex) {
            // SQL errors are printed, and the list still holds the rows read so far, which may be
            // none.
            System.out.println("VIEW_INV_VOUCHER cannot be loaded." + ex.toString());
        } finally {
            // Each close has its own try, so a failure while closing the result set still lets the
            // statement and the connection be closed.
            try {
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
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

    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
