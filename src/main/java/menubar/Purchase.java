/*
 * Builds the Purchase menu for a shared desktop pane. There is no separate addItems step here:
 * init both creates the seven items and adds them, four purchase views, then a separator, then
 * three related lists. Actions then attaches to each item a listener that constructs the target
 * screen and hands it, with the pane, to WindowOpener.openDown.
 */
package menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import pos.ui.purchase_estimate.Partywise;

import px.peasx.v20.pos.grnote.ui.GRN_Datewise;
import px.peasx.v20.pos.pr.ui.PR_Partywise;
import px.peasx.v20.pos.purchase.ui.Datewise;
import px.peasx.v20.pos.purchase.ui.Payment_ToPurchase;
import px.peasx.v20.pos.purchase.ui.Purchase_Party_Detail;
import px.peasx.v20.pos.purchase.ui.Purchase_Party_Summary;

import uiAction.win.WindowOpener;

/**
 * Swing "Purchase" menu whose entries open the purchase, goods receipt, purchase return and
 * purchase estimate lists on the shared desktop pane.
 */
public class Purchase extends JMenu {

    JDesktopPane desktopPane;

    /**
     * Three of these fields, Purchase_Party_Summary, GRN_Datewise and PR_Partywise, share their
     * simple names with imported screen classes. After new, Java reads the name as a type, so
     * those listeners still build the screens; a bare use in an expression means the field.
     */
    JMenuItem Purchase_Datewise;
    JMenuItem Purchase_Partywise;
    JMenuItem Purchase_Party_Summary;
    JMenuItem Purchase_Payment;
    JMenuItem GRN_Datewise;
    JMenuItem PR_Partywise;
    JMenuItem Estimate_Partywise;

    public Purchase(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        // Must follow init, because Actions calls addActionListener on fields that init assigns;
        // running it first throws a NullPointerException.
        Actions();
    }

    private void init() {
        setText("Purchase");

        Purchase_Datewise = new JMenuItem("Purchase | Datewise View");
        Purchase_Partywise = new JMenuItem("Purchase | Partywise View");
        Purchase_Party_Summary = new JMenuItem("Purchase | Party Summary");
        Purchase_Payment = new JMenuItem("Payment Against Purchase");
        GRN_Datewise = new JMenuItem("Goods Receipt Note | Datewise View");
        PR_Partywise = new JMenuItem("Purchase Return | Partywise View");
        Estimate_Partywise = new JMenuItem("Purchase Estimate | Partywise View");

        add(Purchase_Datewise);
        add(Purchase_Partywise);
        add(Purchase_Party_Summary);
        add(Purchase_Payment);
        add(new JSeparator());
        add(GRN_Datewise);
        add(PR_Partywise);
        add(Estimate_Partywise);
    }

    private void Actions() {
        Purchase_Datewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This Datewise is the class imported from px.peasx.v20.pos.purchase.ui, not the
                // stock journal's Datewise.
                new WindowOpener().openDown(desktopPane, new Datewise());
            }
        });
        Purchase_Partywise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Purchase_Party_Detail());
            }
        });
        Purchase_Party_Summary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Purchase_Party_Summary());
            }
        });
        Purchase_Payment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Payment_ToPurchase());
            }
        });
        GRN_Datewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GRN_Datewise());
            }
        });
        PR_Partywise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new PR_Partywise());
            }
        });
        Estimate_Partywise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Partywise here is the no-argument screen from pos.ui.purchase_estimate, selected
                // by the import. Other packages hold classes with the same simple name, so the
                // import decides which screen this item opens.
                new WindowOpener().openDown(desktopPane, new Partywise());
            }
        });
    }
}
