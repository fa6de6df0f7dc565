/*
 * Loads the INV_VOUCHER_CONFIG row for a given master id into an InvVoucherConfig. getByMasterId
 * and loadConfig run the same query, map the row through setModel, and close the result set,
 * statement and connection that they store in shared instance fields. If no row matches, the
 * caller gets a freshly constructed config. A SQLException is printed rather than thrown.
 */
package px.peasx.posdb.inv_voucher_config;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import px.peasx.models.pos.InvVoucherConfig;

public class InvVoucherConfig__Loader {

    /**
     * Returns the config for masterId. The object comes back unchanged from its constructor when
     * no row is found or the query fails.
     */
    public InvVoucherConfig getByMasterId(long masterId) {
        InvVoucherConfig config = new InvVoucherConfig();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(" SELECT * FROM INV_VOUCHER_CONFIG "
                    + " WHERE MASTER_ID = ? ");
            stmt.setLong(1, masterId);
            rs = stmt.executeQuery();
            config = setModel(config, rs);

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return config;
    }

    /**
     * Does the same as getByMasterId: it runs the same query and uses the same mapping.
     */
    public InvVoucherConfig loadConfig(long masterId) {
        InvVoucherConfig config = new InvVoucherConfig();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(" SELECT * FROM INV_VOUCHER_CONFIG "
                    + "WHERE MASTER_ID = ? ");
            stmt.setLong(1, masterId);
            rs = stmt.executeQuery();
            config = setModel(config, rs);

        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException ex) {
                System.out.println("" + ex.toString());
            }
        }
        return config;
    }

    /**
     * Reads only the first row. Any further row with the same MASTER_ID is ignored, and with no
     * rows the config is returned untouched. CREDIT_TERM and DUE_DATE become 0 when NULL.
     */
    private InvVoucherConfig setModel(InvVoucherConfig config, ResultSet rs) throws SQLException {
        if (rs.next()) {
            config.setId(rs.getLong("ID"));
            config.setMasterId(rs.getLong("MASTER_ID"));
            config.setInvoiceHeader(rs.getString("INVOICE_HEADER"));
            config.setIsInterstate(rs.getString("IS_INTERSTATE"));
            config.setInventoryIO(rs.getString("INVENTORY_IO"));
            config.setTaxIO(rs.getString("TAX_IO"));
            config.setCreditTerm(rs.getInt("CREDIT_TERM"));
            config.setDueDate(rs.getLong("DUE_DATE"));
            config.setInclusiveOfTaxes(rs.getString("INCLUSIVE_OF_TAX"));
            config.setGstRegistered(rs.getString("GST_REGISTERED"));
        }
        return config;
    }

    /**
     * The connection, statement and result set are shared by both loaders and overwritten on each
     * call.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
