/*
 * Builds the GST menu for a shared desktop pane. The constructor creates seven items, adds them in
 * three groups split by separators, then gives each a listener. Each listener builds a new
 * register or report screen on every click and hands it, with the pane, to WindowOpener. The menu
 * keeps no reference to what it opened.
 */
package menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.peasx.gst.ui.gstr1.GSTR1_HSN;
import px.peasx.gst.ui.gstr2.GSTR2_B2B;
import px.peasx.gst.ui.parts.Reconcile_HSN;
import px.peasx.gst.ui.pos.GST_Purchase;
import px.peasx.gst.ui.pos.GST_Purchase_Return;
import px.peasx.gst.ui.pos.GST_Sales;
import px.peasx.gst.ui.pos.GST_Sales_Return;

import uiAction.win.WindowOpener;

/**
 * Swing "GST" menu: the GST registers of sales, purchases and their returns, the GSTR-1 HSN
 * summary, the B2B register and the HSN reconcile, each opened on the shared desktop pane.
 */
public class GST extends JMenu {

    /**
     * Assigned once in the constructor, then only read by the listeners when an item is clicked.
     */
    JDesktopPane desktopPane;

    JMenuItem Gst_Sale;
    JMenuItem Gst_SaleReturn;
    JMenuItem Gst_Purchase;
    JMenuItem Gst_PurchaseReturn;
    JMenuItem Gstr1_Hsn;
    JMenuItem Gst_B2B;
    JMenuItem Reconcile_Hsn;

    public GST(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        // Order matters: addItems and Actions both read the item fields, which stay null until
        // init assigns them, so calling either first throws a NullPointerException.
        init();
        addItems();
        Actions();
    }

    private void init() {
        setText("GST");
        Gst_Sale = new JMenuItem("GST | Sale Register");
        Gst_SaleReturn = new JMenuItem("GST | Sale Return Register");
        Gst_Purchase = new JMenuItem("GST | Purchase Register");
        Gst_PurchaseReturn = new JMenuItem("GST | Purchase Return Register");
        Gstr1_Hsn = new JMenuItem("GSTR-1 | HSN Summary");
        Gst_B2B = new JMenuItem("GST | B2B Register");
        Reconcile_Hsn = new JMenuItem("Reconcile HSN/SAC");
    }

    /**
     * Call order here is menu order. Separators split the four registers, the GSTR-1 and B2B
     * reports, and the reconcile item into three groups.
     */
    private void addItems() {
        add(Gst_Sale);
        add(Gst_SaleReturn);
        add(Gst_Purchase);
        add(Gst_PurchaseReturn);
        add(new JSeparator());
        add(Gstr1_Hsn);
        add(Gst_B2B);
        add(new JSeparator());
        add(Reconcile_Hsn);
    }

    private void Actions() {
        Gst_Sale.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GST_Sales());
            }
        });
        Gst_SaleReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GST_Sales_Return());
            }
        });
        Gst_Purchase.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GST_Purchase());
            }
        });
        Gst_PurchaseReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GST_Purchase_Return());
            }
        });
        Gstr1_Hsn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GSTR1_HSN());
            }
        });
        Gst_B2B.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GSTR2_B2B());
            }
        });
        Reconcile_Hsn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Unlike the six items above, this one calls WindowOpener.open rather than
                // openDown, so the reconcile screen goes through a different opening method.
                new WindowOpener().open(desktopPane, new Reconcile_HSN());
            }
        });
    }
}
