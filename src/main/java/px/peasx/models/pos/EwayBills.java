/*
 * Holds one e-way bill record as a mutable bean: dispatch and delivery parties, the source
 * document, transport details and tax amounts. Every field starts at zero or an empty string, so a
 * new instance has complete default values before any setter runs. Only the setters carry
 * `@Column` annotations, each naming a table column, while the getters are plain reads. Setters
 * store their argument as given and getters return the stored value, with no validation,
 * conversion or rounding between them.
 */
package px.peasx.models.pos;

import app.db.schema.Column;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and values arrive later one setter at a time.
 */
public class EwayBills {

    /**
     * Zero means no identifier has been set, because nothing else in the class assigns this field.
     */
    private long id = 0;
    /**
     * This field is the only date kept as a number; every other date field is a String and is
     * never parsed or checked against this value.
     */
    private long longDate = 0;
    /**
     * The String fields start as "" rather than null, so their getters return null only if a
     * caller passes null to the matching setter.
     */
    private String ewayBillNo = "";
    private String ewayBillDate = "";
    private String docNo = "";
    private String docDate = "";
    private String supplyType = "";
    private int subSupplyType = 0;
    private String docType = "";
    /**
     * This field is separate from the from and to GSTN fields, and nothing here links their
     * values.
     */
    private String userGSTN = "";
    private String fromTraderName = "";
    private String fromGSTN = "";
    private String fromAddr1 = "";
    private String fromAddr2 = "";
    private String fromPlace = "";
    /**
     * PIN values are plain ints with no range or digit check, and zero stays in place until a
     * setter overwrites it.
     */
    private int fromPIN = 0;
    private String fromState = "";
    /**
     * The from side and the to side each keep a state name and two numeric state codes as
     * independent fields, and nothing keeps them consistent with each other.
     */
    private int fromStateCode1 = 0;
    private int fromStateCode2 = 0;
    private String toTraderName = "";
    private String toGSTN = "";
    private String toAddr1 = "";
    private String toAddr2 = "";
    private String toPlace = "";
    private int toPIN = 0;
    private String toState = "";
    private int toStateCode1 = 0;
    private int toStateCode2 = 0;
    /**
     * Mode and distance are raw ints whose meanings are not defined in this class, and zero is
     * both the default and an ordinary value a setter can store.
     */
    private int trnsMode = 0;
    private int trnsDistance = 0;
    private String trnsName = "";
    private String trnsId = "";
    private String trnsDocNo = "";
    private String trnsDocDate = "";
    private String trnsVehicleNo = "";
    private String trnsVehicleType = "";
    /**
     * Money amounts are doubles set one by one, and no method computes or cross-checks a total
     * from the parts.
     */
    private double taxableValue = 0.00;
    private double cgst = 0.00;
    private double sgst = 0.00;
    private double igst = 0.00;
    private double cess = 0.00;
    private double totalNonAdv = 0.00;
    private double otherCharge = 0.00;
    /**
     * The invoice value is stored as given and is not derived from the taxable value, taxes, cess
     * or other charge.
     */
    private double invoiceValue = 0.00;
    /**
     * This field is a long, unlike the mostly String document fields, and it maps to its own
     * column through its setter.
     */
    private long mainHsnNo = 0;

    /**
     * Each getter returns its field directly, so a value read back is exactly what the last setter
     * stored or the default.
     */
    public long getId() {
        return id;
    }

    public long getLongDate() {
        return longDate;
    }

    public String getEwayBillNo() {
        return ewayBillNo;
    }

    public String getEwayBillDate() {
        return ewayBillDate;
    }

    public String getDocNo() {
        return docNo;
    }

