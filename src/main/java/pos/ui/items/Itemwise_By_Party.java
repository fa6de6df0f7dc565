/*
 * Shows every voucher line for one item, one party and one voucher group dated in a range, with a
 * summed quantity and total. The constructor stores the keys, sets the date pickers to the range
 * and loads. VIEW, F5 and changed dates reload through from() and to(), which read the pickers.
 * Enter opens the line's voucher in a Sale window by its master id.
 */
package pos.ui.items;

import app.db.query.DbObject;

import java.math.BigDecimal;
import java.util.Map;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

import printPreview.Print_JTable;

import px.peasx.models.pos.InvVoucher;
import px.peasx.posdb.query.Q_Items;
import px.peasx.v20.pos.entr.ui.Sale;

import uiAction.win.WindowOpener;

/**
 * Every line of one item on the vouchers of one party in a date range. Enter opens the voucher.
 */
public class Itemwise_By_Party extends ReportFrame {

    public Itemwise_By_Party(long itemId, long ledgerId, String vchGroup, long from, long to, String itemName) {
        super("<html>" + vchGroup + " | <font color='red'>" + itemName + "</font></html>", true,
                "ID", "DATE", "VCH NO", "QUANTITY", "PRICE", "BILLED AMOUNT", "DISCOUNT", "TAX AMOUNT", "TOTAL AMOUNT");
        this.itemId = itemId;
        // Sets the ledgerId field inherited from ReportFrame, which load() binds as the party.
        this.ledgerId = ledgerId;
        this.vchGroup = vchGroup;
        this.itemName = itemName;
        dt_from.setDateInMillis(from);
        dt_to.setDateInMillis(to);
        L_Quantity = total("QUANTITY");
        L_Total = total("TOTAL");
        L_Keys.setText("ENTER = VIEW INVOICE");
        // Right-aligns QUANTITY onward and hides the master-id column that Enter reads.
        style(3, 0);
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        int qnty = 0;
        BigDecimal total = BigDecimal.ZERO;
        // Parameters bind in this order: item id, party, voucher group, from, to; this order must
        // match the placeholders of the query.
        for (InvVoucher v : new DbObject<>(InvVoucher.class).setQuery(Q_Items.LOAD_BY_ITEM_ID_LEDGER_ID_VCH_GROUP_DATE)
                .bindParam(itemId).bindParam(ledgerId).bindParam(vchGroup).bindParam(from()).bindParam(to()).getAll()) {
            // Quantities are summed as whole numbers, and each total is rounded as it is shown
            // before it is added.
            qnty += v.getQntyBilledd();
            total = total.add(new BigDecimal(df.format(v.getTotalAmount())));
            model.addRow(new Object[]{v.getMasterId(), ds.LongToStrDate(v.getLongdate()), v.getVchNo(),
                v.getQntyBilledd() + " " + v.getUnit(), df.format(v.getPrice()), df.format(v.getBilledAmount()),
                df.format(v.getDiscAmount()), df.format(v.getTaxAmount()), df.format(v.getTotalAmount())});
        }
        L_Quantity.setText("" + qnty);
        L_Total.setText(df.format(total));
    }

    @Override
    protected void onEnter(int row) {
        openDown(new Sale(Long.parseLong(Tbl_Table.getValueAt(row, 0).toString())));
    }

    // the report and its window take the title without the HTML of the heading
    @Override
    protected void Print() {
        // Passes the shown table as it is, not the base class's copy laid onto the list report's
        // column places.
        new WindowOpener(this).OpenDown(new Print_JTable(vchGroup + " | " + itemName, report, printMap(), Tbl_Table));
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        hm.put("PAGE_TITTLE", vchGroup + " | " + itemName);
        // The key is used as spelled; the report gets the summed total exactly as the label shows
        // it.
        hm.put("TOTAl_AMOUNT", L_Total.getText());
        return hm;
    }

    long itemId, ledgerId;
    String vchGroup, itemName;
    JLabel L_Quantity, L_Total;
}
