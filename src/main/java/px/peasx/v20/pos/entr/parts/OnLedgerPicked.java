/*
 * Callback that receives a picked ledger for processing.
 */
package px.peasx.v20.pos.entr.parts;

import accounts.models.Ledgers;

public interface OnLedgerPicked {
    void process(Ledgers ledger);
}
