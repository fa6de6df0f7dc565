/*
 * Lists the stored e-way bills dated in the From–To range, with a bill count and an invoice-value
 * total. load() refills the table and the totals from storage. fromSales() creates the missing
 * bills from the range's sales, then reloads. A model listener saves any edit to the e-way bill
 * number column, and Delete removes the selected bill by its id, then reloads. The loading flag,
 * shared by load() and that listener, marks when code is rewriting the rows.
 */
package pos.ui.ewaybill;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import px.peasx.models.pos.EwayBills;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.ewaybill.EwayBillLoader;
import px.peasx.posdb.ewaybill.EwayBillSave;
import px.peasx.posdb.sale.Sale_ListLoader;

import uiAction.table.TableKeysAction;
import uiAction.win.WinKeysAction;

/**
 * The e-way bills of a date range. F2 makes one for each sale of the range that has none (keyed
 * by the sale's id); the e-way bill number is typed into its cell; Delete drops a bill.
 */
public class EwayBillDatewise extends ReportFrame {

    public EwayBillDatewise() {
        super("EWAY BILL | DATEWISE", true, "ID", "DATE", "DOC NO", "CONSIGNEE", "GSTIN", "EWAY BILL NO",
                "TAXABLE", "CGST", "SGST", "IGST", "INVOICE VALUE");
        // Right-aligns TAXABLE through INVOICE VALUE (columns 6 to 10) and hides the id column,
        // which the Delete action and the edit listener still read.
        style(6, 0);
        L_Bills = total("BILLS");
        L_Value = total("INVOICE VALUE");
        JButton fromSales = new JButton("FROM SALES [F2]");
        fromSales.addActionListener(e -> fromSales());
        addFilter(fromSales);
        L_Keys.setText("F2 = FROM SALES    DELETE = REMOVE    F3 = SEARCH");
        defaultKeys();
        new WinKeysAction(this).runOnKey(KeyEvent.VK_F2, "F2", this::fromSales);
        new TableKeysAction(Tbl_Table).setDELETE(() -> {
            if (Tbl_Table.getSelectedRow() >= 0) {
                new EwayBillSave().delete(id(Tbl_Table.getSelectedRow()));
                load();
            }
        });
        model.addTableModelListener(e -> {
            // Only an edit of the number cell on a real row is saved; rows that load() clears or
            // adds are skipped by the loading flag.
            if (e.getColumn() == EWAY_NO && e.getFirstRow() >= 0 && !loading) {
                // The bill is reloaded by the row's id, and only its number is changed before
                // saving.
                EwayBills bill = new EwayBillLoader().byId(Long.parseLong(model.getValueAt(e.getFirstRow(), 0).toString())).get();
                bill.setEwayBillNo(model.getValueAt(e.getFirstRow(), EWAY_NO).toString());
                new EwayBillSave(bill).save();
            }
        });
        load();
    }

    @Override
    protected boolean editable(int col) {
        return col == EWAY_NO;
    }

    @Override
    protected void load() {
        loading = true;
        clearRows();
        BigDecimal value = BigDecimal.ZERO;
        for (EwayBills b : new EwayBillLoader().byDate(from(), to()).getList()) {
            // Each invoice value is rounded as it is shown before it is added, so the total
            // matches the sum of the displayed column.
            value = value.add(new BigDecimal(df.format(b.getInvoiceValue())));
            model.addRow(new Object[]{b.getId(), ds.LongToStrDate(b.getLongDate()), b.getDocNo(), b.getToTraderName(),
                b.getToGSTN(), b.getEwayBillNo(), df.format(b.getTaxableValue()), df.format(b.getCgst()),
                df.format(b.getSgst()), df.format(b.getIgst()), df.format(b.getInvoiceValue())});
        }
        L_Bills.setText("" + model.getRowCount());
        L_Value.setText(df.format(value));
        loading = false;
    }

    /**
     * Saves an e-way bill for each sale of the range that has none yet: consignor the company,
     * consignee the party, the sale's taxable value, its tax as IGST when inter-state, else as
     * CGST and SGST halves, and its grand total.
     */
    void fromSales() {
        Company_Model company = CompanyData.getCompany();
        for (InvVoucherMaster m : new Sale_ListLoader().byDate(from(), to()).get()) {
            // A bill's id is its sale's id, so a loaded bill whose id matches the sale means one
            // already exists and the sale is skipped; running F2 again adds no duplicates.
            if (new EwayBillLoader().byId(m.getId()).get().getId() == m.getId()) {
                continue;
            }
            EwayBills b = new EwayBills();
            b.setId(m.getId());
            b.setLongDate(m.getLongDate());
            b.setDocNo(m.getVoucherNo());
            b.setDocDate(ds.LongToStrDate(m.getLongDate()));
            b.setSupplyType("O");
            b.setSubSupplyType(1);
            b.setDocType("INV");
            b.setFromTraderName(company.getCompanyName());
            b.setFromGSTN(company.getGstn());
            b.setFromAddr1(company.getAddress());
            b.setToTraderName(m.getLedgerName());
            b.setToGSTN(m.getGstn());
            b.setTaxableValue(m.getItemTotal());
            // Example: a tax of 18.00 on an intra-state sale gives CGST 9.00, SGST 9.00 and IGST
            // 0; with IsInterstate "Y" it gives IGST 18.00 and both halves 0.
            boolean inter = "Y".equals(m.getIsInterstate());
            b.setCgst(inter ? 0 : m.getTaxAmount() / 2);
            b.setSgst(inter ? 0 : m.getTaxAmount() / 2);
            b.setIgst(inter ? m.getTaxAmount() : 0);
            b.setInvoiceValue(m.getGrandTotal());
            new EwayBillSave(b).save();
        }
        load();
    }

    long id(int row) {
        return Long.parseLong(Tbl_Table.getValueAt(row, 0).toString());
    }

    /**
     * Model index of the EWAY BILL NO column, the only editable cell.
     */
    static final int EWAY_NO = 5;
    boolean loading;
    JLabel L_Bills, L_Value;
}
