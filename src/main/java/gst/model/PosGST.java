/*
 * Holds one sales or purchase voucher row for GST reporting, together with the SQL used to fetch
 * such rows. QUERY_SELECT joins each voucher to its tax row and its ledger, and each FILTER_*
 * string is appended to it to pick one class of voucher within a date range. The caller binds two
 * parameters, the start and end LONGDATE, and maps every result row onto an instance through the
 * setters. Filters that mention the company state are built once, when the class is first
 * initialised, from the company loaded at that moment.
 */
package gst.model;

import Company.localdb.CompanyData;

public class PosGST {

    /**
     * Aliased IVD in QUERY_SELECT, so every filter below names voucher columns as IVD.*.
     */
    public static final String TABLE_NAME = "VIEW_INV_VOUCHER_MASTER";
    /**
     * Both joins are INNER, so a voucher with no matching tax row or ledger is dropped. A voucher
     * with several matching tax rows is returned once per tax row. The query has no WHERE clause
     * of its own; a filter must be appended to supply it.
     */
    public static String QUERY_SELECT 
            = "SELECT IVD.*, IVTS.STATUTORY_ID, "
            + " IVTS.INTEGRATED_TAX, "
            + " IVTS.CESS, "
            + " IVTS.IGST_TOTAL, "
            + " IVTS.CESS_TOTAL, "
            + " IVTS.TAXABLE, "
            + " AB.STATE_CODE, "
            + " AB.STATE, "
            + " AB.GSTN, "
            + " AB.LEDGER_NAME "
            + " FROM " + TABLE_NAME + " IVD "
            + " INNER JOIN VIEW_INV_VOUCHER_TAX IVTS ON IVTS.MASTER_ID = IVD.ID "
            + " INNER JOIN VIEW_LEDGER_MASTER AB ON AB.ID = IVD.LEDGER_ID ";

