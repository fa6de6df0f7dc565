/*
 * Creates or edits the header row of a pricing scheme. The constructor loads the row when id is
 * positive. save updates the row if the held object's id is above zero and inserts it otherwise.
 * Creation stamps are set only on insert, and the modify stamps on both.
 */
package px.peasx.v20.inv.master.entr;

import conf.Application;

import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.invdb.pricing.SchemeMasterLoader;
import px.peasx.invdb.rx.InvObservers;
import px.peasx.invdb.save.InvSchemes_Save;
import px.peasx.models.inv.InvSchemes;

import uiAction.focus.TField;

import uistyle.dtPiker.DatePicker;

/**
 * A pricing scheme: its name, the dates it applies and whether it is active. Id 0 makes a new one;
 * the observer hears of every save.
 */
public class Scheme_Master extends FormFrame {

    public Scheme_Master(long id, InvObservers.OnInvSchemeUpdate observer) {
        super(id > 0 ? "PRICING SCHEME | EDIT" : "PRICING SCHEME | NEW");
        this.observer = observer;
        addRow("Scheme Name", TF_Name);
        addRow("Apply From", dt_From);
        addRow("Valid Till", dt_Till);
        addRow("Active", CB_Active);
        pack();
        scheme = id > 0 ? new SchemeMasterLoader().getMasterById(id) : new InvSchemes();
        if (id > 0) {
            TF_Name.setText(scheme.getSchemeName());
            dt_From.setDateInMillis(scheme.getApplyFrom());
            dt_Till.setDateInMillis(scheme.getValidTill());
            // Matches YES or NO by equality; a new scheme keeps the first entry, YES.
            CB_Active.setSelectedItem(scheme.getIsActive());
        }
        new TField(TF_Name).moveTo(BtnSave);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        if (TF_Name.getText().trim().isEmpty()) {
            L_Msg.setText("Scheme name is needed");
            return;
        }
        // One timestamp serves both, so on insert the create and modify times are equal.
        long now = System.currentTimeMillis();
        scheme.setSchemeName(TF_Name.getText().trim().toUpperCase());
        scheme.setApplyFrom(dt_From.getDateInMillis());
        scheme.setValidTill(dt_Till.getDateInMillis());
        scheme.setIsActive(CB_Active.getSelectedItem().toString());
        scheme.setModifyOn(now);
        scheme.setModifyBy(Application.PEASX_USER_ID);
        int rows;
        // The branch follows the id of the held object, not the constructor argument.
        if (scheme.getId() > 0) {
            rows = new InvSchemes_Save().updateMaster(scheme);
        } else {
            scheme.setCreateOn(now);
            scheme.setCreateBy(Application.PEASX_USER_ID);
            rows = new InvSchemes_Save().insertMaster(scheme);
        }
        // The observer is told only when a row changed.
        if (rows > 0) {
            observer.onCreateOrUpdate();
        }
        done(rows > 0, "The scheme could not be saved");
    }

    InvSchemes scheme;
    InvObservers.OnInvSchemeUpdate observer;
    JTextField TF_Name = field();
    JXDatePicker dt_From = new DatePicker(this), dt_Till = new DatePicker(this);
    JComboBox<String> CB_Active = new JComboBox<>(new String[]{"YES", "NO"});
}
