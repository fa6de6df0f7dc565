/*
 * Builds the item choice either from the one saved scheme row when editing or from every row of
 * InventoryLists when adding. save copies the chosen Choice's item and pricing ids into the
 * InvSchemes object. It then derives the untaxed price from the typed taxed price using that
 * Choice's tax percentage. The observer is called only when the save changed at least one row.
 */
package px.peasx.v20.inv.master.entr;

import conf.Application;

import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.invdb.pricing.SchemeLoader;
import px.peasx.invdb.rx.InvObservers;
import px.peasx.invdb.save.InvSchemes_Save;
import px.peasx.models.inv.InvSchemes;
import px.peasx.models.inv.ViewInventory;

import uiAction.focus.CBox;
import uiAction.focus.TField;

/**
 * The price of one item batch in a pricing scheme (with tax) and its discount. Id 0 adds an item
 * batch chosen from the list; the observer hears of every save.
 */
public class Scheme_ItemSave extends FormFrame {

    public Scheme_ItemSave(long id, long schemeId, InvObservers.OnSchemeItemUpdate observer) {
        super("SCHEME | ITEM PRICE");
        this.observer = observer;
        scheme = id > 0 ? new SchemeLoader().getById(id) : new InvSchemes();
        // schemeId is set on both paths, so an edited row is saved under the scheme passed in.
        scheme.setSchemeId(schemeId);
        if (id > 0) {
            // Editing offers only the stored item batch, so the item cannot be switched.
            CB_Item.addItem(new Choice(scheme.getInvId(), scheme.getPricingId(), scheme.getTaxP(),
                    scheme.getItemName() + " " + scheme.getBatchNo()));
            TF_Price.setText(Update_BatchDetail.df(scheme.getPriceWithTax()));
            TF_Discount.setText(Update_BatchDetail.df(scheme.getDiscP()));
        } else {
            // A new entry may pick any row of the inventory list, one choice per item batch.
            for (ViewInventory v : new InventoryLists().getAll()) {
                CB_Item.addItem(new Choice(v.getItemId(), v.getPricingId(), v.getTaxPercentage(),
                        v.getItemName() + " " + v.getBatchNo()));
            }
        }
        addRow("Item", CB_Item);
        addRow("Price with Tax", TF_Price);
        addRow("Discount %", TF_Discount);
        pack();
        new CBox(CB_Item).moveTo(TF_Price);
        new TField(TF_Price).moveTo(TF_Discount);
        new TField(TF_Discount).moveTo(BtnSave);
        BtnSave.addActionListener(e -> save());
    }

    private void save() {
        Choice item = (Choice) CB_Item.getSelectedItem();
        if (item == null) {
            L_Msg.setText("Choose an item");
            return;
        }
        // A blank price or discount counts as 0, as in Update_BatchDetail.number.
        double price = Update_BatchDetail.number(TF_Price);
        scheme.setInvId(item.invId);
        scheme.setPricingId(item.pricingId);
        scheme.setPriceWithTax(price);
        // The untaxed price comes from the taxed one: 118 at 18% tax gives 118 / 1.18 = 100.00,
        // and at 0% it equals the typed price.
        scheme.setPriceWithoutTax(Update_BatchDetail.round(price / (1 + item.tax / 100)));
        scheme.setDiscP(Update_BatchDetail.number(TF_Discount));
        scheme.setIsActive("YES");
        scheme.setModifyOn(System.currentTimeMillis());
        scheme.setModifyBy(Application.PEASX_USER_ID);
        // saveScheme returns the number of rows; the observer is told only when it is above 0, and
        // before done runs.
        int rows = new InvSchemes_Save().saveScheme(scheme);
        if (rows > 0) {
            observer.onSchemeItemChange();
        }
        done(rows > 0, "The scheme price could not be saved");
    }

    /**
     * An item batch in the choice box.
     */
    static class Choice {

        Choice(long invId, long pricingId, double tax, String name) {
            this.invId = invId;
            this.pricingId = pricingId;
            this.tax = tax;
            this.name = name;
        }

        @Override
        public String toString() {
            // The combo box shows this text, the item name followed by the batch number.
            return name;
        }

        long invId, pricingId;
        double tax;
        String name;
    }

    InvSchemes scheme;
    InvObservers.OnSchemeItemUpdate observer;
    JComboBox<Choice> CB_Item = new JComboBox<>();
    JTextField TF_Price = field(), TF_Discount = field();
}
