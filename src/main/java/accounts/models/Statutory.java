/*
 * Holds one tax of the statutory master as a plain model: its type, name, description, nature and
 * taxability, a reverse-charge flag, the component rates (integrated, state, central, cess, VAT),
 * a total rate, the ledger it posts to, and creation, modification and active markers. The @Column
 * annotations on the setters name the STATUTORY_MASTER column each setter takes, and
 * StatutoryMaster_Loader fills an instance through DbObject from a SELECT on that table. The field
 * initialisers are the values a fresh instance carries before any setter runs.
 */
package accounts.models;

import app.db.schema.Column;

/**
 * A tax of the statutory master (STATUTORY_MASTER row): its rates and the ledger it posts to.
 */
public class Statutory {

    /**
     * Stays 0 until a value is set; nothing in this class assigns an id.
     */
    private long id = 0;
    private String tax_type = "";
    private String tax_name = "";
    private String taxDescription = "";
    private String tax_nature = "";
    private String taxability = "";
    /**
     * The reverse-charge flag is text, "NO" by default, in the same yes/no text style as
     * is_active.
     */
    private String isReverse = "NO";
    /**
     * Every rate starts at 0, so a fresh instance carries no tax at all.
     */
    private double integrated_tax = 0;
    private double state_tax = 0;
    private double central_tax = 0;
    private double cess = 0;
    private double vat = 0;
    /**
     * Stored exactly as given; nothing in this class adds up the component rates, so this value
     * can differ from their sum.
     */
    private double total_tax = 0;
    private long ledger_id = 0;
    /**
     * create_on and modify_on are epoch milliseconds, each read from the clock when the instance
     * is built; calling their setters replaces those readings.
     */
    private long create_on = System.currentTimeMillis();
    private long modify_on = System.currentTimeMillis();
    /**
     * The text "YES" marks the tax as active by default.
     */
    private String is_active = "YES";

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Column(name = "TAX_TYPE")
    public void setTax_type(String tax_type) {
        this.tax_type = tax_type;
    }

    public String getTax_type() {
        return tax_type;
    }

    @Column(name = "TAX_NAME")
    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getTax_name() {
        return tax_name;
    }

    @Column(name = "TAX_DESCRIPTION")
    public void setTaxDescription(String taxDescription) {
        this.taxDescription = taxDescription;
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    @Column(name = "TAX_NATURE")
    public void setTax_nature(String tax_nature) {
        this.tax_nature = tax_nature;
    }

    public String getTax_nature() {
        return tax_nature;
    }

    @Column(name = "TAXABILITY")
    public void setTaxability(String taxability) {
        this.taxability = taxability;
    }

    public String getTaxability() {
        return taxability;
    }

    @Column(name = "IS_REVERSE_CHARGE")
    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    public String getIsReverse() {
        return isReverse;
    }

    /**
     * The rate setters store the value unchanged; no range or sign is checked.
     */
    @Column(name = "INTEGRATED_TAX")
    public void setIntegrated_tax(double integrated_tax) {
        this.integrated_tax = integrated_tax;
    }

    public double getIntegrated_tax() {
        return integrated_tax;
    }

    @Column(name = "STATE_TAX")
    public void setState_tax(double state_tax) {
        this.state_tax = state_tax;
    }

    public double getState_tax() {
        return state_tax;
    }

    @Column(name = "CENTRAL_TAX")
    public void setCentral_tax(double central_tax) {
        this.central_tax = central_tax;
    }

    public double getCentral_tax() {
        return central_tax;
    }

    @Column(name = "CESS")
    public void setCess(double cess) {
        this.cess = cess;
    }

    public double getCess() {
        return cess;
    }

    @Column(name = "VAT")
    public void setVat(double vat) {
        this.vat = vat;
    }

    public double getVat() {
        return vat;
    }

    @Column(name = "TOTAL_TAX")
    public void setTotal_tax(double total_tax) {
        this.total_tax = total_tax;
    }

    public double getTotal_tax() {
        return total_tax;
    }

    @Column(name = "LEDGER_ID")
    public void setLedger_id(long ledger_id) {
        this.ledger_id = ledger_id;
    }

    public long getLedger_id() {
        return ledger_id;
    }

    /**
     * Replaces the clock reading taken when the instance was built.
     */
    @Column(name = "CREATE_ON")
    public void setCreate_on(long create_on) {
        this.create_on = create_on;
    }

    public long getCreate_on() {
        return create_on;
    }

    @Column(name = "MODIFY_ON")
    public void setModify_on(long modify_on) {
        this.modify_on = modify_on;
    }

    public long getModify_on() {
        return modify_on;
    }

    @Column(name = "IS_ACTIVE")
    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }

    public String getIs_active() {
        return is_active;
    }
}
