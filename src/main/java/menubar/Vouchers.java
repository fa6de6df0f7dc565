/*
 * Builds the Vouchers menu for a shared desktop pane. init creates six entry items and addItems
 * places them in three separator-divided groups. Actions then gives each item a listener that
 * constructs the matching entry screen and hands it, with the pane, to WindowOpener.openDown.
 */
package menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import px.peasx.v20.pos.entr.ui.Challan;
import px.peasx.v20.pos.entr.ui.GRNote;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.entr.ui.Purchase_Return;
import px.peasx.v20.pos.entr.ui.Quotation;
import px.peasx.v20.pos.entr.ui.Sale_Return;

import uiAction.win.WindowOpener;

/**
 * Swing "Vouchers" menu: the voucher entry screens other than Sale (which is in the Sale menu, F2),
 * each opened over the desktop pane.
 */
public class Vouchers extends JMenu {

    JDesktopPane desktopPane;

    /**
     * Five of these fields share their simple names with imported screen classes. In an expression
     * such as Purchase.addActionListener the field wins, while after new the name is read as a
     * type, so both uses work as written.
     */
    JMenuItem Sale_Return;
    JMenuItem Purchase;
    JMenuItem Purchase_Return;
    JMenuItem Challan;
    JMenuItem GR_Note;
    JMenuItem Quotation;

    public Vouchers(JDesktopPane desktopPane) {

        this.desktopPane = desktopPane;

        // init must run before addItems and Actions, which both read the item fields it assigns.
        init();
        addItems();
        Actions();
    }

    private void init() {

        setText("Vouchers");

        Sale_Return = new JMenuItem("Sale Return");
        Purchase = new JMenuItem("Purchase");
        Purchase_Return = new JMenuItem("Purchase Return");
        Challan = new JMenuItem("Delivery Challan");
        GR_Note = new JMenuItem("Goods Receipt Note");
        Quotation = new JMenuItem("Quotation");
    }

    private void addItems() {
        add(Sale_Return);
        add(new JSeparator());
        add(Purchase);
        add(Purchase_Return);
        add(new JSeparator());
        add(Challan);
        add(GR_Note);
        add(Quotation);
    }

    private void Actions() {

        Sale_Return.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Sale_Return());
            }
        });

        Purchase.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The single-type import of px.peasx.v20.pos.entr.ui.Purchase shadows
                // menubar.Purchase from this same package, so this builds the entry screen and not
                // the Purchase menu. Without that import, this line would name the menu class,
                // whose only constructor takes a pane, and it would no longer compile.
                new WindowOpener().openDown(desktopPane, new Purchase());
            }
        });

        Purchase_Return.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Purchase_Return());
            }
        });

        Challan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Challan());
            }
        });

        GR_Note.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new GRNote());
            }
        });

        Quotation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new Quotation());
            }
        });
    }
}
