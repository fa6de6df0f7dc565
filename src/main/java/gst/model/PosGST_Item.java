/*
 * Describes one item row of a GST item summary and carries the aggregate query that produces those
 * rows. Appending FILTER_SALE or FILTER_PURCHASE to QUERY_SELECT limits the voucher lines to one
 * type and a date range, then groups them so each distinct item, HSN, code, name and unit
 * combination yields one row of summed quantities and amounts. The caller binds the start and end
 * LONGDATE, then maps result columns onto an instance through the setters. Many fields have no
 * column in that query and keep their defaults for summary rows.
 */
package gst.model;

public class PosGST_Item {

    public static final String TABLE_NAME = "INV_VOUCHER_MASTER";
    /**
     * The SUM columns are aliased back to their source names so result rows can be read by the
     * same column names as single voucher lines. The query lists non-aggregated item columns next
     * to SUMs, so it is only valid SQL once a filter adds the matching GROUP BY. Example: two sale
     * lines for one item with 3 and 5 sub-units become one row with IO_QNTY_SUB_UNIT 8.
     */
    public static String QUERY_SELECT = "SELECT "
            + " ITEM_ID, "
            + " HSN_CODE, "
            + " ITEM_CODE, "
            + " ITEM_NAME, "
            + " ITEM_UNIT, "
            + " ITEM_SUB_UNIT, "
            + " UNIT_VALUE, "
            + " SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, "
            + " SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + " SUM(DISC_AMOUNT) AS DISC_AMOUNT, "
            + " SUM(TAX_AMOUNT) AS TAX_AMOUNT, "
            + " SUM(CESS_AMOUNT) AS CESS_AMOUNT, "
            + " SUM(AMOUNT_AFTER_DISCOUNT) AS AMOUNT_AFTER_DISCOUNT, "
            + " SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + " FROM VIEW_INV_VOUCHER ";
    
    
    /**
     * Each filter begins with a space and groups by exactly the seven non-summed columns of
     * QUERY_SELECT. Adding a column to that SELECT list means adding it here too. There is no
     * ORDER BY, so the order of rows is not set by the query. One item stored with two HSN codes
     * yields two rows.
     */
    public static String FILTER_SALE =                              
                    " WHERE VCH_TYPE = 'SALE' "
                    + "AND (LONGDATE >= ? AND LONGDATE <= ?) "                    
                    + " GROUP BY ITEM_ID, HSN_CODE, ITEM_CODE, ITEM_NAME, "
                    + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE";
    
    /**
     * Same grouping as FILTER_SALE, restricted to VCH_TYPE 'PURCHASE'; both date placeholders are
     * inclusive.
     */
    public static String FILTER_PURCHASE = 
                    " WHERE VCH_TYPE = 'PURCHASE' "
                    + "AND (LONGDATE >= ? AND LONGDATE <= ?) "
                    + " GROUP BY ITEM_ID, HSN_CODE, ITEM_CODE, ITEM_NAME, "
                    + " ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE";

   
    /**
     * Text fields start as "" or "N/A" and numbers as 0, so an unset field is never null.
     */
    private long id                     = 0;
    private String vchType              = "";
    private String vchNo                = ""; 
    private long masterId               = 0;
    private long longdate               = 0;
    private long ledgerId               = 0; 
    private String ledgerName           = "";
    private String hsnCode              = "";
    private String itemCode             = "";
    private double itemPrice            = 0;    
    private String itemCurrency         = "";
    /**
     * Starts at 1 where the other numeric fields start at 0.
     */
    private double conversionRate       = 1;
    private String unit                 = "";
    private String batchNo              = "";    
    private double price                = 0;
    /**
     * Quantities in this block are int, while the amounts beside them are double.
     */
    private int qntyBilledd             = 0;
    private int qntyShipped             = 0;
    private int qntyUnbilled            = 0;
    private double billedAmount         = 0;    
    private double shippedAmount        = 0;
    private double unbilledAmount       = 0;
    private double discPercentage       = 0;
    private double discAmount           = 0;
    private double amountAfterDiscount  = 0;
    private double taxPercentage        = 0;
    private double cessPercentage       = 0;
    private double taxAmount            = 0;
    private double cessAmount           = 0;
    private double totalAmount          = 0;
    /**
     * Text flags rather than booleans; isActive defaults to "YES" and the two IO fields default to
     * "N/A".
     */
    private String isActive             = "YES";
    private String inventoryIO          = "N/A";
    private String taxIO                = "N/A";
    /**
     * Named like the IO_QNTY_SUB_UNIT alias that QUERY_SELECT sums per group, so for summary rows
     * it holds a total across voucher lines, not one line's quantity.
     */
    private int IO_QntySubUnit          = 0;
    private long itemId                 = 0;
    private String itemName             = "";
    private String itemUnit             = "";
    private String itemSubUnit         = "";
    /**
     * Groups in the filters include UNIT_VALUE, so one item with two unit values splits into two
     * summary rows.
     */
    private int UnitValue              = 0;
    private String packing              = "";
    private long itemGroupId            = 0;
    private long itemCategoryId         = 0;
    private String itemGroupName        = "";
    private String itemCategoryName     = "";   
    /**
     * Defaults to "N/A", whereas PosGST starts its taxType as an empty string.
     */
    private String taxType              = "N/A";
    private long statutoryId            = 0L;    


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public long getLongdate() {
        return longdate;
    }

    public void setLongdate(long longdate) {
        this.longdate = longdate;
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

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemCurrency() {
        return itemCurrency;
    }

    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQntyBilledd() {
        return qntyBilledd;
    }

    public void setQntyBilledd(int qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    public int getQntyUnbilled() {
        return qntyUnbilled;
    }

    public void setQntyUnbilled(int qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }
   
    public double getDiscPercentage() {
        return discPercentage;
    }

    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }
        
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
    
    public String getInventoryIO() {
        return inventoryIO;
    }

    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public int getIO_QntySubUnit() {
        return IO_QntySubUnit;
    }

    /**
     * Stores the value unchanged; any conversion between sub-units and main units is left to the
     * caller.
     */
    public void setIO_QntySubUnit(int IO_QntySubUnit) {
        this.IO_QntySubUnit = IO_QntySubUnit;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    public int getUnitValue() {
        return UnitValue;
    }

    /**
     * Held as int; no rounding or range check is applied here.
     */
    public void setUnitValue(int UnitValue) {
        this.UnitValue = UnitValue;
    }
    
    public String getPacking() {
        return packing;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public long getItemGroupId() {
        return itemGroupId;
    }

    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }
    
    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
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

    /**
     * Starts at 0L; QUERY_SELECT returns no statutory column, so summary rows keep that default
     * unless a caller sets it.
     */
    public void setStatutoryId(long statutoryId) {
        this.statutoryId = statutoryId;
    }

   
}
