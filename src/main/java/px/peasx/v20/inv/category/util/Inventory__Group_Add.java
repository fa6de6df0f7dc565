/*
 * Reads two preferences once, when the object is built, and applies them to an inventory group
 * entry form. LoadConfig sets the tax combo boxes from those values and adds autocomplete to four
 * boxes. MoveFocus chains focus from the name field through the two tax boxes to the save button.
 */
package px.peasx.v20.inv.category.util;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import preference.models.Preference;
import preference.models.PreferenceNos;

import uiAction.focus.CBox;
import uiAction.focus.TField;

public class Inventory__Group_Add {

    boolean Tax_Applicable = true;
    String DefaultTax = "GST";

    public Inventory__Group_Add() {
        CheckPreference();
    }

    private void CheckPreference() {

        // Only an exact, case-sensitive "NO" turns tax off; any other value leaves Tax_Applicable
        // at its default of true.
        if (Preference.getValue(PreferenceNos.APPLY_INVENTORY_TAX).equals("NO")) {
            Tax_Applicable = false;
        }

        this.DefaultTax = Preference.getValue(PreferenceNos.DEFAULT_TAX);

    }

    public void LoadConfig(JComboBox applyTax, JComboBox TaxType, JComboBox Taxability, JComboBox statutoryClass) {

        // With tax off, the combo is disabled and held at "NO", so the user cannot switch tax back
        // on from this form.
        if (Tax_Applicable) {
            applyTax.setEnabled(true);
            applyTax.setSelectedItem("YES");
        } else {
            applyTax.setEnabled(false);
            applyTax.setSelectedItem("NO");
        }

        // In a non-editable JComboBox, a default tax that is not among the items leaves the
        // current selection unchanged.
        TaxType.setSelectedItem(DefaultTax);
        AutoCompleteDecorator.decorate(applyTax);
        AutoCompleteDecorator.decorate(TaxType);
        AutoCompleteDecorator.decorate(Taxability);
        AutoCompleteDecorator.decorate(statutoryClass);
    }

    public void MoveFocus(JTextField tf_groupName, JComboBox box_applyTax, JComboBox box_TaxType, JButton btn_Save) {

        // The three links set the path: name field, apply-tax box, tax-type box, save button.
        new TField(tf_groupName).moveTo(box_applyTax);
        new CBox(box_applyTax).moveTo(box_TaxType);
        new CBox(box_TaxType).moveTo(btn_Save);

    }

}
