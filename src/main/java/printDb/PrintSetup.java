package printDb;

/**
 * One row of PRINT_SETUP: the layout file chosen for a kind of voucher (its print key).
 * The constants are the print keys.
 */
public class PrintSetup {

    /**
     * These are the PRINT_KEY values stored in PRINT_SETUP. Changing one string stops matching the
     * rows saved under it.
     */
    public static final String TAX_INVOICE = "invoice";
    public static final String PURCHASE_INVOICE = "purchase_inv";
    public static final String SALE_RETURN = "sale_return_inv";
    public static final String PURCHASE_RETURN = "purchase_return_inv";
    public static final String SALE_ORDER = "sale_order";
    public static final String PURCHASE_ORDER = "purchase_order";
    public static final String CHALLAN = "challan";
    public static final String PROFORMA = "proforma";

    public String getPrintKey() {
        return printKey;
    }

    public void setPrintKey(String printKey) {
        this.printKey = printKey;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Empty by default, so a key with no row gives an empty file name rather than null.
     */
    String printKey = "";
    String fileName = "";
}
