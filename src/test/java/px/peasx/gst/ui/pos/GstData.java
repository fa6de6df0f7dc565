package px.peasx.gst.ui.pos;

import accounts.db.ledger.save.LedgerCreate;
import accounts.models.Ledgers;

import app.db.query.DbUpdater;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.inv_voucher.InvVoucher_Save;

import testsupport.TestDb;

/**
 * Vouchers for the GST screens, on a day no other test uses, saved as the entry kit saves them
 * (master, config, lines). For each of SALE, SALE RETURN, PURCHASE and PURCHASE RETURN: an
 * intra-state voucher to a party without GSTIN (HSN 1001: 2 x 500, 18 % = 180, CGST 90 + SGST 90)
 * and an inter-state one to a party with a GSTIN (HSN 1001: 1 x 500 at 18 % = 90 IGST; HSN 2002:
 * 4 x 50 at 5 % = 10 IGST). Each register so shows 3 rows: taxable 1700, IGST 100, CGST 90,
 * SGST 90, total tax 280 (the registers sum the whole GST of every row), 2 inter- and 1 intra-state.
 */
public class GstData {

    public static final long DAY = LocalDateTime.of(2011, 11, 11, 11, 0).atZone(ZoneId.systemDefault()).toInstant()
            .toEpochMilli();
    public static final String GSTIN = "29ABCDE1234F1Z5";
    public static String INTER_SALE_NO;
    static boolean ready;

    public static synchronized void ensure() {
        TestDb.use();
        if (ready) {
            return;
        }
        String tag = "" + System.nanoTime();
        long local = party("GST LOCAL " + tag, "WEST BENGAL", "");
        long outside = party("GST OUTSIDE " + tag, "KARNATAKA", GSTIN);
        for (String group : new String[]{"SALE", "SALE RETURN", "PURCHASE", "PURCHASE RETURN"}) {
            voucher(group, local, "N", new double[]{2, 500, 18, 1001});
            InvVoucherMaster m = voucher(group, outside, "Y", new double[]{1, 500, 18, 1001},
                    new double[]{4, 50, 5, 2002});
            if (group.equals("SALE")) {
                INTER_SALE_NO = m.getVoucherNo();
            }
        }
        ready = true;
    }

    public static long party(String name, String state, String gstin) {
        Ledgers l = new Ledgers();
        l.setLedgerName(name);
        l.setParentGroupId(7);
        l.setChildGroupId(26);
        l.setNature("ASSETS");
        l.setAddress("MAIN ROAD");
        l.setState(state);
        l.setGstn(gstin);
        return new LedgerCreate(l).create();
    }

    /**
     * A voucher of lines {quantity, price, tax %, HSN}.
     */
    public static InvVoucherMaster voucher(String group, long ledgerId, String interstate, double[]... lines) {
        double taxable = 0, tax = 0;
        for (double[] line : lines) {
            taxable += line[0] * line[1];
            tax += line[0] * line[1] * line[2] / 100;
        }
        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup(group);
        m.setVchType(group);
        m.setVoucherNo("GST/" + System.nanoTime());
        m.setLongDate(DAY);
        m.setLedgerId(ledgerId);
        m.setIsInterstate(interstate);
        m.setItemTotal(taxable);
        m.setTaxAmount(tax);
        m.setGrandTotal(taxable + tax);
        m.setIsActive("YES");
        new Save_VchMaster(m).create();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();
        for (double[] line : lines) {
            InvVoucher v = new InvVoucher();
            v.setMasterId(m.getId());
            v.setLongdate(DAY);
            v.setVchNo(m.getVoucherNo());
            v.setVchType(group);
            v.setLedgerId(ledgerId);
            v.setHsnCode("" + (int) line[3]);
            v.setUnit("NOS");
            v.setPrice(line[1]);
            v.setQntyBilledd((int) line[0]);
            v.setQntyShipped((int) line[0]);
            v.setBilledAmount(line[0] * line[1]);
            v.setAmountAfterDiscount(line[0] * line[1]);
            v.setTaxPercentage(line[2]);
            v.setTaxAmount(line[0] * line[1] * line[2] / 100);
            v.setTotalAmount(line[0] * line[1] * (100 + line[2]) / 100);
            new InvVoucher_Save().Insert(v);
        }
        return m;
    }

    /**
     * Waits up to five seconds for ok (the screens load on worker threads).
     */
    public static void waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 400 && !ok.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Sets the screen's date range (its first two date pickers) to DAY.
     */
    public static void onDay(Container c) {
        for (JXDatePicker dp : find(c, JXDatePicker.class, new ArrayList<>())) {
            dp.setDateInMillis(DAY);
        }
    }

    public static JTable table(Container c) {
        return find(c, JTable.class, new ArrayList<>()).get(0);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> find(Container c, Class<T> type, List<T> found) {
        for (Component comp : c.getComponents()) {
            if (type.isInstance(comp)) {
                found.add((T) comp);
            } else if (comp instanceof Container) {
                find((Container) comp, type, found);
            }
        }
        return found;
    }

    /**
     * The screen's headings of columns 1 to last, and the heading row of an exported .xls.
     */
    public static List<String> headings(JTable t, int last) {
        List<String> found = new ArrayList<>();
        for (int col = 1; col <= last; col++) {
            found.add(t.getModel().getColumnName(col));
        }
        return found;
    }

    public static List<String> headings(File xls) throws IOException {
        List<String> found = new ArrayList<>();
        try (FileInputStream in = new FileInputStream(xls); HSSFWorkbook book = new HSSFWorkbook(in)) {
            for (Cell cell : book.getSheetAt(0).getRow(0)) {
                found.add(cell.getStringCellValue());
            }
        }
        return found;
    }

    /**
     * A count label a load has written ("0.00" until then).
     */
    public static boolean loaded(JLabel count) {
        return !count.getText().equals("0.00");
    }
}
