/*
 * Carries one inventory voucher line as a bean of private fields with a getter and a setter for
 * most, together with the SQL text used to insert, update and delete those rows and to report them
 * per party. Every field starts with a value (zeros, empty strings, 1 for conversion rate and unit
 * value, "N/A" for both IO fields, "YES" for active), so a line built in code has something for
 * each column even when few setters run. Only part of the fields appear in QUERY_INSERT; others,
 * such as ITEM_UNIT and UNIT_VALUE, are columns the summary query reads from the view.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * One line of an inventory voucher: the INV_VOUCHER row, plus what VIEW_INV_VOUCHER adds from the
 * item and the master (names, units, the item's bill-sundry ledger, the IO direction and the
 * quantity in sub units). A line whose ITEM_LEDGER_ID is set is a bill sundry.
 */
public class InvVoucher {

    /**
     * Writes go to the table; the party queries read the view, which has the extra columns.
     */
    public static final String TABLE_NAME = "INV_VOUCHER";
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER";
    /**
     * 34 parameters, in the order InvVoucher_Save.Insert and InsertList bind them; IS_ACTIVE is the
     * last.
     */
    public static final String QUERY_INSERT = "INSERT INTO " + TABLE_NAME + " (VCH_TYPE, VCH_NO, MASTER_ID, LONGDATE, "
            + "LEDGER_ID, ITEM_ID, ITEM_GROUP, ITEM_CATEGORY, HSN_CODE, ITEM_CODE, ITEM_PRICE, ITEM_CURRENCY, "
            + "CONVERSION_RATE, BATCH_NO, UNIT, PRICE, QNTY_BILLED, QNTY_SHIPPED, QNTY_UNBILLED, BILLED_AMOUNT, "
            + "SHIPPED_AMOUNT, UNBILLED_AMOUNT, DISC_PERCENTAGE, DISC_AMOUNT, AMOUNT_AFTER_DISCOUNT, TAX_CLASS, "
            + "TAX_TYPE, TAX_NAME, TAX_PERCENTAGE, TAX_AMOUNT, CESS_PERCENTAGE, CESS_AMOUNT, TOTAL_AMOUNT, IS_ACTIVE) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
            + "?, ?)";
    /**
     * The columns of QUERY_INSERT without tax class, type, name and IS_ACTIVE, then the row ID
     * (31).
     */
    public static final String QUERY_UPDATE = "UPDATE " + TABLE_NAME + " SET VCH_TYPE = ?, VCH_NO = ?, MASTER_ID = ?, "
            + "LONGDATE = ?, LEDGER_ID = ?, ITEM_ID = ?, ITEM_GROUP = ?, ITEM_CATEGORY = ?, HSN_CODE = ?, ITEM_CODE = ?, "
            + "ITEM_PRICE = ?, ITEM_CURRENCY = ?, CONVERSION_RATE = ?, BATCH_NO = ?, UNIT = ?, PRICE = ?, QNTY_BILLED = ?, "
            + "QNTY_SHIPPED = ?, QNTY_UNBILLED = ?, BILLED_AMOUNT = ?, SHIPPED_AMOUNT = ?, UNBILLED_AMOUNT = ?, "
            + "DISC_PERCENTAGE = ?, DISC_AMOUNT = ?, AMOUNT_AFTER_DISCOUNT = ?, TAX_PERCENTAGE = ?, TAX_AMOUNT = ?, "
            + "CESS_PERCENTAGE = ?, CESS_AMOUNT = ?, TOTAL_AMOUNT = ? WHERE ID = ?";
    public static final String QUERY_DELETE = "DELETE FROM " + TABLE_NAME + " WHERE ID = ?";
    /**
     * Removes every line of one master in a single statement; its one parameter is a master id,
     * not a line id.
     */
    public static final String QUERY_DELETE_ALL = "DELETE FROM " + TABLE_NAME + " WHERE MASTER_ID = ?";
    /**
     * One row per item that a ledger took on vouchers of one type and direction. Binding order:
     * VCH_TYPE, INVENTORY_IO, LEDGER_ID, from, to.
     */
    public static final String QUERY_LOAD_SUMMARY_BY_PARTY = "SELECT ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE, "
            + "SUM(IO_QNTY_SUB_UNIT) AS IO_QNTY_SUB_UNIT, SUM(BILLED_AMOUNT) AS BILLED_AMOUNT, "
            + "SUM(SHIPPED_AMOUNT) AS SHIPPED_AMOUNT, SUM(UNBILLED_AMOUNT) AS UNBILLED_AMOUNT, "
            + "SUM(DISC_AMOUNT) AS DISC_AMOUNT, SUM(TAX_AMOUNT) AS TAX_AMOUNT, SUM(TOTAL_AMOUNT) AS TOTAL_AMOUNT "
            + "FROM " + VIEW_NAME + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? "
            + "AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + "GROUP BY ITEM_ID, ITEM_NAME, ITEM_UNIT, ITEM_SUB_UNIT, UNIT_VALUE ORDER BY ITEM_NAME ASC";
    /**
     * Every line of those vouchers; the same binding order as QUERY_LOAD_SUMMARY_BY_PARTY.
     */
    public static final String QUERY_LOAD_ITEMS_BY_PARTY = "SELECT * FROM " + VIEW_NAME
            + " WHERE VCH_TYPE = ? AND INVENTORY_IO = ? AND LEDGER_ID = ? AND (LONGDATE >= ? AND LONGDATE <= ?) "
            + "ORDER BY LONGDATE ASC, ID ASC";

