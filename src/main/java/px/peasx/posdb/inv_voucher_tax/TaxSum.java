/*
 * Adds up the IGST, cess and VAT totals of VIEW_INV_VOUCHER_TAX for one master ID and returns
 * their sum. getTotal opens a connection through Kanexon, runs one aggregate query, prints each
 * part, and then closes the result set, statement and connection.
 */
package px.peasx.posdb.inv_voucher_tax;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class TaxSum {

    String QUERY_TOTAL_BY_MASTER_ID = "SELECT SUM(IGST_TOTAL) AS IGST_TOTAL, SUM(CESS_TOTAL) AS CESS_TOTAL, SUM(VAT_TOTAL) AS VAT_TOTAL  FROM  VIEW_INV_VOUCHER_TAX WHERE MASTER_ID = ? ";

    public double getTotal(long masterId) {

        double total = 0, igst = 0, cess = 0, vat = 0;
        
        try {
        conn = (new Kanexon()).db();
        stmt = conn.prepareStatement(QUERY_TOTAL_BY_MASTER_ID);
        stmt.setLong(1, masterId);
        rs = stmt.executeQuery();

        // An aggregate without GROUP BY returns one row even when no rows match. Each SUM is then
        // NULL, which getDouble reads as 0, so the total stays 0.
        if (rs.next()) {
            igst = rs.getDouble("IGST_TOTAL");
            cess = rs.getDouble("CESS_TOTAL");
            vat = rs.getDouble("VAT_TOTAL");
                        
            // For example, igst 18.0, cess 1.0 and vat 0.0 give a total of 19.0.
            total = igst + cess + vat;

            System.out.println("IGST TOTAL : " + igst);
            System.out.println("CESS TOTAL : " + cess);
            System.out.println("VAT TOTAL : " + vat);

        }
        } catch (SQLException ex) {
            // After a SQL failure the method returns 0, which a caller cannot tell apart from a
            // master that has no tax.
            System.out.println("... in class:" + this.getClass().toString() + " " + ex.toString());
        } finally {
                // If the connection or the query fails, rs or stmt is still null here, so each
                // close is guarded and runs on its own.
                try {
                    if (rs != null) rs.close();
                } catch (SQLException e) {
                }
                try {
                    if (stmt != null) stmt.close();
                } catch (SQLException e) {
                }
                try {
                    if (conn != null) conn.close();
                } catch (SQLException e) {
                }
            }       
        return total;
    }
    /**
     * getTotal overwrites these JDBC handles on every call, so one instance must not run two calls
     * at once.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
