/*
 * Fills a compiled Jasper layout with the caller's parameters plus company details, then either
 * shows it in a viewer or sends it to the printer. fill() copies the parameters into a new map, so
 * the caller's map is left unchanged. It opens a database connection just for the fill and closes
 * it once the report is built.
 */
package print;

import Company.localdb.Company_Model;

import conf.Application;

import data.Kanexon;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Prints a voucher layout. The layout runs its own SQL over a database connection, mostly keyed
 * by the parameter ID; the seller's COMPANY_NAME, ADDRESS and COMPANY_GSTN are added here.
 */
public class PrintParameter {

    public void printPreview(String fileName, Map<String, ?> params) {
        try {
            // false keeps the application running when the viewer window closes.
            JasperViewer.viewReport(fill(fileName, params), false);
        } catch (JRException | SQLException ex) {
            // Errors from the fill or the connection end in a message dialog; nothing is thrown to
            // the caller.
            JOptionPane.showMessageDialog(null, "Print failed: " + ex.getMessage());
        }
    }

    public void printSilent(String fileName, Map<String, ?> params) {
        try {
            // false sends the report to the default printer without a print dialog.
            JasperPrintManager.printReport(fill(fileName, params), false);
        } catch (JRException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "Print failed: " + ex.getMessage());
        }
    }

    public JasperPrint fill(String fileName, Map<String, ?> params) throws JRException, SQLException {
        Map<String, Object> map = new HashMap<>(params);
        Company_Model company = Application.getCompany();
        if (company != null) {
            // putIfAbsent keeps any company values the caller already passed. When no company is
            // set, none of the three keys is added.
            map.putIfAbsent("COMPANY_NAME", company.getCompanyName());
            map.putIfAbsent("ADDRESS", company.getAddress());
            map.putIfAbsent("COMPANY_GSTN", company.getGstn());
        }
        // The connection only has to live through fillReport, because the filled JasperPrint holds
        // the finished pages.
        try (Connection conn = new Kanexon().db()) {
            return JasperFillManager.fillReport(fileName, map, conn);
        }
    }
}
