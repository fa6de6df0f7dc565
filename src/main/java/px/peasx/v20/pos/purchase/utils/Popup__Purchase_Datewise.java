/*
 * Builds a popup menu for a purchase list table, where each added entry opens a window for the
 * invoice whose id sits in column 0 of the selected row. The constructor runs init before actions
 * because actions attaches listeners to the items that init creates; in the reverse order the
 * items would still be null.
 */
package px.peasx.v20.pos.purchase.utils;

import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import px.peasx.v20.pos.entr.parts.InvoiceMarge;
import px.peasx.v20.pos.entr.ui.Delete;
import px.peasx.v20.pos.entr.ui.Purchase;
import px.peasx.v20.pos.tax.ui.Tax_In_A_Invoice;

import uiAction.win.WindowOpener;

public class Popup__Purchase_Datewise extends JPopupMenu {

    JMenuItem Edit;
    JMenuItem TaxDetail;
    JMenuItem LedgerDetail;
    JMenuItem LedgerStatement;
    JMenuItem Print;
    JMenuItem Marge;
    JMenuItem Delete;

    JInternalFrame frame;
    JTable table;

    public Popup__Purchase_Datewise(JInternalFrame frame, JTable table) {
        this.frame = frame;
        this.table = table;
        init();
        actions();
    }
    private void init(){
        Edit = new JMenuItem("Edit");
        TaxDetail =new JMenuItem("Tax Detail");
        LedgerDetail=new JMenuItem("Ledger Detail");
        LedgerStatement=new JMenuItem("Ledger Statement");
        Print=new JMenuItem("Print Invoice");
        Marge=new JMenuItem("Marge Invoice");
        Delete =new JMenuItem("Delete");

        // One 14-point font and a 5-pixel inset on every side are shared by all seven items.
        Font f = new Font("Tahoma", Font.PLAIN, 14);
        Insets i = new Insets(5,5,5,5);

        Edit.setFont(f);
        TaxDetail.setFont(f);
        LedgerDetail.setFont(f);
        LedgerStatement.setFont(f);
        Print.setFont(f);
        Marge.setFont(f);
        Delete.setFont(f);

        Edit.setMargin(i);
        TaxDetail.setMargin(i);
        LedgerDetail.setMargin(i);
        LedgerStatement.setMargin(i);
        Print.setMargin(i);
        Marge.setMargin(i);
        Delete.setMargin(i);

        // Only Edit, Tax Detail, Marge Invoice and Delete are added, in that order; the ledger and
        // print items are created and styled but not placed in the menu.
        add(Edit);
        add(TaxDetail);
        add(Marge);
        add(Delete);
    }

    private void actions(){
        Edit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Edit reopens the purchase entry screen on the selected invoice id.
                new WindowOpener(frame).OpenDown(new Purchase(getSelectedId()));
            }
        });
        TaxDetail.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Tax Detail and Marge open with Open, while Edit and Delete use OpenDown.
                new WindowOpener(frame)
                        .Open(new Tax_In_A_Invoice(getSelectedId()));
            }
        });
        Marge.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame)
                        .Open(new InvoiceMarge(getSelectedId()));
            }
        });
        Delete.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                new WindowOpener(frame)
                        .OpenDown(new Delete(getSelectedId()));
            }
        });
    }
    /**
     * Column 0 of the selected row holds the invoice id, and Long.parseLong throws
     * NumberFormatException if that cell is not a whole number.
     */
    private long getSelectedId() {
        return Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());
    }
}
