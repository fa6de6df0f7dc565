/*
 * Drives the invoice number window of two saved sales, each holding one item, and reads the
 * numbers back from the database after each click. change() fills the window and clicks CHANGE,
 * and message() reads its status label. Both rely on find(), a depth-first search of the component
 * tree by type and text. Each step waits with await for the window to close or for the expected
 * message before comparing numbers.
 */
package px.peasx.v20.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;
import static px.peasx.v20.pos.entr.ui.EntryKit.onEdt;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.v20.pos.entr.parts.InvoiceNumber;

/**
 * F9's window on two saved sales: CHANGE untouched keeps the number, a serial-first number that
 * another sale holds is refused, and a serial too long for a number leaves the window open.
 */
class InvoiceNumberTest {

    @Test
    void changesTheNumberOnlyToOneNoOtherSaleHolds() {
        EntryKit.ready();
        EntryKit.item("NUMBER", 100, 18, 10);
        Sale first = new Sale(), second = new Sale();
        EntryKit.addItem(first, "NUMBER", 1);
        EntryKit.addItem(second, "NUMBER", 1);
        long id1 = first.comp.getMaster().getId(), id2 = second.comp.getMaster().getId();
        String number1 = number(id1), number2 = number(id2);

        InvoiceNumber f = change(first, null, false);
        await(f::isClosed);
        assertEquals(number1, number(id1));

        // With the year unticked, serial 900 comes first, followed by the fiscal-year part.
        f = change(first, "900", false);
        await(f::isClosed);
        assertEquals("900/2026-27", number(id1));

        // The second sale asks for the number the first now holds, so it is refused and keeps
        // number2.
        InvoiceNumber g = change(second, "900", false);
        await(() -> message(g).startsWith("Invoice number already in use"));
        assertEquals(number2, number(id2));

        // An eleven-digit serial is too long to save as a number, so the window shows the
        // not-saved message and stays open.
        InvoiceNumber h = change(second, "99999999999", true);
        await(() -> message(h).startsWith("Invoice number not saved"));
        assertFalse(h.isClosed());
        assertEquals(number2, number(id2));
    }

    private static String number(long id) {
        return new Vch_Master_Loader().loadById(id).getVoucherNo();
    }

    /**
     * Opens F9's window on the sale, types serial (unless null), ticks or unticks fiscal year
     * first, and clicks CHANGE.
     */
    private static InvoiceNumber change(Vch__Entry sale, String serial, boolean yearFirst) {
        InvoiceNumber f = new InvoiceNumber(sale.comp);
        onEdt(() -> {
            if (serial != null) {
                // The serial field is the text field showing the sale's current serial number.
                JTextField slNo = find(f, JTextField.class, "" + sale.comp.getMaster().getSlNo());
                slNo.setText(serial);
                // setSelected notifies listeners only when the state changes, so the box goes to
                // the opposite value first and then to the wanted one.
                find(f, AbstractButton.class, "Fiscal Year First").setSelected(!yearFirst);
                find(f, AbstractButton.class, "Fiscal Year First").setSelected(yearFirst);
            }
            find(f, AbstractButton.class, "CHANGE").doClick();
        });
        return f;
    }

    private static String message(InvoiceNumber f) {
        // The first label starting with Invoice holds the status; with no such label the result is
        // empty and matches no expected prefix.
        JLabel l = find(f, JLabel.class, null, "Invoice");
        return l == null ? "" : l.getText();
    }

    private static <T> T find(Container c, Class<T> type, String text) {
        return find(c, type, text, null);
    }

    /**
     * The first component of type whose text is text, or starts with prefix.
     */
    @SuppressWarnings("unchecked")
    private static <T> T find(Container c, Class<T> type, String text, String prefix) {
        for (Component comp : c.getComponents()) {
            if (type.isInstance(comp)) {
                // The text comes from a label, a button or, for any other matched type, a text
                // field.
                String t = comp instanceof JLabel ? ((JLabel) comp).getText()
                        : comp instanceof AbstractButton ? ((AbstractButton) comp).getText() : ((JTextField) comp).getText();
                // A null text or prefix skips that check; when both are given, both must hold.
                if ((text == null || text.equals(t)) && (prefix == null || t.startsWith(prefix))) {
                    return (T) comp;
                }
            }
            // Each component is searched into after its own check, so the first match in
            // depth-first component order wins.
            if (comp instanceof Container) {
                T found = find((Container) comp, type, text, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
