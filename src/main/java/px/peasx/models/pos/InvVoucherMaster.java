/*
 * Holds one inventory voucher row as plain fields, with a getter and a setter for each column,
 * plus three SQL strings that read the view by date range. Each setter carries a @Column
 * annotation naming the view column it stands for, so the column list lives on the setters rather
 * than on the fields. Every field starts with a default when the object is built: the clock for
 * timestamps, Application for fiscal year and user name, fixed strings for flags, 0 for numbers
 * and "" for text. The query strings use positional ? parameters, which the caller binds in the
 * order the SQL lists them.
 */
package px.peasx.models.pos;

import app.db.schema.Column;
import conf.Application;

/**
 * One inventory voucher (sale, purchase, returns, orders, ...): the INV_VOUCHER_MASTER row with its
 * INV_VOUCHER_CONFIG row (ledgers, IO flags, terms), as VIEW_INV_VOUCHER_MASTER shows them.
 * INVOICE_COUNT is filled only by summary queries. A new master is active ("Y"), which is what
 * the numbering in POSEntry looks for.
 */
public class InvVoucherMaster {

    /**
     * Joined into each query string below, so renaming the view here changes all three statements
     * at once; every listing sorts by ID after LONGDATE, so two vouchers stamped at the same
     * instant, ids 7 and 9, come out 9 then 7 in the descending queries and 7 then 9 in the
     * daybook.
     */
    public static final String VIEW_NAME = "VIEW_INV_VOUCHER_MASTER";
    /**
     * Inclusive range on LONGDATE: from, then to.
     */
    public static final String QUERY_SELECT_ALL_DATEWISE = "SELECT * FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE DESC, ID DESC";
    /**
     * Binding order: voucher group (VCH_GROUP, e.g. "SALE"), from, to.
     */
    public static final String QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER = "SELECT * FROM " + VIEW_NAME
            + " WHERE VCH_GROUP = ? AND (LONGDATE >= ? AND LONGDATE <= ?) ORDER BY LONGDATE DESC, ID DESC";
    /**
     * Every voucher of the range in the order it happened: from, then to.
     */
    public static final String QUERY_SELECT_FOR_DAYBOOK = "SELECT * FROM " + VIEW_NAME
            + " WHERE LONGDATE >= ? AND LONGDATE <= ? ORDER BY LONGDATE ASC, ID ASC";

