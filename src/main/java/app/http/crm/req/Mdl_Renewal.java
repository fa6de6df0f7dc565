/*
 * Filled by Result or JParser through its @Column setters; until then the getters give 0 and an
 * empty plan name.
 */
package app.http.crm.req;

import app.db.schema.Column;

/**
 * A renewal plan of the CRM (table COMPANY_RENEWAL): how many days a renewal adds, at what price.
 */
public class Mdl_Renewal {

    private long id = 0;
    private String planName = "";
    private int days = 0;
    private double amount = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    @Column(name = "PLAN_NAME")
    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getDays() {
        return days;
    }

    /**
     * The int and double parameters below make Result use getInt and getDouble, and JParser optInt
     * and optDouble.
     */
    @Column(name = "DAYS")
    public void setDays(int days) {
        this.days = days;
    }

    public double getAmount() {
        return amount;
    }

    @Column(name = "AMOUNT")
    public void setAmount(double amount) {
        this.amount = amount;
    }
}
