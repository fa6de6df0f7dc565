/*
 * Builds the Reports menu for a shared desktop pane. init creates five items and adds them in
 * three separator-divided groups: day book, quotations and sale returns. Actions then gives each
 * item a listener that constructs a new screen on every click and passes it, with the pane, to
 * WindowOpener.openDown.
 */
package menubar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import pos.ui.sale_return.Partywise;

import px.peasx.v20.pos.daybook.DayBook;
import px.peasx.v20.pos.quot.ui.QUO_Datewise;
import px.peasx.v20.pos.quot.ui.QUO_Party_Summary;
import px.peasx.v20.pos.salertrn.ui.SR_Party_Summary;

import uiAction.win.WindowOpener;

/**
 * Swing "Reports" menu whose entries open the day book and the quotation and sale-return lists on
 * the shared desktop pane. The ledger statement opens with L in the quotation party summary.
 */
public class Reports extends JMenu {

    JDesktopPane desktopPane;

    JMenuItem Day_Book;
    JMenuItem Quotation_Datewise;
    JMenuItem Quotation_Party_Summary;
    /**
     * SR_Party_Summary is both this field and an imported class. In new SR_Party_Summary() the
     * name is read as a type, so the listener builds the screen rather than touching the field.
     */
    JMenuItem SR_Party_Summary;
    JMenuItem SR_ByLedger;

    public Reports(JDesktopPane desktopPane) {
        this.desktopPane = desktopPane;
        init();
        // Must follow init, which assigns every item the listeners are attached to.
        Actions();
    }

    private void init() {
        setText("Reports");

        Day_Book = new JMenuItem("Day Book");
        Quotation_Datewise = new JMenuItem("Quotation | Datewise View");
        Quotation_Party_Summary = new JMenuItem("Quotation | Party Summary");
        SR_Party_Summary = new JMenuItem("Sale Return | Party Summary");
        SR_ByLedger = new JMenuItem("Sale Return | By Ledger A/c");

        add(Day_Book);
        add(new JSeparator());
        add(Quotation_Datewise);
        add(Quotation_Party_Summary);
        add(new JSeparator());
        add(SR_Party_Summary);
        add(SR_ByLedger);
    }

    private void Actions() {
        Day_Book.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new DayBook());
            }
        });
        Quotation_Datewise.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new QUO_Datewise());
            }
        });
        Quotation_Party_Summary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new QUO_Party_Summary());
            }
        });
        SR_Party_Summary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new WindowOpener().openDown(desktopPane, new SR_Party_Summary());
            }
        });
        SR_ByLedger.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The By Ledger item opens pos.ui.sale_return.Partywise, selected by the import;
                // other packages hold classes with the same simple name.
                new WindowOpener().openDown(desktopPane, new Partywise());
            }
        });
    }
}