    /**
     * Stays 0 until a row's ID is set through setId.
     */
    private long id = 0;
    /**
     * Copied from Application.FISCAL_YEAR when the object is built, so a later change to that
     * value does not reach objects already made; a row read into the object replaces it through
     * setfYear.
     */
    private String fYear = Application.FISCAL_YEAR;
    /**
     * The value QUERY_SELECT_ALL_DATEWISE_BY_VOUCHER compares with VCH_GROUP, bound first, before
     * the two dates.
     */
    private String vchGroup = "";
    private String vchType = "";
    /**
     * slNo, perFix and voucherNo are three separate columns; nothing in this class builds one from
     * the others, so each must be set on its own.
     */
    private int slNo = 0;
    private String perFix = "";
    private String voucherNo = "";
    /**
     * Defaults to the construction time in epoch milliseconds, the unit the LONGDATE range queries
     * compare against. Both bounds are inclusive, so a day starting at millisecond D needs to = D
     * + 86_399_999; passing D + 86_400_000 would also take in a voucher stamped at the next day's
     * first millisecond.
     */
    private long longDate = System.currentTimeMillis();
    /**
     * ledgerId, customerId and stockJournalId are ids of other rows and stay 0 until set.
     */
    private long ledgerId = 0;
    private String ledgerName = "";
    private long customerId = 0;
    private String orderNo = "";
    /**
     * orderDate, billDate, refDate and eWayBillDate are plain Strings, unlike longDate and
     * dueDate, which are long; this class converts none of them.
     */
    private String orderDate = "";
    private String name = "";
    private String address = "";
    private String phoneNo = "";
    private String gstn = "";
    private long stockJournalId = 0;
    private String billNo = "";
    private String billDate = "";
    private String convered = "";
    /**
     * weight is held as text while pkt is an int, so arithmetic on weight needs parsing by the
     * caller.
     */
    private String weight = "";
    private int pkt = 0;
    private String deliveryMode = "";
    private String deliveryAdderss = "";
    private String transporterName = "";
    private String trnsportRoute = "";
    private String vehicleNo = "";
    private String driverDetail = "";
    private String eWayBillNo = "";
    private String eWayBillDate = "";
    private String referredBy = "";
    private String refNo = "";
    private String refDate = "";
    private String deliveryNote = "";
    private String otherNote = "";
    /**
     * Every amount is a double stored exactly as set; no setter rounds or recomputes anything, so
     * changing taxAmount, discountAmount or roundOff leaves grandTotal and the other totals as
     * they were.
     */
    private double totalAmountBilled = 0;
    private double totalAmountShipped = 0;
    private double totalAmountUnbilled = 0;
    private double itemTotal = 0;
    private double taxableValue = 0;
    private double sumOfBillSundry = 0;
    private double discountPercentage = 0;
    private double discountAmount = 0;
    private double sumOfMrpTotal = 0;
    private double sumOfTreadDisc = 0;
    private double treadNCashDisc = 0;
    private double amountAfterDiscount = 0;
    /**
     * otherCharge is text, while the amount charged for it is the separate double chargedAmount.
     */
    private String otherCharge = "";
    private double chargedAmount = 0;
    private double taxPercentage = 0;
    private double taxAmount = 0;
    private double adjustment = 0;
    private double roundOff = 0;
    private double grandTotal = 0;
    /**
     * The two receipt ledger ids pair with rcptCash and rcptBank; rcptTotal is its own field and
     * is not the sum of those two unless the caller sets it so.
     */
    private long rcptCashLedgerId = 0;
    private long rcptBankLedgerId = 0;
    private double rcptCash = 0;
    private double rcptBank = 0;
    private double rcptTotal = 0;
    /**
     * Flags here use two spellings: calculatePoint, inclusiveOfTaxes, discInPercent and
     * gstRegistered hold "YES"/"NO", while isActive and isInterstate hold "Y"/"N", so a comparison
     * must use the spelling of the field it tests.
     */
    private String calculatePoint = "NO";
    /**
     * createOn and modifyOn each take their own clock reading at construction, and createBy and
     * MOdifyBy copy Application.USERNAME at that moment; values from a loaded row overwrite all
     * four.
     */
    private long createOn = System.currentTimeMillis();
    private String createBy = Application.USERNAME;
    private long modifyOn = System.currentTimeMillis();
    private String MOdifyBy = Application.USERNAME;
    private String isActive = "Y";
    /**
     * The nine ledger ids from the voucher config row each stay 0 until set, and each is
     * independent of ledgerId, the party ledger.
     */
    private long acLedger = 0;
    private long taxLedger = 0;
    private long igstLedger = 0;
    private long cgstLedger = 0;
    private long sgstLedger = 0;
    private long cessLedger = 0;
    private long extChrgLedger = 0;
    private long adjustmentLedger = 0;
    private long roundOffLedger = 0;
    private String invoiceHeader = "";
    private String isInterstate = "N";
    /**
     * inventoryIO and taxIO start as "N/A", which is neither of the Y/N or YES/NO spellings used
     * by the other flags.
     */
    private String inventoryIO = "N/A";
    private String taxIO = "N/A";
    /**
     * creditTerm and dueDate are kept separately; this class does not derive dueDate from longDate
     * and creditTerm, so dueDate stays 0 unless set.
     */
    private int creditTerm = 0;
    private long dueDate = 0;
    private String inclusiveOfTaxes = "NO";
    private String discInPercent = "YES";
    private String gstRegistered = "YES";
    /**
     * paidAmount and the two point totals are doubles kept as set, with no link to grandTotal or
     * calculatePoint inside this class.
     */
    private double paidAmount = 0;
    private double pointInward = 0;
    private double pointOutward = 0;
    private int invoiceCount = 0;

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * The lower-case f after "set" follows the field name fYear; the column is FYEAR.
     */
    @Column(name = "FYEAR")
    public void setfYear(String fYear) {
        this.fYear = fYear;
    }

