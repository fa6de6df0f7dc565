/*
 * Totals the billed, discount, tax, after-discount and total amounts in VIEW_INV_VOUCHER for one
 * voucher group and date range, giving one result per item group and category pair. The method
 * opens a connection from Kanexon, binds three parameters, copies each aggregated row into an
 * InvVoucher and closes the JDBC objects in finally. The connection, statement and result set are
 * fields that each call overwrites.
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

public class InvCategory_IO {

    /**
     * Both dates are inclusive. For example, two lines in one category with billed amounts 50 and
     * 30 in range produce a single entry with billed amount 80.
     */
    public ArrayList<InvVoucher> IO_CategorySummary(long dateFrom, long dateTo, String vchType) {
        ArrayList<InvVoucher> list = new ArrayList<>();
        String Query
                = "SELECT CATEGORY_ID, CATEGORY_NAME, GROUP_ID, GROUP_NAME, "
                + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
                + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
                + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
                + " SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT, "
                + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
                + " FROM VIEW_INV_VOUCHER "
                + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
                + " GROUP BY GROUP_ID, GROUP_NAME, CATEGORY_ID, CATEGORY_NAME ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Query);
            // vchType is compared with the VCH_GROUP column.
            stmt.setString(1, vchType);
            stmt.setLong(2, dateFrom);
            stmt.setLong(3, dateTo);
            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setItemCategoryId(rs.getLong("CATEGORY_ID"));
                vch.setItemCategoryName(rs.getString("CATEGORY_NAME"));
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
            // On an SQL error the message is printed and the list is returned with the rows read
            // before the failure, which may be none.
            System.out.println("VIEW_INV_VOUCHER cannot be loaded." + ex.toString());
        } finally {
            // All closes run inside one try, so an exception from an earlier close skips the later
            // ones; close errors are not reported.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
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
