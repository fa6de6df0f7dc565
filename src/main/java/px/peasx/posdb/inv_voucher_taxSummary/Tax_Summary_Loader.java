/*
 * Reads tax-summary rows for a voucher master. It can find a row's ID by master and statutory ID,
 * read one row's total tax, sum the total tax of the active rows, or map all active rows into
 * InvVoucherTaxSummary objects. Each public method opens its own Kanexon connection, runs one
 * prepared statement, and closes the result set, statement and connection in finally. A SQL error
 * is printed, and the method then returns 0 or the list it has built so far.
 */
package px.peasx.posdb.inv_voucher_taxSummary;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherTaxSummary;

public class Tax_Summary_Loader {

    /**
     * Returns the ID of the first row that matches both IDs, or 0 when no row matches or the query
     * fails. Tax_Summary_Save.Save reads 0 as "insert a new row".
     */
    public long Tax_Summary_Exists(long MasterId, long StatutoryId) {

        long id = 0;

        String query = "SELECT ID FROM   WHERE MASTER_ID = ? AND STATUTORY_ID = ? ";

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, MasterId);
            stmt.setLong(2, StatutoryId);
            rs = stmt.executeQuery();

            if (rs.next()) {
                id = rs.getLong("ID");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot check if the tax_summary exist or not... CLASS NAME: " + this.getClass());
        } finally {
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
            } catch (SQLException e) {
            }
        }
        return id;
    }
    
    
    /**
     * Matches on STATUTORY_LEDGER_ID, not STATUTORY_ID as Tax_Summary_Exists does, and reads
     * TOTAL_TAX from the first matching row. It returns 0 when no row matches or the query fails.
     */
    public double getTotalTaxSummary(long MasterId, long StatutoryLedgerId) {

        double total = 0;

        String query = "SELECT TOTAL_TAX  FROM   WHERE MASTER_ID = ? AND STATUTORY_LEDGER_ID = ? ";

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, MasterId);
            stmt.setLong(2, StatutoryLedgerId);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL_TAX");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot load tax_summary... CLASS NAME: " + this.getClass());
        } finally {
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
            } catch (SQLException e) {
            }
        }
        return total;
    }
    
    /**
     * Returns only rows with IS_ACTIVE = 'YES', so rows that Tax_Summary_Save.Delete has turned
     * off are left out.
     */
    public ArrayList<InvVoucherTaxSummary> LoadByMasterId(long MasterId) {

        ArrayList<InvVoucherTaxSummary> list = new ArrayList<>();

        String query = "SELECT * FROM   WHERE MASTER_ID = ? AND IS_ACTIVE = 'YES' ";

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, MasterId);
            rs = stmt.executeQuery();

           // addToList changes and returns the same list object, so rows mapped before a mid-loop
           // failure stay in the list that is returned.
           list= addToList(list, rs);

        } catch (SQLException ex) {
            System.out.println("Cannot check if the tax_summary exist or not... CLASS NAME: " + this.getClass());
        } finally {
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
            } catch (SQLException e) {
            }
        }
        return list;
    }
    
    
     /**
      * Overloads the method above by parameter count and sums TOTAL_TAX over the master's active
      * rows. With no active rows SUM is NULL, which getDouble reads as 0.
      */
     public double getTotalTaxSummary(long MasterId) {

        double total = 0;

        String query = "SELECT SUM(TOTAL_TAX) AS TOTAL FROM   WHERE MASTER_ID = ? AND IS_ACTIVE = 'YES' ";

        try {

            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, MasterId);
            rs = stmt.executeQuery();

            if (rs.next()) {
                total = rs.getDouble("TOTAL");
            }

        } catch (SQLException ex) {
            System.out.println("Cannot check if the tax_summary exist or not... CLASS NAME: " + this.getClass());
        } finally {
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
            } catch (SQLException e) {
            }
        }
        return total;
    }
    

    /**
     * Moves through every remaining row of r and builds one InvVoucherTaxSummary per row by column
     * name. A missing column throws SQLException, which the caller handles.
     */
    private ArrayList<InvVoucherTaxSummary> addToList(ArrayList<InvVoucherTaxSummary> list, ResultSet r) throws SQLException {

        while (r.next()) {
            InvVoucherTaxSummary vch = new InvVoucherTaxSummary();

            vch.setId(r.getLong("ID"));
            vch.setVchType(r.getString("VCH_TYPE"));
            vch.setMasterId(r.getLong("MASTER_ID"));
            vch.setTaxIO(r.getString("TAX_IO"));
            vch.setItemTotal(r.getDouble("ITEM_TOTAL"));
            vch.setDiscPercentage(r.getDouble("DISC_PERCENTAGE"));
            vch.setTaxableValue(r.getDouble("TAXABLE_VALUE"));
            vch.setTaxType(r.getString("TAX_TYPE"));
            vch.setStatutoryId(r.getLong("STATUTORY_ID"));
            vch.setStatutoryLedgerId(r.getLong("STATUTORY_LEDGER_ID"));
            vch.setVatRate(r.getDouble("VAT_RATE"));
            vch.setItaxRate(r.getDouble("ITAX_RATE"));
            vch.setStaxRate(r.getDouble("STAX_RATE"));
            vch.setCtaxRate(r.getDouble("CTAX_RATE"));
            vch.setCessRate(r.getDouble("CESS_RATE"));
            vch.setVatAmount(r.getDouble("VAT_AMOUNT"));
            vch.setItaxAmount(r.getDouble("ITAX_AMOUNT"));
            vch.setStaxAmount(r.getDouble("STAX_AMOUNT"));
            vch.setCtaxAmount(r.getDouble("CTAX_AMOUNT"));
            vch.setCessAmount(r.getDouble("CESS_AMOUNT"));
            vch.setTotalTax(r.getDouble("TOTAL_TAX"));
            vch.setIsActive(r.getString("IS_ACTIVE"));
            list.add(vch);
        }
        return list;
    }

    /**
     * Every method reassigns these handles, so calls on one instance must not overlap.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