    public String getDocDate() {
        return docDate;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public int getSubSupplyType() {
        return subSupplyType;
    }

    public String getDocType() {
        return docType;
    }

    public String getUserGSTN() {
        return userGSTN;
    }

    public String getFromTraderName() {
        return fromTraderName;
    }

    public String getFromGSTN() {
        return fromGSTN;
    }

    public String getFromAddr1() {
        return fromAddr1;
    }

    public String getFromAddr2() {
        return fromAddr2;
    }

    public String getFromPlace() {
        return fromPlace;
    }

    public int getFromPIN() {
        return fromPIN;
    }

    public String getFromState() {
        return fromState;
    }

    public int getFromStateCode1() {
        return fromStateCode1;
    }

    public int getFromStateCode2() {
        return fromStateCode2;
    }

    public String getToTraderName() {
        return toTraderName;
    }

    public String getToGSTN() {
        return toGSTN;
    }

    public String getToAddr1() {
        return toAddr1;
    }

    public String getToAddr2() {
        return toAddr2;
    }

    public String getToPlace() {
        return toPlace;
    }

    public int getToPIN() {
        return toPIN;
    }

    public String getToState() {
        return toState;
    }

    public int getToStateCode1() {
        return toStateCode1;
    }

    public int getToStateCode2() {
        return toStateCode2;
    }

    public int getTrnsMode() {
        return trnsMode;
    }

    public int getTrnsDistance() {
        return trnsDistance;
    }

    public String getTrnsName() {
        return trnsName;
    }

    public String getTrnsId() {
        return trnsId;
    }

    public String getTrnsDocNo() {
        return trnsDocNo;
    }

    public String getTrnsDocDate() {
        return trnsDocDate;
    }

    public String getTrnsVehicleNo() {
        return trnsVehicleNo;
    }

    public String getTrnsVehicleType() {
        return trnsVehicleType;
    }

    public double getTaxableValue() {
        return taxableValue;
    }

    public double getCgst() {
        return cgst;
    }

    public double getSgst() {
        return sgst;
    }

    public double getIgst() {
        return igst;
    }

    public double getCess() {
        return cess;
    }

    public double getTotalNonAdv() {
        return totalNonAdv;
    }

    public double getOtherCharge() {
        return otherCharge;
    }

    public double getInvoiceValue() {
        return invoiceValue;
    }

    public long getMainHsnNo() {
        return mainHsnNo;
    }

    /**
     * The annotation sits on the setter rather than the field or the getter, so column-based
     * writes into this object go through these methods.
     */
    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "LONGDATE")
    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    /**
     * Column names mostly follow the field names in upper snake case, but several differ, so check
     * the annotation rather than the field name when matching a column.
     */
    @Column(name = "EWAY_BILL_NO")
    public void setEwayBillNo(String ewayBillNo) {
        this.ewayBillNo = ewayBillNo;
    }

    @Column(name = "EWAY_BILL_DATE")
    public void setEwayBillDate(String ewayBillDate) {
        this.ewayBillDate = ewayBillDate;
    }

