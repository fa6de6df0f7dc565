/*
 * Builds the parameter map for a sale GST report and opens a print preview of a table. The
 * constructor fixes the owning frame and table, and the two setUI calls store the summary labels
 * and date pickers. print then reads their current text and dates, together with the company
 * details and the table's column headers. The map, a compiled report path and the table go to
 * Print_JTable, which WindowOpener opens inside the frame.
 */
package px.peasx.gst.ui.pos;

import Company.localdb.CompanyData;

import globals.DateSetter;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;

import printPreview.Print_JTable;

import uiAction.win.WindowOpener;

public class GST_Sale_Print {

    public GST_Sale_Print(JInternalFrame frame, JTable table) {
        this.frame = frame;
        this.table = table;
    }

    public void setUI(JLabel L_Taxable,
            JLabel L_IGST, JLabel L_CGST, JLabel L_SGST, JLabel L_TotalTax,
            JLabel L_Invoice, JLabel L_InterStte, JLabel L_IntraState) {
        this.L_Taxable = L_Taxable;
        this.L_IGST = L_IGST;
        this.L_CGST = L_CGST;
        this.L_SGST = L_SGST;
        this.L_TotalTax = L_TotalTax;
        this.L_Invoice = L_Invoice;
        this.L_InterStte = L_InterStte;
        this.L_IntraState = L_IntraState;
    }

    public void setUI(JXDatePicker dateFrom, JXDatePicker dateTo) {
        this.pikerFrom = dateFrom;
        this.pikerTo = dateTo;
    }

    /**
     * Both setUI overloads must run before this, because every stored label and picker is
     * dereferenced here and a null field throws NullPointerException. Values are read at call
     * time, so the printout shows whatever the labels and pickers hold now.
     */
    public void print(String printTitle) {
        Map<String, String> hm = new HashMap<>();
        DateSetter ds = new DateSetter();

        // Prefixing with an empty string turns a null company name or address into the text "null"
        // rather than a null map value.
        hm.put("COMPANY_NAME", "" + CompanyData.getCompany().getCompanyName());
        hm.put("ADDRESS", "" + CompanyData.getCompany().getAddress());
        hm.put("PAGE_TITTLE", printTitle);
        hm.put("DATE_FROM", "" + ds.LongToStrDate(pikerFrom.getDateInMillis()));
        hm.put("DATE_TO", "" + ds.LongToStrDate(pikerTo.getDateInMillis()));

        hm.put("TOTAL_TAXABLE", "" + L_Taxable.getText());
        hm.put("TOTAL_IGST", "" + L_IGST.getText());
        hm.put("TOTAL_SGST", "" + L_SGST.getText());
        hm.put("TOTAL_CGST", "" + L_CGST.getText());
        hm.put("TOTAL_TAX", "" + L_TotalTax.getText());
        hm.put("TOTAL_INVOICE", "" + L_Invoice.getText());
        hm.put("TOTAL_INTER", "" + L_InterStte.getText());
        hm.put("TOTAL_INTRA", "" + L_IntraState.getText());

        // Here the header text is the key and the report placeholder is the value, the reverse of
        // the entries above. Two columns with the same header would leave only the later
        // placeholder, and the table needs at least 13 columns or the index lookup fails.
        hm.put(table.getColumnName(0), "COLUMN_0");
        hm.put(table.getColumnName(1), "COLUMN_1");
        hm.put(table.getColumnName(2), "COLUMN_2");
        hm.put(table.getColumnName(3), "COLUMN_3");
        hm.put(table.getColumnName(4), "COLUMN_4");

        hm.put(table.getColumnName(5), "COLUMN_5");
        hm.put(table.getColumnName(6), "COLUMN_6");
        hm.put(table.getColumnName(7), "COLUMN_7");
        hm.put(table.getColumnName(8), "COLUMN_8");
        hm.put(table.getColumnName(9), "COLUMN_9");

        hm.put(table.getColumnName(10), "COLUMN_10");
        hm.put(table.getColumnName(11), "COLUMN_11");
        hm.put(table.getColumnName(12), "COLUMN_12");

        String fileName = "info/print/001_Sale_GST_Report.jasper";
        Print_JTable PT = new Print_JTable("SALE GST REPORT", fileName, hm, table);
        new WindowOpener(frame).Open(PT);
    }

    String printTitle = "PURCHASE GST REPORT";

    JInternalFrame frame;
    JTable table;
    JLabel L_Taxable;
    JLabel L_IGST;
    JLabel L_CGST;
    JLabel L_SGST;
    JLabel L_TotalTax;
    JLabel L_Invoice;
    JLabel L_InterStte;
    JLabel L_IntraState;

    JXDatePicker pikerFrom;
    JXDatePicker pikerTo;
}