    /**
     * 0 marks a line not yet saved; Pos_Counter copies the id of a line already on the counter so
     * the sale updates that row instead of adding a second one.
     */
    private long id = 0;
    private String vchType = "";
    private String vchNo = "";
    /**
     * Ties the line to its voucher master; QUERY_DELETE_ALL selects lines by it.
     */
    private long masterId = 0;
    /**
     * Milliseconds since the epoch, as System.currentTimeMillis gives in the stock journal; the
     * party queries keep rows between the two bound limits, both ends included.
     */
    private long longdate = 0;
    /**
     * The party of the voucher, matched by the LEDGER_ID parameter of both party queries.
     */
    private long ledgerId = 0;
    /**
     * The party summary groups by it, and Pos_Counter passes it to alreadyAdded to find a repeat
     * item.
     */
    private long itemId = 0;
    private String itemCode = "";
    private String itemName = "";
    private long itemGroupId = 0;
    private String itemGroupName = "";
    private long itemCategoryId = 0;
    private String itemCategoryName = "";
    private long itemLedgerId = 0;
    private String itemType = "";
    private String billSundryIsIncome = "";
    private String hsnCode = "";
    /**
     * The item's list price; Pos_Counter stores the MRP here while putting the selling price in
     * price.
     */
    private double itemPrice = 0;
    private double itemMRP = 0;
    private String itemCurrency = "";
    /**
     * Defaults to 1 rather than 0, the same value Pos_Counter sets explicitly.
     */
    private double conversionRate = 1;
    private String itemSlNo = "";
    private String description = "";
    private long itemPricingId = 0;
    private long itemStockId = 0;
    private long itemExpDate = 0;
    /**
     * Both Pos_Counter and the stock journal copy it from the inventory row; the journal's choice
     * text shows it after the name when non-empty.
     */
    private String batchNo = "";
    private String unit = "";
    private String itemUnit = "";
    private String itemSubUnit = "";
    /**
     * Sub units per unit, 1 by default; the stock journal sets it from the item's sub-unit value
     * and uses the same figure for IO_QntySubUnit, so 2 units at 6 give 12.
     */
    private int unitValue = 1;
    /**
     * The per-unit rate of the line: the selling price at the counter, cost without tax in the
     * stock journal.
     */
    private double price = 0;
    private double priceExclTax = 0;
    private double priceInclTax = 0;
    /**
     * Quantities are whole numbers; the stock journal refuses fractional input before casting, and
     * Pos_Counter adds 1 to the billed figure when an item repeats, so 2 becomes 3.
     */
    private int qntyBilledd = 0;
    private int qntyShipped = 0;
    private int qntyUnbilled = 0;
    /**
     * Stock movement in sub units, summed per item by QUERY_LOAD_SUMMARY_BY_PARTY; it is not among
     * the QUERY_INSERT columns.
     */
    private int IO_QntySubUnit = 0;
    /**
     * At the counter billed, shipped and total all start as price times quantity, e.g. 2 at 45.0
     * give 90.0, with unbilled 0.
     */
    private double billedAmount = 0;
    private double shippedAmount = 0;
    private double unbilledAmount = 0;
    /**
     * Discount percentage and amount are both 0 on counter lines; nothing here derives one from
     * the other.
     */
    private double discPercentage = 0;
    private double discAmount = 0;
    private double treadDiscAmount = 0;
    private double amountAfterDiscount = 0;
    /**
     * Tax class, type and name are written by QUERY_INSERT but absent from QUERY_UPDATE, so an
     * update leaves their stored values as they were.
     */
    private long taxClass = 0;
    private String taxType = "";
    /**
     * Defaults to "N"; unlike the other strings it does not start empty.
     */
    private String isGstRCM = "N";
    private String taxName = "";
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double cessPercentage = 0;
    private double cessAmount = 0;
    /**
     * Neither MRP_TOTAL nor the incl/excl price and total columns appear in QUERY_INSERT or
     * QUERY_UPDATE.
     */
    private double MRPTotal = 0;
    private double totalAmount = 0;
    private double totalExclTax = 0;
    private double totalInclTax = 0;
    /**
     * The stock journal sets "IN" or "OUT" and Pos_Counter may leave "N/A"; the party queries bind
     * this as their second parameter.
     */
    private String inventoryIO = "N/A";
    private String taxIO = "N/A";
    /**
     * QUERY_INSERT binds it last and QUERY_UPDATE never touches it.
     */
    private String isActive = "YES";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * VCH_TYPE is the first bound parameter of both party queries, which match it exactly.
     */
    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchType() {
        return vchType;
    }

