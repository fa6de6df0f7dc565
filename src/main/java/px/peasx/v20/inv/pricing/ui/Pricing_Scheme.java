package px.peasx.v20.inv.pricing.ui;

import java.awt.event.KeyEvent;

import pos.ui.common.ReportFrame;

import px.peasx.invdb.rx.InvObservers;
import px.peasx.v20.inv.master.entr.Scheme_Master;
import px.peasx.v20.inv.pricing.utils.Utils__Pricing_Scheme;

import uiAction.table.TableRowFilter;
import uiAction.win.WinKeysAction;

/**
 * The active pricing schemes. Enter opens the items of a scheme, Ctrl+Enter edits it, F2 makes a
 * new one, Delete retires it; the list reloads after each change.
 */
public class Pricing_Scheme extends ReportFrame implements InvObservers.OnInvSchemeUpdate {

    public Pricing_Scheme() {
        super("PRICING SCHEMES", false, "ID", "SCHEME NAME", "ACTIVE");
        BtnView.setVisible(false);
        BtnPrint.setVisible(false);
        L_Keys.setText("ENTER = ITEMS   CTRL+ENTER = EDIT   F2 = NEW SCHEME   DELETE = REMOVE   F5 = RELOAD");
        LoadDefault();
    }

    private void LoadDefault() {
        // This frame is passed both as the window owner and as the observer whose onCreateOrUpdate
        // reloads the list.
        hack = new Utils__Pricing_Scheme(this, this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(TF_Search);
        hack.loadAll();
        hack.setShortCuts();
        // The filter hides rows that are already loaded; it does not query the database again.
        new TableRowFilter(Tbl_Table).filterOnKeyPress(TF_Search);
        // An id of 0 opens the editor for a new scheme, and this frame is notified after it is
        // saved.
        new WinKeysAction(this).runOnKey(KeyEvent.VK_F2, "F2", () -> openDown(new Scheme_Master(0, this)));
    }

    @Override
    public void onCreateOrUpdate() {
        hack.loadAll();
    }

    Utils__Pricing_Scheme hack;
}