    /**
     * Every filter shares this shape: a voucher group test, then two placeholders bound in order
     * as start and end LONGDATE, both ends inclusive, and rows ordered by voucher id. This one
     * returns every sale in the range.
     */
    public static String FILTER_SALE =                              
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Keeps sales to ledgers with a non-empty GSTN that carry integrated tax. Under SQL comparison
     * rules a NULL GSTN matches neither != '' nor = '', so such ledgers fall outside both the
     * registered and the unregistered filters.
     */
    public static String FILTER_SALE_B2B =                              
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN != '' "
                    + "AND IVTS.INTEGRATED_TAX > 0 "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * The company state is upper-cased and spliced into the text when the class initialises, so a
     * later change of company is not reflected. Example: company state "Maharashtra" gives
     * 'MAHARASHTRA'. An unregistered sale to a Gujarat ledger with GRAND_TOTAL 100000 matches
     * through the second branch, and any unregistered sale within Maharashtra matches whatever its
     * total.
     */
    public static String FILTER_SALE_B2CS =                            
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND ((UPPER(AB.STATE) = '" + CompanyData.getCompany().getState().toUpperCase() + "') "
                    + "OR (UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' AND IVD.GRAND_TOTAL < 250000)) "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Same company state splice as above, captured at class initialisation. Example: an
     * unregistered sale to a Gujarat ledger with GRAND_TOTAL 300000, while the company is in
     * Maharashtra, is selected here and not by FILTER_SALE_B2CS.
     */
    public static String FILTER_SALE_B2CL =                            
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' "
                    + "AND IVD.GRAND_TOTAL > 250000 "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Returns every sale return in the range, whatever its GSTN. FILTER_SALE_CDNR and
     * FILTER_SALE_CDNUR split this set by whether GSTN is empty.
     */
    public static String FILTER_SALE_R = 
                    "WHERE IVD.VCH_GROUP = 'SALE RETURN' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "ORDER BY IVD.ID ASC";

    /**
     * Sale returns to ledgers with a GSTN. Unlike the purchase-return filters, there is no
     * integrated tax condition.
     */
    public static String FILTER_SALE_CDNR = 
                    "WHERE IVD.VCH_GROUP = 'SALE RETURN' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN != '' "
                    + "ORDER BY IVD.ID ASC";

    public static String FILTER_SALE_CDNUR =
                    "WHERE IVD.VCH_GROUP = 'SALE RETURN' " 
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "ORDER BY IVD.ID ASC";

    /**
     * Sales to ledgers with a GSTN whose integrated tax is exactly zero, the complement of
     * FILTER_SALE_B2B within registered sales.
     */
    public static String FILTER_SALE_NILL_UN =
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN != '' "
                    + "AND IVTS.INTEGRATED_TAX = 0 "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * The unregistered counterpart of FILTER_SALE_NILL_UN: empty GSTN and zero integrated tax.
     */
    public static String FILTER_SALE_NILL =
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND IVTS.INTEGRATED_TAX = 0 "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Zero integrated tax with no GSTN test, so it also returns rows whose GSTN is NULL, which
     * neither of the two filters above matches.
     */
    public static String FILTER_SALE_NILL_ALL =
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND IVTS.INTEGRATED_TAX = 0 "
                    + "ORDER BY IVD.ID ASC";

    /**
     * Every purchase in the range, with no GSTN or tax condition.
     */
    public static String FILTER_PURCHASE = 
                    "WHERE IVD.VCH_GROUP = 'PURCHASE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "ORDER BY IVD.ID ASC";

    /**
     * A purchase with zero integrated tax appears in neither this nor FILTER_PURCHASE_UNREG,
     * because both require INTEGRATED_TAX > 0.
     */
    public static String FILTER_PURCHASE_REG =
                    "WHERE IVD.VCH_GROUP = 'PURCHASE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN != '' "
                    + "AND IVTS.INTEGRATED_TAX > 0 "
                    + "ORDER BY IVD.ID ASC";
   
    public static String FILTER_PURCHASE_UNREG =
                    "WHERE IVD.VCH_GROUP = 'PURCHASE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND IVTS.INTEGRATED_TAX > 0 "
                    + "ORDER BY IVD.ID ASC";

    /**
     * Purchase returns from registered ledgers. Like the purchase filters, it requires integrated
     * tax above zero.
     */
    public static String FILTER_PURCHASE_CDNR =
                    "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN != '' "
                    + "AND IVTS.INTEGRATED_TAX > 0 "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * The empty-GSTN counterpart of FILTER_PURCHASE_CDNR, also restricted to rows with integrated
     * tax.
     */
    public static String FILTER_PURCHASE_CDNUR =
                    "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND IVTS.INTEGRATED_TAX > 0 "
                    + "ORDER BY IVD.ID ASC";

    /**
     * Every purchase return in the range, whatever its GSTN or tax.
     */
    public static String FILTER_PURCHASE_R =
                     "WHERE IVD.VCH_GROUP = 'PURCHASE RETURN' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Selects sales to ledgers with an empty GSTN and puts no state or total limit on them, unlike
     * FILTER_SALE_B2CS and FILTER_SALE_B2CL.
     */
    public static String FILTER_SALE_B2B_3B = 
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "ORDER BY IVD.ID ASC";
    
    /**
     * Its predicate matches FILTER_SALE_B2CL text for text, including the company state captured
     * at class initialisation.
     */
    public static String FILTER_SALE_B2C_3A = 
                    "WHERE IVD.VCH_GROUP = 'SALE' "
                    + "AND (IVD.LONGDATE >= ? AND IVD.LONGDATE <= ?) "
                    + "AND AB.GSTN = '' "
                    + "AND UPPER(AB.STATE) <> '" + CompanyData.getCompany().getState().toUpperCase() + "' "
                    + "AND IVD.GRAND_TOTAL > 250000 "
                    + "ORDER BY IVD.ID ASC";


    /**
     * Every String field starts non-null, so a row whose columns are never set still yields empty
     * text rather than null from the getters.
     */
    private long masterId               = 0;
    private String vchType              = "";
    private String vchNo                = "";
    private long longDate               = 0;
    private long ledgerId               = 0;
    private String ledgerName           = "";
    /**
     * Starts as "N/A" rather than empty, unlike the other text fields.
     */
    private String taxIO                = "N/A";
    private double itemTotal            = 0;
    private double discPercentage       = 0;
    private double taxableValue         = 0;
    private String taxType              = "";
    private String state                = "";    
    /**
     * Held as text, not a boolean; the shown code puts no values into it.
     */
    private String isInterState         = "";

   
    /**
     * QUERY_SELECT returns a column IVTS.STATUTORY_ID of the same name, taken from the joined tax
     * row.
     */
    private long statutoryId            = 0L;
    private double itaxRate             = 0;
    private double staxRate             = 0;
    private double ctaxRate             = 0;
    private double cessRate             = 0;
    private double itaxAmount           = 0;
    private double staxAmount           = 0;
    private double ctaxAmount           = 0;    
    private double cessAmount           = 0;
    private double totalTax             = 0; 
    private double grandTotal           = 0; 
    private String orderNo              = "";
    private String orderDate            = "";
    private String billNo               = "";
    private String billDate             = "";
    private String gstNo                = "";
    /**
     * A text flag defaulting to "YES".
     */
    private String isActive             = "YES";
    

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public String getVchType() {
        return vchType;
    }

    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchNo() {
        return vchNo;
    }

    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public long getLongDate() {
        return longDate;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }
    
    public long getStatutoryId() {
        return statutoryId;
    }

    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

    public double getItaxRate() {
        return itaxRate;
    }

    public void setItaxRate(double itaxRate) {
        this.itaxRate = itaxRate;
    }

    public double getStaxRate() {
        return staxRate;
    }

    public void setStaxRate(double staxRate) {
        this.staxRate = staxRate;
    }

    public double getCtaxRate() {
        return ctaxRate;
    }

    public void setCtaxRate(double ctaxRate) {
        this.ctaxRate = ctaxRate;
    }

    public double getCessRate() {
        return cessRate;
    }

    public void setCessRate(double cessRate) {
        this.cessRate = cessRate;
    }

    public double getItaxAmount() {
        return itaxAmount;
    }

    public void setItaxAmount(double itaxAmount) {
        this.itaxAmount = itaxAmount;
    }

    public double getStaxAmount() {
        return staxAmount;
    }

    public void setStaxAmount(double staxAmount) {
        this.staxAmount = staxAmount;
    }

    public double getCtaxAmount() {
        return ctaxAmount;
    }

    public void setCtaxAmount(double ctaxAmount) {
        this.ctaxAmount = ctaxAmount;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }
    
    public double getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(double totalTax) {
        this.totalTax = totalTax;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    
    public String getIsInterState() {
        return isInterState;
    }

    public void setIsInterState(String isInterState) {
        this.isInterState = isInterState;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    /**
     * The filters test IVD.GRAND_TOTAL inside SQL; this field only carries the value afterwards
     * and plays no part in choosing rows.
     */
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getState() {
        return state;
    }

    /**
     * Stores the ledger state as given. The upper-casing applies only to the SQL comparison in the
     * filters.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }
}