    @Column(name = "VCH_NO")
    public void setVchNo(String vchNo) {
        this.vchNo = vchNo;
    }

    public String getVchNo() {
        return vchNo;
    }

    @Column(name = "MASTER_ID")
    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public long getMasterId() {
        return masterId;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "ITEM_ID")
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    @Column(name = "ITEM_CODE")
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    /**
     * ITEM_NAME is also the sort key of the party summary, ascending.
     */
    @Column(name = "ITEM_NAME")
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    @Column(name = "ITEM_GROUP")
    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    public long getItemGroupId() {
        return itemGroupId;
    }

    /**
     * The name setters use the view's GROUP_NAME and CATEGORY_NAME, while the id setters use
     * ITEM_GROUP and ITEM_CATEGORY, the INV_VOUCHER columns.
     */
    @Column(name = "GROUP_NAME")
    public void setItemGroupName(String itemGroupName) {
        this.itemGroupName = itemGroupName;
    }

    public String getItemGroupName() {
        return itemGroupName;
    }

    @Column(name = "ITEM_CATEGORY")
    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    @Column(name = "CATEGORY_NAME")
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    @Column(name = "ITEM_LEDGER_ID")
    public void setItemLedgerId(long itemLedgerId) {
        this.itemLedgerId = itemLedgerId;
    }

