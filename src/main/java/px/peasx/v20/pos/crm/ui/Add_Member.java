/*
 * Creates or edits a customer. The constructor loads the customer by id, or starts a blank
 * CustomerMaster, and fills the fields and date pickers from it. save copies the fields back into
 * that same object, stamps user and time, and hands it to CustomerMaster_Save. Dates travel as
 * epoch milliseconds, with 0 for no date.
 */
package px.peasx.v20.pos.crm.ui;

import conf.Application;

import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.CustomerMaster;
import px.peasx.posdb.customer.load.MemberLoader;
import px.peasx.posdb.customer.save.CustomerMaster_Save;

import uistyle.dtPiker.DatePicker;

/**
 * Adds a customer, or edits one (id). The points are kept as the sales left them; only the
 * customer's own details are edited here. Birthday and anniversary may stay empty.
 */
public class Add_Member extends FormFrame {

    public Add_Member() {
        // Id 0 opens the form for a new customer.
        this(0);
    }

    public Add_Member(long id) {
        super("CUSTOMER" + (id > 0 ? " | EDIT" : " | NEW"));
        // Only an id above 0 loads a stored customer; any other id starts an empty one.
        cust = id > 0 ? new MemberLoader().getMenber(id) : new CustomerMaster();
        addRow("Name", TF_Name);
        addRow("Phone", TF_Phone);
        addRow("Code", TF_Code);
        addRow("Member", CB_Member);
        addRow("Member Type", TF_Type);
        addRow("Date of Birth", DP_Birth);
        addRow("Anniversary", DP_Ann);
        TF_Name.setText(cust.getCustName());
        TF_Phone.setText(cust.getCustPhone());
        TF_Code.setText(cust.getCustCode());
        // Only the exact text "YES" selects YES. A null or any other value shows NO.
        CB_Member.setSelectedItem("YES".equals(cust.getIsMember()) ? "YES" : "NO");
        TF_Type.setText(cust.getMemberType());
        setDate(DP_Birth, cust.getDateOfBirth());
        setDate(DP_Ann, cust.getDateofAnn());
        pack();
        BtnSave.addActionListener(e -> save());
    }

    /**
     * A value of 0 or less clears the picker, so an unset date shows empty rather than the start
     * of the epoch.
     */
    private static void setDate(JXDatePicker dp, long millis) {
        if (millis > 0) {
            dp.setDateInMillis(millis);
        } else {
            dp.setDate(null);
        }
    }

    /**
     * A date typed and left without Enter is taken too.
     */
    private static long date(JXDatePicker dp) {
        try {
            dp.commitEdit();
        } catch (java.text.ParseException e) {
            // not a date: the picker keeps its last date
        }
        // An empty picker gives 0, the same value setDate reads as no date, so an empty date stays
        // empty after a save and a reload.
        return dp.getDate() == null ? 0 : dp.getDate().getTime();
    }

    void save() {
        // The name is trimmed and upper-cased. An empty name stops the save before any field of
        // cust is changed.
        String name = TF_Name.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Msg.setText("Name is needed");
            return;
        }
        cust.setCustName(name);
        cust.setCustPhone(TF_Phone.getText().trim());
        cust.setCustCode(TF_Code.getText().trim());
        // The combo always holds YES or NO, so one of those two strings is stored.
        cust.setIsMember(CB_Member.getSelectedItem().toString());
        cust.setMemberType(TF_Type.getText().trim().toUpperCase());
        cust.setDateOfBirth(date(DP_Birth));
        cust.setDateofAnn(date(DP_Ann));
        cust.setModifyBy(Application.USERNAME);
        cust.setModifyOn(System.currentTimeMillis());
        // A save result above 0 counts as success.
        done(new CustomerMaster_Save().save(cust) > 0, "It could not be saved");
    }

    CustomerMaster cust;
    JTextField TF_Name = field(), TF_Phone = field(), TF_Code = field(), TF_Type = field();
    JComboBox<String> CB_Member = new JComboBox<>(new String[]{"YES", "NO"});
    JXDatePicker DP_Birth = new DatePicker(this), DP_Ann = new DatePicker(this);
}
