/*
 * Shows the items of one pricing scheme, titled with that scheme's name. LoadDefault builds a
 * Utils__Pricing_SchemeItems controller on this frame and the scheme id, then wires the table, the
 * search field and the actions, and loads the rows. F2 opens an item-save form for the same
 * scheme. This frame is the OnSchemeItemUpdate observer, so onSchemeItemChange reloads the list.
 */
package px.peasx.v20.inv.pricing.ui;

import java.awt.event.KeyEvent;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.pricing.SchemeMasterLoader;
import px.peasx.invdb.rx.InvObservers;
import px.peasx.v20.inv.master.entr.Scheme_ItemSave;
import px.peasx.v20.inv.pricing.utils.Utils__Pricing_SchemeItems;

import uiAction.win.WinKeysAction;

/**
 * The items of one pricing scheme with their scheme prices. Enter edits an item's scheme price, F2
 * adds an item; the list reloads after each save.
 */
public class Pricing_SchemeItems extends ReportFrame implements InvObservers.OnSchemeItemUpdate {

    public Pricing_SchemeItems(long schemeId) {
        // The scheme is loaded by id before the frame exists, only to build the title.
        super("SCHEME | " + new SchemeMasterLoader().getMasterById(schemeId).getSchemeName(), false, "ID",
                "ITEM CODE", "ITEM NAME", "BATCH NO", "MRP", "PRICE WITHOUT TAX", "PRICE WITH TAX");
        // The id is stored before LoadDefault because both the controller and the F2 form are
        // built from it.
        this.schemeId = schemeId;
        BtnView.setVisible(false);
        BtnPrint.setVisible(false);
        L_Keys.setText("ENTER = EDIT PRICE   F2 = ADD ITEM   F3 = SEARCH");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Utils__Pricing_SchemeItems(this, this, schemeId);
        hack.setui(Tbl_Table);
        style(4, 0);
        hack.setui(TF_Search);
        hack.setActions();
        hack.loadAll();
        // Id 0 opens the save form for a new item in this scheme. This frame is passed along as
        // the observer that reloads the list after a save.
        new WinKeysAction(this).runOnKey(KeyEvent.VK_F2, "F2", () -> openDown(new Scheme_ItemSave(0, schemeId, this)));
    }

    @Override
    public void onSchemeItemChange() {
        hack.loadAll();
    }

    long schemeId;
    Utils__Pricing_SchemeItems hack;
}
