/*
 * Reads the company once, when the frame is built, and adds one label row per value through
 * SetupFrame.field. A save made while the frame is open shows only when it is opened again.
 */
package Company.ui;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;

import app.utils.xtra.DateTimes;

import app_config.ui.SetupFrame;

import conf.Application;

import data.Kanexon;

import javax.swing.JLabel;

/**
 * The company of the open data folder as it is saved here, with the folder and fiscal year.
 */
public class View_Current_Company extends SetupFrame {

    public View_Current_Company() {
        super("COMPANY DETAIL");
        Company_Model c = CompanyData.getCompany();
        show("COMPANY NAME", c.getCompanyName().isEmpty() ? "NO COMPANY SET UP" : c.getCompanyName());
        show("TAG LINE", c.getTagLine());
        show("ADDRESS", c.getAddress());
        show("CITY", c.getCity());
        show("STATE", c.getState());
        show("PIN CODE", c.getZip());
        show("PHONE NO", c.getPhoneNo());
        show("EMAIL", c.getEmail());
        show("GSTIN", c.getGstn());
        show("PAN NO", c.getPanNo());
        show("REGISTERED BY", c.getRegistrantName());
        // A zero registration time is shown as a blank instead of formatting 0 as a date.
        show("REGISTERED ON", c.getRegisterOn() > 0
                ? new DateTimes().getStrDate(c.getRegisterOn(), Application.DATE_FORMAT) : "");
        // The fiscal year and the folder come from the running program's state, not from the
        // company row.
        show("FISCAL YEAR", Application.FISCAL_YEAR);
        show("DATA FOLDER", Kanexon.getLocation());
    }

    private void show(String label, String value) {
        field(label, new JLabel(value));
    }
}
