package pos.hack.globalActions;

import accounts.db.ledger.loader.LedgerBalance;

import java.text.DecimalFormat;

import javax.swing.JLabel;

/**
 * Shows ledger figures on a screen.
 */
public class LedgerDetail_Setter {

    /**
     * Writes the ledger's balance into the label, e.g. "1250.00 Dr" or "300.00 Cr".
     */
    public void setLedgerBalance(long ledgerId, JLabel label) {
        double balance = new LedgerBalance().getBalance(ledgerId);
        // Only a negative balance shows Cr, with its sign dropped by Math.abs; zero shows as "0.00
        // Dr".
        label.setText(new DecimalFormat("0.00").format(Math.abs(balance)) + (balance < 0 ? " Cr" : " Dr"));
    }
}
