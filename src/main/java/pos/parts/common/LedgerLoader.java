package pos.parts.common;

/**
 * A screen that takes the ledger picked in a ledger search (VchTypeLedger_Search).
 */
public interface LedgerLoader {

    /**
     * Gets the id read from the hidden first column of the picked row.
     */
    void loadLedger(long ledgerId);
}