    @Column(name = "DOC_NO")
    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }

    @Column(name = "DOC_DATE")
    public void setDocDate(String docDate) {
        this.docDate = docDate;
    }

    @Column(name = "SUPPLY_TYPE")
    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    @Column(name = "SUB_SUPPLY_TYPE")
    public void setSubSupplyType(int subSupplyType) {
        this.subSupplyType = subSupplyType;
    }

    @Column(name = "DOC_TYPE")
    public void setDocType(String docType) {
        this.docType = docType;
    }

    @Column(name = "USER_GSTN")
    public void setUserGSTN(String userGSTN) {
        this.userGSTN = userGSTN;
    }

    @Column(name = "FROM_TRADER_NAME")
    public void setFromTraderName(String fromTraderName) {
        this.fromTraderName = fromTraderName;
    }

    /**
     * The field is named GSTN but the column name reads GSTIN, and the to side has the same
     * mismatch.
     */
    @Column(name = "FROM_GSTIN")
    public void setFromGSTN(String fromGSTN) {
        this.fromGSTN = fromGSTN;
    }

    @Column(name = "FROM_ADDR_1")
    public void setFromAddr1(String fromAddr1) {
        this.fromAddr1 = fromAddr1;
    }

    @Column(name = "FROM_ADDR_2")
    public void setFromAddr2(String fromAddr2) {
        this.fromAddr2 = fromAddr2;
    }

    @Column(name = "FROM_PLACE")
    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    @Column(name = "FROM_PIN")
    public void setFromPIN(int fromPIN) {
        this.fromPIN = fromPIN;
    }

    @Column(name = "FROM_STATE")
    public void setFromState(String fromState) {
        this.fromState = fromState;
    }

    /**
     * The two state-code columns are mapped separately, so filling one leaves the other at zero.
     */
    @Column(name = "FROM_STATE_CODE_1")
    public void setFromStateCode1(int fromStateCode1) {
        this.fromStateCode1 = fromStateCode1;
    }

    @Column(name = "FROM_STATE_CODE_2")
    public void setFromStateCode2(int fromStateCode2) {
        this.fromStateCode2 = fromStateCode2;
    }

    @Column(name = "TO_TRADER_NAME")
    public void setToTraderName(String toTraderName) {
        this.toTraderName = toTraderName;
    }

    /**
     * This setter mirrors the from-side GSTIN mapping, and a renamed column must be changed in
     * both annotations to keep them matched.
     */
    @Column(name = "TO_GSTIN")
    public void setToGSTN(String toGSTN) {
        this.toGSTN = toGSTN;
    }

    @Column(name = "TO_ADDR_1")
    public void setToAddr1(String toAddr1) {
        this.toAddr1 = toAddr1;
    }

    @Column(name = "TO_ADDR_2")
    public void setToAddr2(String toAddr2) {
        this.toAddr2 = toAddr2;
    }

    @Column(name = "TO_PLACE")
    public void setToPlace(String toPlace) {
        this.toPlace = toPlace;
    }

    @Column(name = "TO_PIN")
    public void setToPIN(int toPIN) {
        this.toPIN = toPIN;
    }

    @Column(name = "TO_STATE")
    public void setToState(String toState) {
        this.toState = toState;
    }

    @Column(name = "TO_STATE_CODE_1")
    public void setToStateCode1(int toStateCode1) {
        this.toStateCode1 = toStateCode1;
    }

    @Column(name = "TO_STATE_CODE_2")
    public void setToStateCode2(int toStateCode2) {
        this.toStateCode2 = toStateCode2;
    }

    @Column(name = "TRNS_MODE")
    public void setTrnsMode(int trnsMode) {
        this.trnsMode = trnsMode;
    }

    @Column(name = "TRNS_DISTANCE")
    public void setTrnsDistance(int trnsDistance) {
        this.trnsDistance = trnsDistance;
    }

    @Column(name = "TRNS_NAME")
    public void setTrnsName(String trnsName) {
        this.trnsName = trnsName;
    }

    @Column(name = "TRNS_ID")
    public void setTrnsId(String trnsId) {
        this.trnsId = trnsId;
    }

    @Column(name = "TRNS_DOC_NO")
    public void setTrnsDocNo(String trnsDocNo) {
        this.trnsDocNo = trnsDocNo;
    }

    @Column(name = "TRNS_DOC_DATE")
    public void setTrnsDocDate(String trnsDocDate) {
        this.trnsDocDate = trnsDocDate;
    }

    @Column(name = "TRNS_VEHICLE_NO")
    public void setTrnsVehicleNo(String trnsVehicleNo) {
        this.trnsVehicleNo = trnsVehicleNo;
    }

    @Column(name = "TRNS_VEHICLE_TYPE")
    public void setTrnsVehicleType(String trnsVehicleType) {
        this.trnsVehicleType = trnsVehicleType;
    }

    /**
     * Numeric setters take primitives, so a null database value cannot be stored and the field can
     * only hold a number.
     */
    @Column(name = "TAXABLE_VALUE")
    public void setTaxableValue(double taxableValue) {
        this.taxableValue = taxableValue;
    }

    /**
     * The tax setters map to columns ending in _VALUE, while the fields and getters use the
     * shorter names.
     */
    @Column(name = "CGST_VALUE")
    public void setCgst(double cgst) {
        this.cgst = cgst;
    }

    @Column(name = "SGST_VALUE")
    public void setSgst(double sgst) {
        this.sgst = sgst;
    }

    @Column(name = "IGST_VALUE")
    public void setIgst(double igst) {
        this.igst = igst;
    }

    @Column(name = "CESS_VALUE")
    public void setCess(double cess) {
        this.cess = cess;
    }

    @Column(name = "TOTAL_NON_ADV")
    public void setTotalNonAdv(double totalNonAdv) {
        this.totalNonAdv = totalNonAdv;
    }

    @Column(name = "OTHER_CHARGE")
    public void setOtherCharge(double otherCharge) {
        this.otherCharge = otherCharge;
    }

    /**
     * The field is invoiceValue but the column is TOTAL_INVOICE_VALUE, which is easy to miss when
     * searching by field name.
     */
    @Column(name = "TOTAL_INVOICE_VALUE")
    public void setInvoiceValue(double invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    /**
     * The last mapped setter follows the same pattern as the rest: one annotation naming one
     * column, then a direct assignment with no side effects.
     */
    @Column(name = "MAIN_HSN_NO")
    public void setMainHsnNo(long mainHsnNo) {
        this.mainHsnNo = mainHsnNo;
    }

}
