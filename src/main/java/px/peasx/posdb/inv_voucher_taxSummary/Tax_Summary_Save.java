/*
 * Keeps the tax-summary rows of a voucher in step with its items. Save handles one row: it looks
 * up an existing ID for the master and statutory pair, recomputes the item total, loads the rates
 * from the statutory master, and inserts or updates the row. It then turns the row inactive when
 * its total tax is not positive. SaveAll repeats the update and deactivate steps for every row of
 * the voucher master. Save needs an instance built with a tax row and SaveAll one built with a
 * voucher master, because each constructor sets only one of the two fields.
 */
package px.peasx.posdb.inv_voucher_taxSummary;

import accounts.models.Statutory;
import accounts.statutory_master.StatutoryMaster_Loader;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherTaxSummary;

public class Tax_Summary_Save {

    InvVoucherTaxSummary tax;
    InvVoucherMaster VchMaster;

    private Tax_Summary_Save(InvVoucherTaxSummary tax) {
        this.tax = tax;
    }

    private Tax_Summary_Save(InvVoucherMaster VchMaster) {
        this.VchMaster = VchMaster;
    }

    public void Save() {

        // 0 means no row exists yet for this master and statutory pair, so the row is inserted
        // rather than updated.
        long id = new Tax_Summary_Loader().Tax_Summary_Exists(tax.getMasterId(), tax.getStatutoryId());
        
        double itemTotal = LoadItem_Total();
        // NaN marks a failed item-total query, so nothing is written for this row.
        if (Double.isNaN(itemTotal))
            return;
        tax.setItemTotal(itemTotal);
        
        if (id == 0) {
            Insert();
        } else {
            Update(id);
        }
        // Delete runs after either branch and returns at once when the total tax is above 0.
        Delete(id);
    }

    /**
     * getTaxList fills in only ID, master ID and statutory ID, so each row gets its item total and
     * discount here. Update then loads the rates and amounts before writing.
     */
    public void SaveAll() {
             
       ArrayList<InvVoucherTaxSummary> taxList= getTaxList();
       
       if(taxList.isEmpty())
           return;
       
       for(InvVoucherTaxSummary summary : taxList){
       // tax is reassigned on each pass because LoadItem_Total, Update and Delete all read this
       // field.
       tax = summary;
       double itemTotal = LoadItem_Total();
       // A failed total skips only this row, and the loop goes on with the next one.
       if (Double.isNaN(itemTotal))
           continue;
       tax.setItemTotal(itemTotal);        
       // getTaxList does not read DISC_PERCENTAGE, so the master's discount is set before Update
       // writes it.
       tax.setDiscPercentage(VchMaster.getDiscountPercentage());
       Update(tax.getId());
       Delete(tax.getId());
       }
    }

    /**
     * Inserts a new row, marked active, with all columns taken from tax once the statutory details
     * are loaded.
     */
    private void Insert() {

        // This must run before binding. It sets the tax type, the ledger ID and the five rates,
        // then calls setCalculateTax, and the parameters below read the values it leaves.
        LoadStatutoryDetail();

        String query = "INSERT INTO (VCH_TYPE,  MASTER_ID, TAX_IO, ITEM_TOTAL, DISC_PERCENTAGE, TAXABLE_VALUE,  TAX_TYPE, STATUTORY_ID, STATUTORY_LEDGER_ID,  VAT_RATE , ITAX_RATE , STAX_RATE , CTAX_RATE , CESS_RATE ,  VAT_AMOUNT , ITAX_AMOUNT , STAX_AMOUNT , CTAX_AMOUNT , CESS_AMOUNT ,  TOTAL_TAX , IS_ACTIVE) "
                + " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try {
            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);

            stmt.setString(1, tax.getVchType());

            stmt.setLong(2, tax.getMasterId());
            stmt.setString(3, tax.getTaxIO());
            stmt.setDouble(4, tax.getItemTotal());
            stmt.setDouble(5, tax.getDiscPercentage());
            stmt.setDouble(6, tax.getTaxableValue());
            stmt.setString(7, tax.getTaxType());
            stmt.setLong(8, tax.getStatutoryId());
            stmt.setLong(9, tax.getStatutoryLedgerId());
            stmt.setDouble(10, tax.getVatRate());
            stmt.setDouble(11, tax.getItaxRate());
            stmt.setDouble(12, tax.getStaxRate());
            stmt.setDouble(13, tax.getCtaxRate());
            stmt.setDouble(14, tax.getCessRate());
            stmt.setDouble(15, tax.getVatAmount());
            stmt.setDouble(16, tax.getItaxAmount());
            stmt.setDouble(17, tax.getStaxAmount());
            stmt.setDouble(18, tax.getCtaxAmount());
            stmt.setDouble(19, tax.getCessAmount());
            stmt.setDouble(20, tax.getTotalTax());
            // New rows start active, and Delete may switch them to NO straight after.
            stmt.setString(21, "YES");

