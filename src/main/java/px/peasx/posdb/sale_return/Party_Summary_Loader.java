/*
 * Loads per-ledger sale-return summaries from the database into Party_Summery_Sale_Return objects,
 * either for every row of the model's select-all query or for a date range bound into its
 * date-wise query. Both public loaders open a connection through Kanexon, run a prepared query and
 * hand the ResultSet to getList, which maps each row. The connection, statement and result set
 * live in instance fields that every call overwrites.
 */
package px.peasx.posdb.sale_return;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import px.peasx.models.pos.Party_Summery_Sale_Return;

public class Party_Summary_Loader {

    /**
     * Reassigned by each load call and closed in that call's finally block.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

    public ArrayList<Party_Summery_Sale_Return> loadAll() {

        ArrayList<Party_Summery_Sale_Return> list = new ArrayList<>();

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summery_Sale_Return.QUERY_SELECT_ALL);

            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            // Only printed, and the method still returns its list; because getList fills the same
            // list object it was given, rows mapped before the failure stay in it.
            System.out.println("Cannot load latest sales. " + ex.toString());
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }

    public ArrayList<Party_Summery_Sale_Return> loadAll(long dateFrom, long dateTo) {

        ArrayList<Party_Summery_Sale_Return> list = new ArrayList<>();

        try {

            conn = new Kanexon().db();
            stmt = conn.prepareStatement(Party_Summery_Sale_Return.QUERY_SELECT_ALL_BY_DATEWISE);

            // Start goes to the first placeholder and end to the second, in the order the model's
            // date-wise query expects.
            stmt.setLong(1, dateFrom);
            stmt.setLong(2, dateTo);

            rs = stmt.executeQuery();

            list = getList(list, rs);

        } catch (SQLException ex) {
            // Unlike the unfiltered loader, a failure here is shown to the user in a dialog; the
            // list, possibly partly filled, is still returned.
            JOptionPane.showMessageDialog(null, ex + "");
        } finally {
            try {
                if (stmt != null) stmt.close();
                if (conn != null) conn.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
            }
        }

        return list;
    }

    /**
     * Appends one object per remaining row to the list passed in and returns that same list, so an
     * empty result leaves it unchanged. JDBC's getLong, getInt and getDouble give 0 for SQL NULL,
     * so a missing amount becomes 0 rather than an error.
     */
    private ArrayList<Party_Summery_Sale_Return> getList(ArrayList<Party_Summery_Sale_Return> list, ResultSet resultSet) throws SQLException {
        while (resultSet.next()) {

            Party_Summery_Sale_Return master = new Party_Summery_Sale_Return();
            
            master.setLedgerId(resultSet.getLong("LEDGER_ID"));
            master.setLedgerName(resultSet.getString("LEDGER_NAME"));
            master.setFromDate(resultSet.getLong("FROM_DATE"));
            master.setToDate(resultSet.getLong("TO_DATE"));
            master.setInvoice(resultSet.getInt("INVOICE"));
            
            master.setBilledAmount(resultSet.getDouble("BILLED_AMOUNT"));
            master.setTaxAmount(resultSet.getDouble("TAX_AMOUNT"));
            master.setChargedAmount(resultSet.getDouble("CHARGED_AMOUNT"));
            master.setDiscountAmount(resultSet.getDouble("DISCOUNT_AMOUNT"));
            // Column labels must match those the model's queries produce; an unknown label makes
            // the getter throw SQLException, which the calling loader catches.
            master.setAdjustmentAmount(resultSet.getDouble("ADJUSTMENT"));
            master.setAmount(resultSet.getDouble("AMOUNT"));
            
            list.add(master);
        }

        return list;
    }

}
