/*
 * Checks one item batch in one godown by recomputing its stock from voucher history and printing
 * whether the result matches the stored value. Verify runs its loaders in a fixed order: vouchers
 * first, then current stock, which also sets pricingId. The opening-batch check and opening stock
 * come next, since they need that pricingId, followed by the unit config and finally the inward
 * and outward totals, which need both the voucher list and subUnitValue. All quantities are
 * compared in sub-units, and results are only printed; nothing is returned or written.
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

import px.peasx.invdb.config.Config_Loader;
import px.peasx.invdb.pricing.Price_Loader;
import px.peasx.invdb.stock_value.Value_Loaders;
import px.peasx.models.inv.InvConfig;
import px.peasx.models.inv.View_Stock;
import px.peasx.models.pos.InvVoucher;

public class Stock_Verifyer {

    public Stock_Verifyer(long invId, long godownId, String batchNo) {
        this.invId = invId;
        this.godownId = godownId;
        this.batchNo = batchNo;
    }

    public void Verify() {
        LoadFromTransaction();
        LoadCurrentStock();
        LoadOpeningStock();
        LoadConfig();
        LoadInwardTotal();
        LoadOutwardTotal();
        // With no vouchers for the batch there is nothing to compare, so the check stops without a
        // verdict.
        if(list.size() == 0) { return;}
        
        if (SelectedBatchIsOpeningBatch) {
            System.out.println("SELECTED BATCH IS THE OPENING BATCH");
            // Example: opening 10, inward 30 and outward 12 give 28, which is compared with the
            // stored sub-unit stock.
            int x = OpeningStock + InwardTotal - OutwardTotal;
            if (x != CurrentStock) {
                System.out.println("CURRENT STOCK DOES NOT MATCH WITH CALCULATED STOCK");
            }else{
                System.out.println("CURRENT STOCK IS OK");
            }
        } else {
            // Only the opening batch carries opening stock, so any other batch is checked against
            // its movements alone.
            int x =  InwardTotal  - OutwardTotal;
            if (x != CurrentStock) {
                System.out.println("CURRENT STOCK DOES NOT MATCH WITH CALCULATED STOCK");
            }else{
                System.out.println("CURRENT STOCK IS OK");
            }
        }

    }

    /**
     * Only the first matching row is read; with no match CurrentStock stays 0 and pricingId keeps
     * its previous value.
     */
    private void LoadCurrentStock() {
        String query = "SELECT PRICING_ID, SUB_UNIT_STOCK FROM INVENTORY_STOCK "
                + " WHERE INV_ID = ? AND GODOWN_ID = ? AND BATCH_NO = ? ";
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, invId);
            stmt.setLong(2, godownId);
            stmt.setString(3, batchNo);

            rs = stmt.executeQuery();
            if (rs.next()) {
                CurrentStock = rs.getInt("SUB_UNIT_STOCK");
                pricingId = rs.getInt("PRICING_ID");
                System.out.println("CURRENT STOCK IS " + CurrentStock);
            }

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException e) {
            }

        }
    }

    /**
     * Must run after LoadCurrentStock because it uses pricingId. The opening stock is looked up by
     * inventory id alone, not by batch or godown.
     */
    private void LoadOpeningStock() {
        SelectedBatchIsOpeningBatch
                = new Price_Loader().SelectedBatchIsOpeningBatch(invId, pricingId);
        View_Stock viewStock = new Value_Loaders().getByInventoryId(invId);
        OpeningStock = viewStock.getOpening_stock_su();
    }

    /**
     * Vouchers are filtered by item and batch only, so movements from every godown are counted.
     */
    private void LoadFromTransaction() {
        String query = "SELECT VCH_TYPE, ITEM_ID, BATCH_NO, QNTY_SHIPPED, UNIT FROM VIEW_INV_VOUCHER"
                + " WHERE ITEM_ID = ? AND BATCH_NO = ? ";
        list = new ArrayList<>();
        try {
            conn = new Kanexon().db();
            stmt = conn.prepareStatement(query);
            stmt.setLong(1, invId);
            stmt.setString(2, batchNo);

            rs = stmt.executeQuery();
            while (rs.next()) {
                InvVoucher vch = new InvVoucher();
                vch.setVchType(rs.getString("VCH_TYPE"));
                vch.setItemId(rs.getLong("ITEM_ID"));
                vch.setBatchNo(rs.getString("BATCH_NO"));
                vch.setQntyShipped(rs.getInt("QNTY_SHIPPED"));
                vch.setUnit(rs.getString("UNIT"));

                String str = "QNTY_SHIPPED : " + rs.getInt("QNTY_SHIPPED");
                System.out.println(str);
                list.add(vch);
            }

        } catch (SQLException ex) {
            System.out.println("INVENTORY_STOCK cannot be loaded." + ex.toString());
        } finally {
            try {
                rs.close();
                stmt.close();
                conn.close();
            } catch (SQLException e) {
            }

        }
    }

    private void LoadConfig() {
        InvConfig config = new Config_Loader().LoadByInventory(invId);
        unit = config.getUnit();
        subUnit = config.getSubUnit();
        subUnitValue = config.getSubUnitValue();
    }

    /**
     * Only PURCHASE and SALE RETURN count as inward; every other voucher type, including unknown
     * ones, is treated as outward.
     */
    private boolean inward(String voucherTye) {
        boolean ok = false;
        if (voucherTye.equals("PURCHASE") || voucherTye.equals("SALE RETURN")) {
            ok = true;
        } else {
            return ok;
        }
        return ok;
    }

    /**
     * A quantity in the main unit is multiplied by subUnitValue, and any other unit is taken as
     * already in sub-units. Example: 3 shipped with a subUnitValue of 12 adds 36.
     */
    private void LoadInwardTotal() {

        for (InvVoucher item : list) {
            // INWARD
            if (inward(item.getVchType())) {
                // IF UNIT IS THE MAIN UNIT THEN CONVERT TO SUB UNIT
                if(item.getUnit().equals(unit)) {
                    int converted = item.getQntyShipped() * subUnitValue;
                    InwardTotal += converted;
                }else{
                    InwardTotal += item.getQntyShipped();
                } 
            }
        }

        System.out.println("INWARD TOTAL: " + InwardTotal);
    }

    /**
     * Sums every voucher that inward rejects, with the same unit conversion, so the two totals
     * together cover each voucher exactly once.
     */
    private void LoadOutwardTotal() {

        for (InvVoucher item : list) {
            //OUTWARD
            if (!inward(item.getVchType())) {
                 // IF UNIT IS THE MAIN UNIT THEN CONVERT TO SUB UNIT
                if(item.getUnit().equals(unit)) {
                    int converted = item.getQntyShipped() * subUnitValue;
                    OutwardTotal += converted;
                }else{
                    OutwardTotal += item.getQntyShipped();
                }
            }
        }
        System.out.println("OUTWARD TOTAL: " + OutwardTotal);
    }

    /**
     * *
     * PROPERTIES
     */
    int CurrentStock = 0;
    /**
     * These counts are in sub-units; InwardTotal and OutwardTotal are only ever added to and are
     * never reset on this instance.
     */
    int OpeningStock = 0;
    int InwardTotal = 0;
    int OutwardTotal = 0;

    long pricingId = 0;

    boolean SelectedBatchIsOpeningBatch = false;

    ArrayList<InvVoucher> list;

    String unit = "";
    String subUnit = "";
    /**
     * Number of sub-units per main unit, taken from the item's config; it is 0 until LoadConfig
     * runs.
     */
    int subUnitValue = 0;

    long invId = 0;
    long godownId = 1;
    String batchNo = "N/A";

    /**
     * CONNECTOR VARIABLES *
     */
    Connection conn = null;
    DatabaseMetaData md = null;
    ResultSet rs = null;
    Statement stmtt = null;
    PreparedStatement stmt = null;

}