            stmt.executeUpdate();
            conn.commit();
            System.out.println("Tax summary inserted. Master ID=" + tax.getMasterId() + " TAX RATE : " + tax.getItaxRate());
        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            } catch (SQLException e) {

            }
        }
    }

    /**
     * Rate, tax type and ledger columns are not in the SET list, so only item total, discount,
     * taxable value, the amounts, total tax and the active flag change.
     */
    private void Update(long id) {

        LoadStatutoryDetail();

        String query = "UPDATE SET  ITEM_TOTAL = ? , DISC_PERCENTAGE= ? , TAXABLE_VALUE = ? ,  "
                + "VAT_AMOUNT = ? , ITAX_AMOUNT = ? , STAX_AMOUNT = ? , CTAX_AMOUNT = ? , CESS_AMOUNT = ? ,  "
                + "TOTAL_TAX = ? , IS_ACTIVE= ?  WHERE ID = ? ";
        try {
            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);

            stmt.setDouble(1, tax.getItemTotal());
            stmt.setDouble(2, tax.getDiscPercentage());
            stmt.setDouble(3, tax.getTaxableValue());
            stmt.setDouble(4, tax.getVatAmount());
            stmt.setDouble(5, tax.getItaxAmount());
            stmt.setDouble(6, tax.getStaxAmount());
            stmt.setDouble(7, tax.getCtaxAmount());
            stmt.setDouble(8, tax.getCessAmount());
            stmt.setDouble(9, tax.getTotalTax());
            // Every update sets the row active again, so a row turned off earlier comes back once
            // its tax is positive.
            stmt.setString(10, "YES");
            stmt.setLong(11, id);

            stmt.executeUpdate();
            conn.commit();
            System.out.println("Tax summary updated. Master ID=" + tax.getMasterId() + " ID = " + id + " TAX RATE: " + tax.getItaxRate());
        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            } catch (SQLException e) {

            }
        }
    }

    /**
     * Soft delete: a row whose total tax is 0 or below gets IS_ACTIVE = 'NO'. The active-only
     * queries in Tax_Summary_Loader then skip it.
     */
    private void Delete(long id) {

        if (tax.getTotalTax() > 0)
            return;
        

        String query = "UPDATE  SET  IS_ACTIVE= ?  WHERE ID = ? ";
        try {
            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(query);

            stmt.setString(1, "NO");
            stmt.setLong(2, id);

            stmt.executeUpdate();
            conn.commit();
            System.out.println("Tax summary inserted. Master ID=" + tax.getMasterId());
        } catch (SQLException ex) {
            System.out.println("INV_VOUCHER CANNOT BE UPDATE" + ex.toString());
        } finally {
            try {
                stmt.close();
                conn.close();
                conn.setAutoCommit(true);
            } catch (SQLException e) {

            }
        }
    }

    /**
     * Copies the tax type, ledger ID and the VAT, integrated, state, central and cess rates from
     * the statutory master onto tax. setCalculateTax is called only after all of these are set.
     */
    private void LoadStatutoryDetail() {
        Statutory statutory = new StatutoryMaster_Loader().LoadById(tax.getStatutoryId());

        tax.setTaxType(statutory.getTax_type());
        tax.setStatutoryLedgerId(statutory.getLedger_id());
        tax.setVatRate(statutory.getVat());
        tax.setItaxRate(statutory.getIntegrated_tax());
        tax.setStaxRate(statutory.getState_tax());
        tax.setCtaxRate(statutory.getCentral_tax());
        tax.setCessRate(statutory.getCess());

        tax.setCalculateTax();
    }

    /**
     * Sums the line totals of voucher items whose category maps to this statutory ID; gives 0 when
     * no items match and NaN when the query fails.
     */
    private double LoadItem_Total() {

        double itemTotal = 0;

        // The join keeps only items whose ITEM_GROUP category carries this statutory ID. For
        // example, matching items of 500 and 300 give 800.
        String str = "SELECT SUM(TOTAL_AMOUNT) AS ITEM_TOTAL FROM APP.VIEW_INV_VOUCHER INV "
                + " INNER JOIN APP.INVENTORY_CATEGORY CAT ON CAT.ID = INV.ITEM_GROUP "
                + " WHERE  INV.MASTER_ID = ? AND CAT.STATUTORY_ID = ? ";

        try {
            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(str);
            stmt.setLong(1, tax.getMasterId());
            stmt.setLong(2, tax.getStatutoryId());
            rs = stmt.executeQuery();

            if (rs.next()) {
                itemTotal = rs.getDouble("ITEM_TOTAL");

            }

        } catch (SQLException ex) {
            System.out.println("Error:.. cannot calculate item totalin class : " + this.getClass().toString() + " " + ex.toString());
            itemTotal = Double.NaN;
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException e) {
            }
        }
        return itemTotal;
    }
    
    
    /**
     * Builds light rows for SaveAll that hold only ID, master ID and statutory ID; the other
     * fields keep the model's defaults.
     */
    private ArrayList<InvVoucherTaxSummary> getTaxList() {

        ArrayList<InvVoucherTaxSummary> taxList = new ArrayList<>();

        // There is no IS_ACTIVE filter, so SaveAll also recomputes inactive rows, and Update can
        // make them active again.
        String str = "SELECT * FROM  WHERE MASTER_ID = ? ";

        try {
            conn = (new Kanexon()).db();
            stmt = conn.prepareStatement(str);
            stmt.setLong(1, VchMaster.getId());
            rs = stmt.executeQuery();

            while (rs.next()) {

                InvVoucherTaxSummary ts = new InvVoucherTaxSummary();

                ts.setId(rs.getLong("ID"));
                ts.setMasterId(rs.getLong("MASTER_ID"));
                ts.setStatutoryId(rs.getLong("STATUTORY_ID"));
             taxList.add(ts);
            }
        } catch (SQLException ex) {
            System.out.println("Error:.. cannot calculate item totalin class : " + this.getClass().toString() + " " + ex.toString());
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException e) {
            }
        }
        return taxList;
    }

    /**
     * Every method reopens and closes these shared handles in turn. Save calls several of them one
     * after another, so the handles only ever hold the latest statement.
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;
}
