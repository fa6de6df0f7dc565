package px.peasx.v20.pos.entr.utils;

import java.text.DecimalFormat;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

import uistyle.table.style.TableStyle;

/**
 * The item table and the total labels of one entry frame. The v20 twin of pos.hack.common.POS_UI:
 * it takes the v20 POS_Items. Rows are: sl no, code, name, price, quantity, unit, disc %, tax %,
 * billed amount (the columns of Tbl_VchItems).
 */
public class POS_UI {

    InvVoucherMaster master;
    JInternalFrame frame;
    JTable itemTable;
    DefaultTableModel model;
    DecimalFormat df = new DecimalFormat("0.00");

    public POS_UI(JInternalFrame frame) {
        this.frame = frame;
    }

    public void setupTable(JTable table) {
        this.itemTable = table;
        model = (DefaultTableModel) itemTable.getModel();
        TableStyle ts = new TableStyle(itemTable);
        ts.changeHeader();
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);
        ts.ClearRows();
    }

    public void AddToTable(InvVoucher item) {
        model.addRow(row(itemTable.getRowCount() + 1, item));
        itemTable.scrollRectToVisible(itemTable.getCellRect(itemTable.getRowCount() - 1, 0, true));
    }

    /**
     * Rebuilds the whole table from the item list, so table rows and list indexes stay aligned.
     */
    public void updateTable(POS_Items posItem) {
        model.setRowCount(0);
        int slNo = 0;
        for (InvVoucher item : posItem.getItemList()) {
            model.addRow(row(++slNo, item));
        }
    }

    private Object[] row(int slNo, InvVoucher item) {
        return new Object[]{slNo, item.getItemCode(), item.getItemName(), df.format(item.getPrice()),
            item.getQntyBilledd(), item.getUnit(), df.format(item.getDiscPercentage()),
            df.format(item.getTaxPercentage()), df.format(item.getBilledAmount())};
    }

    public void showRowSelected(int row) {
        itemTable.setRowSelectionInterval(row, row);
        itemTable.scrollRectToVisible(itemTable.getCellRect(row, 0, true));
    }

    /**
     * The label setters below read this master, so it is set first.
     */
    public void setMaster(InvVoucherMaster mst) {
        this.master = mst;
    }

    public void setItemCount(JLabel l) {
        l.setText("" + itemTable.getRowCount());
    }

    public void setInvoiceNo(JLabel l) {
        l.setText(master.getVoucherNo());
    }

    public void setTotalBilled(JLabel l) {
        l.setText(df.format(master.getTotalAmountBilled()));
    }

    public void setItemTotal(JLabel l) {
        l.setText(df.format(master.getItemTotal()));
    }

    public void setDiscountAmount(JLabel l) {
        l.setText(df.format(master.getDiscountAmount()));
    }

    public void setTaxAmount(JLabel l) {
        l.setText(df.format(master.getTaxAmount()));
    }

    public void setChargedAmount(JLabel l) {
        l.setText(df.format(master.getChargedAmount()));
    }

    public void setAdjustment(JLabel l) {
        l.setText(df.format(master.getAdjustment()));
    }

    public void setRoundOff(JLabel l) {
        l.setText(df.format(master.getRoundOff()));
    }

    public void setGrandTotal(JLabel l) {
        l.setText(df.format(master.getGrandTotal()));
    }
}
