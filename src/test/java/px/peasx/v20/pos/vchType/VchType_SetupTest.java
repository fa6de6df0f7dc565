/*
 * Drives the voucher type setup screen for the default SALE type. It changes the party or the
 * prefix, saves through the screen, and reads the type back through InvVchTypes. Each test then
 * restores the changed fields with VchType__Save and reloads all types, so the later tests see the
 * type as it was.
 */
package px.peasx.v20.pos.vchType;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static pos.ui.common.SaleFixture.*;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.invchType.InvVchTypes;
import px.peasx.posdb.invchType.VchType__Save;

import styles.ComboBoxItem;

/**
 * The sale voucher type is shown with its ledgers, and saving keeps the ledgers selected
 * in the boxes and the new print name.
 */
class VchType_SetupTest {

    @Test
    void savesTheVoucherTypeWithItsLedgers() throws Exception {
        ensure();
        InvVoucherType type = InvVchTypes.getDefaultVoucher("SALE");
        String name = type.getVoucherName(), printName = type.getPrintName();
        long party = type.getPartyLedger(), ledger = type.getLedgerId(), roundOff = type.getRoundOffLedger();
        VchType_Setup screen = new VchType_Setup("SALE");
        // The screen fills its name box and group field after the constructor returns, so the test
        // waits for both before it reads or edits them.
        waitFor(() -> screen.CB_VchName.getItemCount() > 0 && screen.TF_VchGroup.getText().equals("SALE"));
        assertEquals(name, screen.CB_VchName.getSelectedItem());

        // Every edit and the save run on the event dispatch thread, and invokeAndWait returns only
        // after save has finished.
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < screen.CB_Party.getItemCount(); i++) {
                // The party box holds ComboBoxItem entries, so PARTY_B is picked by its id and not
                // by its label.
                if (((ComboBoxItem) screen.CB_Party.getItemAt(i)).getId() == PARTY_B) {
                    screen.CB_Party.setSelectedIndex(i);
                }
            }
            screen.TF_PrintName.setText("tax invoice");
            screen.save();
        });
        InvVoucherType after = InvVchTypes.getByName(name);
        // The print name comes back in upper case: "tax invoice" is saved as "TAX INVOICE".
        assertEquals("TAX INVOICE", after.getPrintName());
        assertEquals(PARTY_B, after.getPartyLedger());
        // Only the party was changed on screen, so the sales ledger and the round-off ledger must
        // still hold their old ids.
        assertEquals(ledger, after.getLedgerId());
        assertEquals(roundOff, after.getRoundOffLedger());

        after.setPrintName(printName);
        after.setPartyLedger(party);
        new VchType__Save().Update(after);
        // Reloads the types so the cache matches the restored row.
        InvVchTypes.loadAll();
    }

    @Test
    void savingOnlyANewPrefixKeepsEveryLedger() throws Exception {
        ensure();
        InvVoucherType type = InvVchTypes.getDefaultVoucher("SALE");
        String name = type.getVoucherName(), prefix = type.getVoucherPrefix();
        long[] ledgers = ledgers(type);
        VchType_Setup screen = new VchType_Setup("SALE");
        waitFor(() -> screen.CB_VchName.getItemCount() > 0 && screen.TF_VchGroup.getText().equals("SALE"));

        SwingUtilities.invokeAndWait(() -> {
            screen.TF_VchPrefix.setText("NEW/");
            // The voucher type the screen holds must already carry the same ten ledgers before
            // saving, so a save that changes only the prefix has nothing else to alter.
            assertArrayEquals(ledgers, ledgers(screen.util.getVType()));
            // doClick goes through the button's own listener, not a direct call to save.
            screen.BtnSave.doClick();
        });
        InvVoucherType after = InvVchTypes.getByName(name);
        assertEquals("NEW/", after.getVoucherPrefix());
        assertArrayEquals(ledgers, ledgers(after));

        after.setVoucherPrefix(prefix);
        new VchType__Save().Update(after);
        InvVchTypes.loadAll();
    }

    /**
     * Ten ledger ids in a fixed order, so that assertArrayEquals compares each ledger with the
     * same ledger.
     */
    static long[] ledgers(InvVoucherType t) {
        return new long[] {t.getPartyLedger(), t.getLedgerId(), t.getTaxLedgerId(), t.getIgstLedgerId(), t.getCgstLedgerId(),
            t.getSgstLedgerId(), t.getCessLedgerId(), t.getExtraChargeLedgerId(), t.getAdjustmentLedgerId(), t.getRoundOffLedger()};
    }
}
