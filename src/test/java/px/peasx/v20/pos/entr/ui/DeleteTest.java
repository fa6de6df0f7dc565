/*
 * Enters a sale of two items and waits for stock and balance to show it, then deletes it through
 * the Delete screen and polls until stock, master and balance are back.
 */
package px.peasx.v20.pos.entr.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.pos.entr.ui.EntryKit.await;

import accounts.db.ledger.loader.LedgerBalance;
import accounts.models.Ledgers;

import org.junit.jupiter.api.Test;

import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;

/**
 * Deleting a saved sale gives its stock back, zeroes the party's balance and takes it off the
 * lists.
 */
class DeleteTest {

    @Test
    void deletedSaleGivesBackItsStock() {
        EntryKit.ready();
        long a = EntryKit.item("DEL-A", 100, 18, 10), b = EntryKit.item("DEL-B", 50, 5, 10);
        Ledgers party = EntryKit.party("DEL PARTY", true, "");
        long id = EntryKit.enter(new Sale(), party, "DEL-A", 2, "DEL-B", 3);
        // Stock of 10 less the 2 and 3 sold, and 394 is the sale's rounded total.
        await(() -> EntryKit.stock(a) == 8 && EntryKit.stock(b) == 7
                && new LedgerBalance().getBalance(party.getId()) == 394);

        Delete d = new Delete(id);
        d.btnDelete.doClick();
        await(() -> EntryKit.stock(a) == 10 && EntryKit.stock(b) == 10);
        // The loader hands back a master with id 0 once its row is gone.
        await(() -> new Vch_Master_Loader().loadById(id).getId() == 0);
        await(() -> new LedgerBalance().getBalance(party.getId()) == 0);
        assertEquals(false, new Delete(id).btnDelete.isEnabled());
    }
}
