/*
 * A report window that lists one ledger's postings between the from and to dates, with the running
 * balance after each row. The constructor loads the ledger's view model, sets the title and
 * printable report, sets the dates to this year's bounds, and then calls load. load takes the sum
 * of everything before the start date as the opening balance and then walks the statement rows,
 * adding up debits and credits. printMap adds the ledger name, the address and the closing text
 * for printing.
 */
package accounts.v2.account.ledger.ui;

import accounts.db.acRef.load.Payable_Loader;
import accounts.db.query.Q_Account;
import accounts.ledger_master.Ledger_MasterLoader;
import accounts.models.Accounts;
import accounts.models.ViewModel_LedgerMaster;

import app.db.query.DbObject;
import app.utils.xtra.Duration;

import java.util.Map;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

/**
 * The postings of one ledger between two dates (this year at first) with the balance after each,
 * the opening balance brought from before the range and the closing balance.
 */
public class Ledger_Statement extends ReportFrame {

    public Ledger_Statement(long ledgerId) {
        super("LEDGER STATEMENT", true, "ID", "DATE", "VCH NO", "PARTICULARS", "VCH TYPE", "DEBIT", "CREDIT", "BALANCE");
        this.ledgerId = ledgerId;
        ledger = new Ledger_MasterLoader().LoadLedgerBy_Id(ledgerId);
        L_Title.setText("LEDGER STATEMENT | " + ledger.getLedgerName());
        report = "info/print/001_Party_Wise.jasper";
        style(5, 0);
        // Index 0 and index 1 are used as the start and end of the range, in milliseconds.
        long[] year = new Duration().getThisYear();
        dt_from.setDateInMillis(year[0]);
        dt_to.setDateInMillis(year[1]);
        L_Keys.setText("F3 = SEARCH   F5 = RELOAD");
        defaultKeys();
        load();
    }

    @Override
    protected void load() {
        clearRows();
        // The opening balance sums the ledger's debits and credits from time 0 up to the from
        // date; the three bound values are ledger, 0 and from, in that order.
        Accounts before = new DbObject<>(Accounts.class).setQuery(Q_Account.SELECT_LEDGER_TRANSACTION_SUM_WITH_DURATION)
                .bindParam(ledgerId).bindParam(0L).bindParam(from()).get();
        // Balance is debit minus credit, so a positive value means Dr. For example, debits of 500
        // and credits of 800 before the range give -300, which shows as the formatted 300 followed
        // by Cr.
        double balance = before.getDebit() - before.getCredit(), debit = 0, credit = 0;
        L_Opening.setText(drCr(balance));
        for (Accounts a : new Payable_Loader(ledgerId).loadStatement(from(), to())) {
            debit += a.getDebit();
            credit += a.getCredit();
            // The running balance carries on from the opening value, so each row shows the balance
            // after that posting, in the order loadStatement returns the rows.
            balance += a.getDebit() - a.getCredit();
            model.addRow(new Object[]{a.getId(), ds.LongToStrDate(a.getLongdate()), a.getVoucherNo(), a.getParticulars(),
                a.getVoucherType(), df.format(a.getDebit()), df.format(a.getCredit()), drCr(balance)});
        }
        // These totals cover only the rows in range; closing equals opening plus debit minus
        // credit.
        L_Debit.setText(df.format(debit));
        L_Credit.setText(df.format(credit));
        L_Closing.setText(drCr(balance));
    }

    /**
     * A balance of zero shows as Dr, because only a negative balance gets Cr.
     */
    private String drCr(double balance) {
        return df.format(Math.abs(balance)) + (balance < 0 ? " Cr" : " Dr");
    }

    @Override
    protected Map<String, String> printMap() {
        Map<String, String> hm = super.printMap();
        hm.put("LEDGER_NAME", ledger.getLedgerName());
        hm.put("LEDGER_ADDRESS", ledger.getAddress());
        // This key must match the report's parameter name exactly as it is written here.
        hm.put("TOTAl_AMOUNT", L_Closing.getText());
        return hm;
    }

    ViewModel_LedgerMaster ledger;
    /**
     * Instance initialisers run after the ReportFrame constructor and before this constructor's
     * body, so these labels exist by the time load is called at the end of that body.
     */
    JLabel L_Opening = total("OPENING"), L_Debit = total("DEBIT"), L_Credit = total("CREDIT"), L_Closing = total("CLOSING");
}
