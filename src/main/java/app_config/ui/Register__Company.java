/*
 * A setup screen edits the single company record of the current data folder and then posts it to a
 * remote CRM table. The constructor adds eleven form rows through SetupFrame.field and fills them
 * from CompanyData. SAVE runs save on a new thread. save validates the name, chooses insert or
 * update by the stored ID, writes the record locally, and only after that calls register, which
 * sends an HTTP POST and returns the parsed JSON answer. Status lines reach the footer through
 * message, which can be called from that worker thread.
 */
package app_config.ui;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;
import Company.localdb.Company_Save;

import app.http.connect.Http_Post;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.crm.tbls.T__Company;
import app.http.urls.CommonUrls;

import conf.Application;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import peas.CompanyLabel;

import styles.TF;

/**
 * Sets up the company of the open data folder (a new one on the first start) or changes its
 * details, then registers it with the maker's CRM. The company is kept here whatever the CRM
 * answers.
 */
public class Register__Company extends SetupFrame implements CommonUrls, T__Company {

    public Register__Company() {
        super("COMPANY SETUP");
        TF_Name = field("COMPANY NAME", tf());
        TF_TagLine = field("TAG LINE", tf());
        TF_Address = field("ADDRESS", tf());
        TF_City = field("CITY", tf());
        TF_State = field("STATE", tf());
        TF_Zip = field("PIN CODE", tf());
        TF_Phone = field("PHONE NO", tf());
        TF_Email = field("EMAIL", tf());
        TF_Gstn = field("GSTIN", tf());
        TF_Pan = field("PAN NO", tf());
        TF_Registrant = field("REGISTERED BY", tf());
        // The save, including its blocking HTTP call, runs off the event thread so the window
        // stays responsive.
        button("SAVE", () -> new Thread(this::save).start());
        // Runs after every field exists, because load writes into all of them.
        load();
    }

    /**
     * Each field is 32 columns wide, and Enter moves focus to the next field so the form can be
     * filled from the keyboard.
     */
    private static JTextField tf() {
        JTextField tf = new TF().TF2();
        tf.setColumns(32);
        tf.addActionListener(e -> tf.transferFocus());
        return tf;
    }

    void load() {
        Company_Model c = CompanyData.getCompany();
        TF_Name.setText(c.getCompanyName());
        TF_TagLine.setText(c.getTagLine());
        TF_Address.setText(c.getAddress());
        TF_City.setText(c.getCity());
        TF_State.setText(c.getState());
        TF_Zip.setText(c.getZip());
        TF_Phone.setText(c.getPhoneNo());
        TF_Email.setText(c.getEmail());
        TF_Gstn.setText(c.getGstn());
        TF_Pan.setText(c.getPanNo());
        TF_Registrant.setText(c.getRegistrantName());
    }

    /**
     * Inserts the company when the data folder has none, else updates it; then registers it.
     */
    void save() {
        // The name is the only required field, and a blank or all-space name stops before anything
        // is stored.
        if (TF_Name.getText().trim().isEmpty()) {
            message("ENTER THE COMPANY NAME");
            return;
        }
        Company_Model c = CompanyData.getCompany();
        // ID 0 means no company is stored yet. A new record gets ID 1 and its registration time in
        // epoch milliseconds.
        boolean isNew = c.getId() == 0;
        if (isNew) {
            c.setId(1);
            c.setRegisterOn(System.currentTimeMillis());
        }
        c.setCompanyName(TF_Name.getText().trim());
        c.setTagLine(TF_TagLine.getText().trim());
        c.setAddress(TF_Address.getText().trim());
        c.setCity(TF_City.getText().trim());
        c.setState(TF_State.getText().trim());
        c.setZip(TF_Zip.getText().trim());
        c.setPhoneNo(TF_Phone.getText().trim());
        c.setEmail(TF_Email.getText().trim());
        c.setGstn(TF_Gstn.getText().trim());
        c.setPanNo(TF_Pan.getText().trim());
        c.setRegistrantName(TF_Registrant.getText().trim());
        // The record takes the fiscal year the program is running in.
        c.setCurrentFyear(Application.FISCAL_YEAR);
        // When the local write fails, the method returns here and the server is never contacted.
        boolean saved = isNew ? new Company_Save().insert(c) : new Company_Save().update(c);
        if (!saved) {
            message("NOT SAVED");
            return;
        }
        // CompanyLabel touches Swing, so it is queued to the event thread from this worker thread.
        SwingUtilities.invokeLater(() -> CompanyLabel.show(this));
        message("SAVED. REGISTERING WITH THE SERVER...");
        JSONParser answer = register(c);
        // A success value above 0 counts as registered. Otherwise the server's own message is
        // shown, and the local save still stands.
        message(answer.getIntSuccess() > 0 ? "SAVED AND REGISTERED"
                : "SAVED HERE. NOT REGISTERED: " + answer.getMessage());
    }

    /**
     * Builds the CRM row from twelve columns of the record. The tag line and PAN stay local.
     */
    JSONParser register(Company_Model c) {
        MySQLQuery query = new MySQLQuery(CRM_COMPANY).set("ID", c.getId())
                .set("COMPANY_NAME", c.getCompanyName()).set("ADDRESS", c.getAddress()).set("CITY", c.getCity())
                .set("STATE", c.getState()).set("ZIP", c.getZip()).set("PHONE_NO", c.getPhoneNo())
                .set("EMAIL", c.getEmail()).set("GSTN", c.getGstn()).set("REGISTRANT_NAME", c.getRegistrantName())
                .set("CURRENT_FYEAR", c.getCurrentFyear()).set("REGISTER_ON", c.getRegisterOn());
        // Posts the query's parameters to the insert-row URL and parses the JSON reply.
        return new JSONParser(new Http_Post().setUrl(CRM_INSERT_ROW).setData(query.getParam()).getJSON()).parse();
    }

    JTextField TF_Name, TF_TagLine, TF_Address, TF_City, TF_State, TF_Zip, TF_Phone, TF_Email, TF_Gstn, TF_Pan,
            TF_Registrant;
}
