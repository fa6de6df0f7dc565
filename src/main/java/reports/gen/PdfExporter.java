package reports.gen;

import java.io.File;
import java.sql.SQLException;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;

import print.PrintParameter;

/**
 * Fills a voucher layout as PrintParameter does and writes it as a PDF file.
 */
public class PdfExporter {

    public PdfExporter(String fileName, String pdfName) {
        this.fileName = fileName;
        this.pdfName = pdfName;
    }

    /**
     * With askWhere, a save dialog starting at pdfName picks the file and the result is shown;
     * otherwise the PDF goes to pdfName as it is.
     */
    public void export(Map<String, ?> params, boolean askWhere) {
        File pdf = new File(pdfName);
        if (askWhere) {
            JFileChooser fc = new JFileChooser();
            // The absolute path makes the dialog open in pdfName's folder, with its name already
            // filled in.
            fc.setSelectedFile(pdf.getAbsoluteFile());
            // Cancelling the dialog writes nothing and shows no message.
            if (fc.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            pdf = fc.getSelectedFile();
        }
        try {
            // A fill or export failure is shown in a dialog, never thrown; without askWhere a
            // success shows nothing.
            JasperExportManager.exportReportToPdfFile(new PrintParameter().fill(fileName, params), pdf.getPath());
            if (askWhere) {
                JOptionPane.showMessageDialog(null, "PDF saved: " + pdf.getAbsolutePath());
            }
        } catch (JRException | SQLException ex) {
            JOptionPane.showMessageDialog(null, "PDF cannot be saved: " + ex.getMessage());
        }
    }

    String fileName;
    String pdfName;
}
