/*
 * Searches party ledgers by the typed text through LedgerListLoader__POS, shows one row per match
 * and passes the chosen one to the callback. The list and the table rows share one order, so a row
 * index picks the ledger.
 */
package px.peasx.v20.pos.entr.parts;

import accounts.db.ledger.LedgerListLoader__POS;
import accounts.models.Ledgers;

import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

/**
 * Party search of an entry frame over VIEW_LEDGER_MASTER_SALE (name or phone); the chosen ledger
 * goes to OnLedgerPicked.
 */
public class Ledger__Picker extends Glass__Picker {

    OnLedgerPicked onPicked;
    ArrayList<Ledgers> list = new ArrayList<>();

    public Ledger__Picker(JInternalFrame frame, JTextField tf, OnLedgerPicked onPicked) {
        super(frame, tf, "LEDGER NAME", "ADDRESS", "PHONE NO", "GSTN");
        this.onPicked = onPicked;
    }

    @Override
    protected void load(String text) {
        ArrayList<Ledgers> found = new LedgerListLoader__POS().search(text);
        // A null search result becomes an empty list, so neither the loop nor onPick meets null.
        list = found == null ? new ArrayList<>() : found;
        for (Ledgers l : list) {
            model.addRow(new Object[]{l.getLedgerName(), l.getAddress(), l.getPhoneNo(), l.getGstn()});
        }
    }

    @Override
    protected void onPick(int row, boolean quick) {
        // The quick flag is ignored, so both kinds of pick reach process.
        onPicked.process(list.get(row));
    }
}