    public long getItemLedgerId() {
        return itemLedgerId;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    @Column(name = "BILL_SUNDRY_IS_INCOME")
    public void setBillSundryIsIncome(String billSundryIsIncome) {
        this.billSundryIsIncome = billSundryIsIncome;
    }

    public String getBillSundryIsIncome() {
        return billSundryIsIncome;
    }

    @Column(name = "HSN_CODE")
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    @Column(name = "ITEM_PRICE")
    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    @Column(name = "ITEM_MRP")
    public void setItemMRP(double itemMRP) {
        this.itemMRP = itemMRP;
    }

    public double getItemMRP() {
        return itemMRP;
    }

    @Column(name = "ITEM_CURRENCY")
    public void setItemCurrency(String itemCurrency) {
        this.itemCurrency = itemCurrency;
    }

    public String getItemCurrency() {
        return itemCurrency;
    }

    @Column(name = "CONVERSION_RATE")
    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    @Column(name = "ITEM_SL_NO")
    public void setItemSlNo(String itemSlNo) {
        this.itemSlNo = itemSlNo;
    }

    public String getItemSlNo() {
        return itemSlNo;
    }

    @Column(name = "DESCRIPTION")
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Field and column names differ here: itemPricingId is PRICING_ID, and likewise itemStockId is
     * STOCK_ID and itemExpDate is EXP_DATE.
     */
    @Column(name = "PRICING_ID")
    public void setItemPricingId(long itemPricingId) {
        this.itemPricingId = itemPricingId;
    }

    public long getItemPricingId() {
        return itemPricingId;
    }

    @Column(name = "STOCK_ID")
    public void setItemStockId(long itemStockId) {
        this.itemStockId = itemStockId;
    }

    public long getItemStockId() {
        return itemStockId;
    }

    @Column(name = "EXP_DATE")
    public void setItemExpDate(long itemExpDate) {
        this.itemExpDate = itemExpDate;
    }

    public long getItemExpDate() {
        return itemExpDate;
    }

    @Column(name = "BATCH_NO")
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * UNIT is the stored column; Pos_Counter fills it with the item's sub unit, while the stock
     * journal uses the main unit for both UNIT and ITEM_UNIT.
     */
    @Column(name = "UNIT")
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    @Column(name = "ITEM_UNIT")
    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    @Column(name = "ITEM_SUB_UNIT")
    public void setItemSubUnit(String itemSubUnit) {
        this.itemSubUnit = itemSubUnit;
    }

    public String getItemSubUnit() {
        return itemSubUnit;
    }

    /**
     * UNIT_VALUE is grouped on, not summed, in the party summary.
     */
    @Column(name = "UNIT_VALUE")
    public void setUnitValue(int unitValue) {
        this.unitValue = unitValue;
    }

    public int getUnitValue() {
        return unitValue;
    }

    @Column(name = "PRICE")
    public void setPrice(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    @Column(name = "PRICE_EXCL_TAX")
    public void setPriceExclTax(double priceExclTax) {
        this.priceExclTax = priceExclTax;
    }

    public double getPriceExclTax() {
        return priceExclTax;
    }

    @Column(name = "PRICE_INCL_TAX")
    public void setPriceInclTax(double priceInclTax) {
        this.priceInclTax = priceInclTax;
    }

    public double getPriceInclTax() {
        return priceInclTax;
    }

    /**
     * QNTY_BILLED is kept apart from QNTY_SHIPPED; both the counter and the stock journal give
     * them the same value.
     */
    @Column(name = "QNTY_BILLED")
    public void setQntyBilledd(int qntyBilledd) {
        this.qntyBilledd = qntyBilledd;
    }

    public int getQntyBilledd() {
        return qntyBilledd;
    }

    @Column(name = "QNTY_SHIPPED")
    public void setQntyShipped(int qntyShipped) {
        this.qntyShipped = qntyShipped;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    @Column(name = "QNTY_UNBILLED")
    public void setQntyUnbilled(int qntyUnbilled) {
        this.qntyUnbilled = qntyUnbilled;
    }

    public int getQntyUnbilled() {
        return qntyUnbilled;
    }

    /**
     * Pos_Counter sets this to the plain quantity, while the stock journal scales it by the
     * sub-unit value.
     */
    @Column(name = "IO_QNTY_SUB_UNIT")
    public void setIO_QntySubUnit(int IO_QntySubUnit) {
        this.IO_QntySubUnit = IO_QntySubUnit;
    }

    public int getIO_QntySubUnit() {
        return IO_QntySubUnit;
    }

    /**
     * BILLED_AMOUNT, SHIPPED_AMOUNT and UNBILLED_AMOUNT are summed separately per item in the
     * party summary.
     */
    @Column(name = "BILLED_AMOUNT")
    public void setBilledAmount(double billedAmount) {
        this.billedAmount = billedAmount;
    }

    public double getBilledAmount() {
        return billedAmount;
    }

    @Column(name = "SHIPPED_AMOUNT")
    public void setShippedAmount(double shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public double getShippedAmount() {
        return shippedAmount;
    }

    @Column(name = "UNBILLED_AMOUNT")
    public void setUnbilledAmount(double unbilledAmount) {
        this.unbilledAmount = unbilledAmount;
    }

    public double getUnbilledAmount() {
        return unbilledAmount;
    }

    @Column(name = "DISC_PERCENTAGE")
    public void setDiscPercentage(double discPercentage) {
        this.discPercentage = discPercentage;
    }

    public double getDiscPercentage() {
        return discPercentage;
    }

    @Column(name = "DISC_AMOUNT")
    public void setDiscAmount(double discAmount) {
        this.discAmount = discAmount;
    }

    public double getDiscAmount() {
        return discAmount;
    }

    @Column(name = "TREAD_DISC_AMOUNT")
    public void setTreadDiscAmount(double treadDiscAmount) {
        this.treadDiscAmount = treadDiscAmount;
    }

    public double getTreadDiscAmount() {
        return treadDiscAmount;
    }

    /**
     * Pos_Counter leaves this at 0 while its total is price times quantity; the stock journal sets
     * it equal to the total.
     */
    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    @Column(name = "TAX_CLASS")
    public void setTaxClass(long taxClass) {
        this.taxClass = taxClass;
    }

    public long getTaxClass() {
        return taxClass;
    }

    @Column(name = "TAX_TYPE")
    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxType() {
        return taxType;
    }

    @Column(name = "IS_GST_RCM")
    public void setIsGstRCM(String isGstRCM) {
        this.isGstRCM = isGstRCM;
    }

    public String getIsGstRCM() {
        return isGstRCM;
    }

    @Column(name = "TAX_NAME")
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public String getTaxName() {
        return taxName;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    /**
     * Tax and cess amounts stay 0 on lines built by Pos_Counter, though the percentages are copied
     * from the item.
     */
    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    @Column(name = "CESS_PERCENTAGE")
    public void setCessPercentage(double cessPercentage) {
        this.cessPercentage = cessPercentage;
    }

    public double getCessPercentage() {
        return cessPercentage;
    }

    @Column(name = "CESS_AMOUNT")
    public void setCessAmount(double cessAmount) {
        this.cessAmount = cessAmount;
    }

    public double getCessAmount() {
        return cessAmount;
    }

    @Column(name = "MRP_TOTAL")
    public void setMRPTotal(double MRPTotal) {
        this.MRPTotal = MRPTotal;
    }

    public double getMRPTotal() {
        return MRPTotal;
    }

    /**
     * The stock journal's updateUI sums this field over the consumption master's lines into its
     * ITEM_TOTAL, TOTAL_AMOUNT_BILLED and GRAND_TOTAL.
     */
    @Column(name = "TOTAL_AMOUNT")
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    @Column(name = "TOTAL_EXCL_TAX")
    public void setTotalExclTax(double totalExclTax) {
        this.totalExclTax = totalExclTax;
    }

    public double getTotalExclTax() {
        return totalExclTax;
    }

    @Column(name = "TOTAL_INCL_TAX")
    public void setTotalInclTax(double totalInclTax) {
        this.totalInclTax = totalInclTax;
    }

    public double getTotalInclTax() {
        return totalInclTax;
    }

    /**
     * Pos_Counter takes the voucher config's direction here only when the item's stock is
     * maintained ("YES").
     */
    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    /**
     * Stock journal lines and masters both use "N/A", also the default.
     */
    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    /**
     * The stock journal sets "YES" explicitly, though it is already the default.
     */
    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }
}
