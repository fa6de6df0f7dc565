/*
 * Prints or exports one voucher through a compiled report layout, which is chosen by a document
 * type key. Each document method stores its key in the shared fileType field and then either
 * previews or prints silently. Both paths get the layout from the default print setup for that key
 * and fill it with a parameter map built from the current master's id. savePDF takes its key from
 * the voucher group instead.
 */
package px.peasx.v20.pos.entr.utils;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

import print.PrintParameter;

import printDb.PrintSetup;
import printDb.PrintSetup_Loader;

import reports.gen.PdfExporter;

import uiAction.win.WinKeys;

public class POS_Print {

    public POS_Print(JInternalFrame frame, POS_Components posComponent) {
        this.frame = frame;
        this.posComponent = posComponent;
    }

    /**
     * The argument goes into fileType at once, but the action reads the field only when Ctrl+P is
     * pressed. A later call to Sale, Purchase or any other document method therefore changes what
     * the shortcut prints.
     */
    public void printWithShortcut(String FileType) {
        fileType = FileType;
        new WinKeys(frame)
                .setKey(KeyEvent.VK_P, InputEvent.CTRL_DOWN_MASK, "CTRL_P")
                .setAction(
                        new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        printSilent();
                    }
                }
                );

    }

    /**
     * Every document method follows the same order: set the key first, because getFileName reads
     * fileType, then branch on showPreview.
     */
    public void Sale(boolean showPreview) {
        fileType = TAX_INVOICE;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }

    }

    public void SaleOrder(boolean showPreview) {
        fileType = SALE_ORDER;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Purchase(boolean showPreview) {
        fileType = PURCHASE_INVOICE;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }

    }

    public void Purchase_Estimate(boolean showPreview) {
        fileType = PURCHASE_ESTIMATE;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void PurchaseOrder(boolean showPreview) {
        fileType = PURCHASE_ORDER;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void PurchaseReturn(boolean showPreview) {
        fileType = PURCHASE_RETURN;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void SaleReturn(boolean showPreview) {
        fileType = SALE_RETURN;
        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Challan(boolean showPreview) {
        fileType = CHALLAN;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }

    }

    public void GRNote(boolean showPreview) {
        fileType = GR_NOTE;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }

    }

    public void Proforma(boolean showPreview) {

        fileType = PROFORMA;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Quotation(boolean showPreview) {

        fileType = QUOTATION;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void Consumption(boolean showPreview) {

        fileType = CONSUMPTION;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    /**
     * This sets PRODUCTION, so production vouchers use the production default
     * layout.
     */
    public void Production(boolean showPreview) {

        fileType = PRODUCTION;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void DebitVch(boolean showPreview) {
        fileType = DEBIT_VCH;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    public void CreditVch(boolean showPreview) {
        fileType = CREDIT_VCH;

        if (showPreview) {
            printWithPreview();
        } else {
            printSilent();
        }
    }

    /**
     * Writes document.pdf using the layout for the master's voucher group. Only the SALE, PURCHASE
     * and PURCHASE ORDER groups set a key. Any other group keeps the previous fileType, which is
     * the empty string if nothing was printed before.
     */
    public void savePDF() {
        // This must run before getFileName, which reads the key it sets.
        setFileType();
        PdfExporter exporter = new PdfExporter(getFileName(), "document.pdf");
        exporter.export(getMap(), true);
    }

    /**
     * Arguments are evaluated left to right, so the layout lookup runs before the map is loaded.
     */
    private void printWithPreview() {
        PrintParameter pp = new PrintParameter();
        pp.printPreview(getFileName(), getMap());
    }

    private void printSilent() {
        PrintParameter pp = new PrintParameter();
        pp.printSilent(getFileName(), getMap());
    }

    /**
     * Looks up the default setup for the current key on every call and prefixes the info/print/
     * folder. The extension is added only when the stored name lacks it: "bill" becomes
     * "info/print/bill.jasper", and "bill.jasper" stays "info/print/bill.jasper".
     */
    private String getFileName() {
        String fileName = "";

        PrintSetup setup = new PrintSetup_Loader().LoadDefaultPrint(fileType);

        if (setup.getFileName().isEmpty()) {
            // A null parent shows the message without tying it to the internal frame.
            JOptionPane.showMessageDialog(null, "No default print format found");
        } else {
            fileName = setup.getFileName();
        }
        return fileName.contains(".jasper") ? filePath + fileName : filePath + fileName + ".jasper";
    }

    /**
     * Rebuilds the map from the master id on every call, so values are reloaded at print time
     * rather than cached.
     */
    private Map getMap() {
        return new POS_PrintMap(posComponent.getMaster().getId()).getMap();
    }

    private void setFileType() {
        // Matches exact strings, including case and spaces; "Purchase Order" or "PURCHASE_ORDER"
        // matches no case.
        switch (posComponent.getMaster().getVchGroup()) {
            case "SALE":
                fileType = TAX_INVOICE;
                break;
            case "PURCHASE":
                fileType = PURCHASE_INVOICE;
                break;
            case "PURCHASE ORDER":
                fileType = PURCHASE_ORDER;
                break;
        }
    }

    /**
     * Keys passed to LoadDefaultPrint to pick each document type's default layout. The document
     * methods store one of them in fileType.
     */
    public static String TAX_INVOICE = "invoice";
    public static String PURCHASE_INVOICE = "purchase_inv";
    public static String SALE_RETURN = "sale_return_inv";
    public static String PURCHASE_RETURN = "purchase_return_inv";
    public static String SALE_ORDER = "sale_order";
    public static String PURCHASE_ORDER = "purchase_order";
    public static String CHALLAN = "challan";
    public static String GR_NOTE = "gr_note";
    public static String PROFORMA = "proforma";
    public static String QUOTATION = "quotation";
    public static String CONSUMPTION = "consumption";
    public static String PRODUCTION = "production";
    public static String PURCHASE_ESTIMATE = "purchase_estimate";
    public static String DEBIT_VCH = "debit_vch";
    public static String CREDIT_VCH = "credit_vch";

    POS_Components posComponent;
    JInternalFrame frame;
    String app_dir = System.getProperty("user.dir");
    /**
     * Relative folder placed in front of every layout file name.
     */
    String filePath = "info/print/";
    /**
     * Stays empty until a document method, printWithShortcut, or savePDF with a matched group sets
     * it.
     */
    String fileType = "";
    PrintSetup_Loader setupLoader = new PrintSetup_Loader();
}