    public String getfYear() {
        return fYear;
    }

    @Column(name = "VCH_GROUP")
    public void setVchGroup(String vchGroup) {
        this.vchGroup = vchGroup;
    }

    public String getVchGroup() {
        return vchGroup;
    }

    @Column(name = "VCH_TYPE")
    public void setVchType(String vchType) {
        this.vchType = vchType;
    }

    public String getVchType() {
        return vchType;
    }

    @Column(name = "SL_NO")
    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public int getSlNo() {
        return slNo;
    }

    /**
     * The field and accessors are spelled perFix, but the column is PREFIX.
     */
    @Column(name = "PREFIX")
    public void setPerFix(String perFix) {
        this.perFix = perFix;
    }

    public String getPerFix() {
        return perFix;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * Takes epoch milliseconds, the same unit the three date-range queries bind as from and to.
     */
    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public long getLongDate() {
        return longDate;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_NAME")
    public void setLedgerName(String ledgerName) {
        this.ledgerName = ledgerName;
    }

    public String getLedgerName() {
        return ledgerName;
    }

    @Column(name = "CUSTOMER_ID")
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getCustomerId() {
        return customerId;
    }

    @Column(name = "ORDER_NO")
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    @Column(name = "ORDER_DATE")
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDate() {
        return orderDate;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "PHONE_NO")
    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * The column is BUYER_GSTN although the field and accessors are named gstn.
     */
    @Column(name = "BUYER_GSTN")
    public void setGstn(String gstn) {
        this.gstn = gstn;
    }

    public String getGstn() {
        return gstn;
    }

    @Column(name = "STOCK_JOURNAL_ID")
    public void setStockJournalId(long stockJournalId) {
        this.stockJournalId = stockJournalId;
    }

    public long getStockJournalId() {
        return stockJournalId;
    }

    @Column(name = "BILL_NO")
    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillNo() {
        return billNo;
    }

    @Column(name = "BILL_DATE")
    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillDate() {
        return billDate;
    }

    /**
     * The field and accessors are spelled convered, but the column is CONVERTED.
     */
    @Column(name = "CONVERTED")
    public void setConvered(String convered) {
        this.convered = convered;
    }

    public String getConvered() {
        return convered;
    }

    @Column(name = "WEIGHT")
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight() {
        return weight;
    }

    @Column(name = "PKT")
    public void setPkt(int pkt) {
        this.pkt = pkt;
    }

    public int getPkt() {
        return pkt;
    }

    @Column(name = "DELIVERY_MODE")
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    /**
     * The field and accessors are spelled deliveryAdderss, but the column is DELIVERY_ADDRESS.
     */
    @Column(name = "DELIVERY_ADDRESS")
    public void setDeliveryAdderss(String deliveryAdderss) {
        this.deliveryAdderss = deliveryAdderss;
    }

    public String getDeliveryAdderss() {
        return deliveryAdderss;
    }

    @Column(name = "TRANSPORTER_NAME")
    public void setTransporterName(String transporterName) {
        this.transporterName = transporterName;
    }

    public String getTransporterName() {
        return transporterName;
    }

    /**
     * The field and accessors are spelled trnsportRoute, but the column is TRANSPORT_ROUTE.
     */
    @Column(name = "TRANSPORT_ROUTE")
    public void setTrnsportRoute(String trnsportRoute) {
        this.trnsportRoute = trnsportRoute;
    }

    public String getTrnsportRoute() {
        return trnsportRoute;
    }

    @Column(name = "VEHICLE_NO")
    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    @Column(name = "DRIVER_DETAIL")
    public void setDriverDetail(String driverDetail) {
        this.driverDetail = driverDetail;
    }

    public String getDriverDetail() {
        return driverDetail;
    }

    /**
     * The accessor names keep a lower-case e, seteWayBillNo and geteWayBillNo, to match the field
     * eWayBillNo; the column is EWAY_BILL_NO.
     */
    @Column(name = "EWAY_BILL_NO")
    public void seteWayBillNo(String eWayBillNo) {
        this.eWayBillNo = eWayBillNo;
    }

    public String geteWayBillNo() {
        return eWayBillNo;
    }

    @Column(name = "EWAY_BILL_DATE")
    public void seteWayBillDate(String eWayBillDate) {
        this.eWayBillDate = eWayBillDate;
    }

    public String geteWayBillDate() {
        return eWayBillDate;
    }

    @Column(name = "REFERRED_BY")
    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getReferredBy() {
        return referredBy;
    }

    @Column(name = "REF_NO")
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRefNo() {
        return refNo;
    }

    @Column(name = "REF_DATE")
    public void setRefDate(String refDate) {
        this.refDate = refDate;
    }

    public String getRefDate() {
        return refDate;
    }

    @Column(name = "DELIVERY_NOTE")
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    @Column(name = "OTHER_NOTE")
    public void setOtherNote(String otherNote) {
        this.otherNote = otherNote;
    }

    public String getOtherNote() {
        return otherNote;
    }

    @Column(name = "TOTAL_AMOUNT_BILLED")
    public void setTotalAmountBilled(double totalAmountBilled) {
        this.totalAmountBilled = totalAmountBilled;
    }

    public double getTotalAmountBilled() {
        return totalAmountBilled;
    }

    @Column(name = "TOTAL_AMOUNT_SHIPPED")
    public void setTotalAmountShipped(double totalAmountShipped) {
        this.totalAmountShipped = totalAmountShipped;
    }

    public double getTotalAmountShipped() {
        return totalAmountShipped;
    }

    @Column(name = "TOTAL_AMOUNT_UNBILLED")
    public void setTotalAmountUnbilled(double totalAmountUnbilled) {
        this.totalAmountUnbilled = totalAmountUnbilled;
    }

    public double getTotalAmountUnbilled() {
        return totalAmountUnbilled;
    }

    @Column(name = "ITEM_TOTAL")
    public void setItemTotal(double itemTotal) {
        this.itemTotal = itemTotal;
    }

    public double getItemTotal() {
        return itemTotal;
    }

    @Column(name = "TAXABLE_VALUE")
    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    @Column(name = "SUM_OF_BILL_SUNDRY")
    public void setSumOfBillSundry(double sumOfBillSundry) {
        this.sumOfBillSundry = sumOfBillSundry;
    }

    public double getSumOfBillSundry() {
        return sumOfBillSundry;
    }

    @Column(name = "DISCOUNT_PERCENTAGE")
    public void setDiscountPercentage(double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    @Column(name = "DISCOUNT_AMOUNT")
    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    @Column(name = "SUM_OF_MRP_TOTAL")
    public void setSumOfMrpTotal(double sumOfMrpTotal) {
        this.sumOfMrpTotal = sumOfMrpTotal;
    }

    public double getSumOfMrpTotal() {
        return sumOfMrpTotal;
    }

    @Column(name = "SUM_OF_TREAD_DISC")
    public void setSumOfTreadDisc(double sumOfTreadDisc) {
        this.sumOfTreadDisc = sumOfTreadDisc;
    }

    public double getSumOfTreadDisc() {
        return sumOfTreadDisc;
    }

    /**
     * The field is treadNCashDisc, but the column is TREAD_AND_CASH_DISC.
     */
    @Column(name = "TREAD_AND_CASH_DISC")
    public void setTreadNCashDisc(double treadNCashDisc) {
        this.treadNCashDisc = treadNCashDisc;
    }

    public double getTreadNCashDisc() {
        return treadNCashDisc;
    }

    @Column(name = "AMOUNT_AFTER_DISCOUNT")
    public void setAmountAfterDiscount(double amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }

    public double getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    @Column(name = "OTHER_CHARGE")
    public void setOtherCharge(String otherCharge) {
        this.otherCharge = otherCharge;
    }

    public String getOtherCharge() {
        return otherCharge;
    }

    @Column(name = "CHARGED_AMOUNT")
    public void setChargedAmount(double chargedAmount) {
        this.chargedAmount = chargedAmount;
    }

    public double getChargedAmount() {
        return chargedAmount;
    }

    @Column(name = "TAX_PERCENTAGE")
    public void setTaxPercentage(double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    @Column(name = "TAX_AMOUNT")
    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    @Column(name = "ADJUSTMENT")
    public void setAdjustment(double adjustment) {
        this.adjustment = adjustment;
    }

    public double getAdjustment() {
        return adjustment;
    }

    @Column(name = "ROUND_OFF")
    public void setRoundOff(double roundOff) {
        this.roundOff = roundOff;
    }

    public double getRoundOff() {
        return roundOff;
    }

    @Column(name = "GRAND_TOTAL")
    public void setGrandTotal(double grandTotal) {
        this.grandTotal = grandTotal;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    @Column(name = "RECEIPT_CASH_LEDGER_ID")
    public void setRcptCashLedgerId(long rcptCashLedgerId) {
        this.rcptCashLedgerId = rcptCashLedgerId;
    }

    public long getRcptCashLedgerId() {
        return rcptCashLedgerId;
    }

    @Column(name = "RECEIPT_BANK_LEDGER_ID")
    public void setRcptBankLedgerId(long rcptBankLedgerId) {
        this.rcptBankLedgerId = rcptBankLedgerId;
    }

    public long getRcptBankLedgerId() {
        return rcptBankLedgerId;
    }

    /**
     * rcptCash maps to RECEIPT_TO_CASH and rcptBank to RECEIPT_TO_BANK, not to columns named after
     * the fields.
     */
    @Column(name = "RECEIPT_TO_CASH")
    public void setRcptCash(double rcptCash) {
        this.rcptCash = rcptCash;
    }

    public double getRcptCash() {
        return rcptCash;
    }

    @Column(name = "RECEIPT_TO_BANK")
    public void setRcptBank(double rcptBank) {
        this.rcptBank = rcptBank;
    }

    public double getRcptBank() {
        return rcptBank;
    }

    @Column(name = "RECEIPT_TOTAL")
    public void setRcptTotal(double rcptTotal) {
        this.rcptTotal = rcptTotal;
    }

    public double getRcptTotal() {
        return rcptTotal;
    }

    @Column(name = "CALCULATE_POINT")
    public void setCalculatePoint(String calculatePoint) {
        this.calculatePoint = calculatePoint;
    }

    public String getCalculatePoint() {
        return calculatePoint;
    }

    @Column(name = "CREATE_ON")
    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public long getCreateOn() {
        return createOn;
    }

    @Column(name = "CREATE_BY")
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    @Column(name = "MODIFY_ON")
    public void setModifyOn(long modifyOn) {
        this.modifyOn = modifyOn;
    }

    public long getModifyOn() {
        return modifyOn;
    }

    /**
     * The accessors keep the field's spelling MOdifyBy, with a capital O, while the column is
     * MODIFY_BY.
     */
    @Column(name = "MODIFY_BY")
    public void setMOdifyBy(String MOdifyBy) {
        this.MOdifyBy = MOdifyBy;
    }

    public String getMOdifyBy() {
        return MOdifyBy;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "AC_LEDGER")
    public void setAcLedger(long acLedger) {
        this.acLedger = acLedger;
    }

    public long getAcLedger() {
        return acLedger;
    }

    @Column(name = "TAX_LEDGER")
    public void setTaxLedger(long taxLedger) {
        this.taxLedger = taxLedger;
    }

    public long getTaxLedger() {
        return taxLedger;
    }

    @Column(name = "IGST_LEDGER")
    public void setIgstLedger(long igstLedger) {
        this.igstLedger = igstLedger;
    }

    public long getIgstLedger() {
        return igstLedger;
    }

    @Column(name = "CGST_LEDGER")
    public void setCgstLedger(long cgstLedger) {
        this.cgstLedger = cgstLedger;
    }

    public long getCgstLedger() {
        return cgstLedger;
    }

    @Column(name = "SGST_LEDGER")
    public void setSgstLedger(long sgstLedger) {
        this.sgstLedger = sgstLedger;
    }

    public long getSgstLedger() {
        return sgstLedger;
    }

    @Column(name = "CESS_LEDGER")
    public void setCessLedger(long cessLedger) {
        this.cessLedger = cessLedger;
    }

    public long getCessLedger() {
        return cessLedger;
    }

    @Column(name = "EXT_CHRG_LEDGER")
    public void setExtChrgLedger(long extChrgLedger) {
        this.extChrgLedger = extChrgLedger;
    }

    public long getExtChrgLedger() {
        return extChrgLedger;
    }

    @Column(name = "ADJUSTMENT_LEDGER")
    public void setAdjustmentLedger(long adjustmentLedger) {
        this.adjustmentLedger = adjustmentLedger;
    }

    public long getAdjustmentLedger() {
        return adjustmentLedger;
    }

    /**
     * The field is roundOffLedger, but the column is ROFF_LEDGER.
     */
    @Column(name = "ROFF_LEDGER")
    public void setRoundOffLedger(long roundOffLedger) {
        this.roundOffLedger = roundOffLedger;
    }

    public long getRoundOffLedger() {
        return roundOffLedger;
    }

    @Column(name = "INVOICE_HEADER")
    public void setInvoiceHeader(String invoiceHeader) {
        this.invoiceHeader = invoiceHeader;
    }

    public String getInvoiceHeader() {
        return invoiceHeader;
    }

    @Column(name = "IS_INTERSTATE")
    public void setIsInterstate(String isInterstate) {
        this.isInterstate = isInterstate;
    }

    public String getIsInterstate() {
        return isInterstate;
    }

    @Column(name = "INVENTORY_IO")
    public void setInventoryIO(String inventoryIO) {
        this.inventoryIO = inventoryIO;
    }

    public String getInventoryIO() {
        return inventoryIO;
    }

    @Column(name = "TAX_IO")
    public void setTaxIO(String taxIO) {
        this.taxIO = taxIO;
    }

    public String getTaxIO() {
        return taxIO;
    }

    @Column(name = "CREDIT_TERM")
    public void setCreditTerm(int creditTerm) {
        this.creditTerm = creditTerm;
    }

    public int getCreditTerm() {
        return creditTerm;
    }

    @Column(name = "DUE_DATE")
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    /**
     * The field is inclusiveOfTaxes, but the column is INCLUSIVE_OF_TAX, and it holds "YES"/"NO"
     * by default.
     */
    @Column(name = "INCLUSIVE_OF_TAX")
    public void setInclusiveOfTaxes(String inclusiveOfTaxes) {
        this.inclusiveOfTaxes = inclusiveOfTaxes;
    }

    public String getInclusiveOfTaxes() {
        return inclusiveOfTaxes;
    }

    /**
     * The field is discInPercent, but the column is DISCOUNT_IN_PERCENTAGE; its default is "YES".
     */
    @Column(name = "DISCOUNT_IN_PERCENTAGE")
    public void setDiscInPercent(String discInPercent) {
        this.discInPercent = discInPercent;
    }

    public String getDiscInPercent() {
        return discInPercent;
    }

    @Column(name = "GST_REGISTERED")
    public void setGstRegistered(String gstRegistered) {
        this.gstRegistered = gstRegistered;
    }

    public String getGstRegistered() {
        return gstRegistered;
    }

    @Column(name = "PAID_AMOUNT")
    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    @Column(name = "POINT_INWARD")
    public void setPointInward(double pointInward) {
        this.pointInward = pointInward;
    }

    public double getPointInward() {
        return pointInward;
    }

    @Column(name = "POINT_OUTWARD")
    public void setPointOutward(double pointOutward) {
        this.pointOutward = pointOutward;
    }

    public double getPointOutward() {
        return pointOutward;
    }

    @Column(name = "INVOICE_COUNT")
    public void setInvoiceCount(int invoiceCount) {
        this.invoiceCount = invoiceCount;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }
}
