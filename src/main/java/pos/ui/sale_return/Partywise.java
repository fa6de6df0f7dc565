/*
 * Shows one ledger's sale returns between From and To, with its balance and six totals. The
 * controller from pos.hack.sale_return is given the table, the date and search fields and the
 * total fields. This frame loads the ledger's name and balance, resets the totals, queries the
 * SaleReturnMaster rows and passes them to loadTable. Starting with ID 0 shows the controller's
 * layer for picking a ledger; any other ID loads at once.
 */
package pos.ui.sale_return;

import accounts.ledger_master.Ledger_MasterLoader;

import app.db.query.DbObject;

import javax.swing.JLabel;
import javax.swing.JTextField;

import pos.hack.globalActions.LedgerDetail_Setter;
import pos.parts.common.VchTypeLedger_Search;
import pos.ui.common.ReportFrame;

import px.peasx.models.pos.SaleReturnMaster;

/**
 * The sale returns of one ledger between two dates, picked in the ledger search (F3), with the
 * ledger's balance and the totals. Its controller only keeps the ledger, so the rows are read
 * here and handed to it. Enter opens a sale return.
 */
public class Partywise extends ReportFrame {

    public Partywise() {
        this(0);
    }

    public Partywise(long ledgerId) {
        super("SALE RETURN | BY LEDGER A/c", true, "ID", "DATE", "INVOICE NO", "SALE INVOICE NO", "SALE INVOICE DATE",
                "BILLED AMOUNT", "DISC %", "DISC AMOUNT", "ADJUSTMENT", "CHARGED", "TAX AMOUNT", "GRAND TOTAL");
        hideSearch();
        addFilter(L_Ledger, new JLabel("   BALANCE"), L_LedgerBalance);
        L_Ledger.setText("LEDGER [F3]");
        L_Keys.setText("F3 = SELECT LEDGER   ENTER = OPEN");
        // The controller must exist before its setup calls and before loadLedger, which uses its
        // hideLayer and LoadDatewise.
        hack = new pos.hack.sale_return.Partywise(this);
        hack.setupTable(Tbl_Table);
        hack.setupUI(dt_from, dt_to, TF_Search, new VchTypeLedger_Search(this, "SALE RETURN"));
        hack.setUpUI(TF_GrandTotal, TF_Tax, TF_Charged, TF_Adjustment, TF_Discount, TF_Amount, L_Invoice);
        hack.addShortCuts();
        if (ledgerId == 0) {
            hack.showLayer();
        } else {
            loadLedger(ledgerId);
        }
    }

    @Override
    public void loadLedger(long ledgerId) {
        // Stored before load(), which binds this.ledgerId into the query.
        this.ledgerId = ledgerId;
        hack.hideLayer();
        L_Ledger.setText(new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId).getLedgerName());
        new LedgerDetail_Setter().setLedgerBalance(ledgerId, L_LedgerBalance);
        load();
        Tbl_Table.grabFocus();
    }

    @Override
    protected void load() {
        hack.LoadDatewise(ledgerId, dt_from, dt_to);
        // Resets all six totals and the invoice count to zero before the rows are handed to the
        // controller.
        for (JTextField tf : new JTextField[]{TF_GrandTotal, TF_Tax, TF_Charged, TF_Adjustment, TF_Discount, TF_Amount}) {
            tf.setText("0.00");
        }
        L_Invoice.setText("0");
        // Parameters bind in the query's order: ledger ID, then From, then To.
        hack.loadTable(new DbObject<>(SaleReturnMaster.class).setQuery(SaleReturnMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID)
                .bindParam(ledgerId).bindParam(from()).bindParam(to()).getAll());
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    pos.hack.sale_return.Partywise hack;
    /**
     * These fields are set when the instance is created, before the constructor body runs after
     * super, so they exist when setUpUI receives them.
     */
    JLabel L_LedgerBalance = new JLabel(), L_Invoice = total("INVOICE");
    JTextField TF_Amount = totalField("BILLED"), TF_Discount = totalField("DISCOUNT"), TF_Adjustment = totalField("ADJUSTMENT"),
            TF_Charged = totalField("CHARGED"), TF_Tax = totalField("TAX"), TF_GrandTotal = totalField("GRAND TOTAL");
}
