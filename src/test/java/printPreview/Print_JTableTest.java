/*
 * Fills the item-list layout from a JTable whose row sorter hides one of three rows. It checks
 * that the report prints only the visible rows and the header parameters. The text helper is
 * shared with other print tests.
 */
package printPreview;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JRPrintText;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A list report fills with the rows the table shows and the parameters it is given.
 */
public class Print_JTableTest {

    /**
     * Joins the full text of every text element on every page, page by page, with newlines, so
     * tests can search the print as a plain string.
     */
    public static String text(JasperPrint print) {
        return print.getPages().stream().flatMap(p -> p.getElements().stream())
                .filter(e -> e instanceof JRPrintText).map(e -> ((JRPrintText) e).getFullText())
                .collect(Collectors.joining("\n"));
    }

    @Test
    void itemListFillsRowsAndParameters() throws Exception {
        DefaultTableModel model = new DefaultTableModel(new Object[]{"ID", "ITEM CODE", "ITEM NAME", "HSN CODE",
            "GROUP", "CATEGORY", "BATCH NO", "PRICE", "STOCK"}, 0);
        model.addRow(new Object[]{1L, "C1", "BATH SOAP", "3401", "GENERAL", "CARE", "N/A", "20.00", "12 PCS"});
        model.addRow(new Object[]{2L, "C2", "BASMATI RICE", "1006", "GENERAL", "FOOD", "N/A", "300.00", "4 BAG"});
        model.addRow(new Object[]{3L, "C3", "TEA", "0902", "GENERAL", "FOOD", "N/A", "50.00", "1 PKT"});
        JTable table = new JTable(model);
        TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<>(model);
        // The regex ^BA on column 2 keeps BATH SOAP and BASMATI RICE and hides TEA.
        sorter.setRowFilter(RowFilter.regexFilter("^BA", 2));
        table.setRowSorter(sorter);

        Map<String, String> hm = new HashMap<>();
        hm.put("COMPANY_NAME", "ACME TRADERS");
        hm.put("ADDRESS", "1 MAIN ROAD");
        hm.put("PAGE_TITTLE", "ITEM LIST");
        // getRowCount counts the rows the sorter leaves in view, so TOTAL_ITEM is 2, not 3.
        hm.put("TOTAL_ITEM", table.getRowCount() + "");

        String text = text(Print_JTable.fill("info/print/001_Item_List.jasper", hm, table));
        for (String s : new String[]{"ACME TRADERS", "1 MAIN ROAD", "ITEM LIST", "TOTAL ITEMS : 2",
            "ITEM NAME", "BATH SOAP", "BASMATI RICE", "300.00", "12 PCS"}) {
            assertTrue(text.contains(s), s + " missing in:\n" + text);
        }
        // TEA is in the model but filtered out of the view, so it must not be printed.
        assertFalse(text.contains("TEA"), "a filtered-out row was printed");
    }
}
