package px.peasx.posdb.posLedger;

import accounts.db.acRef.sav.AcRef_New;
import accounts.models.AcRef;

import px.peasx.models.pos.InvVoucherMaster;

/**
 * Saves the account reference of an inventory voucher.
 */
public class POS_AcRef {

    InvVoucherMaster master;

    public POS_AcRef(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * Saves a new reference for the voucher's party ledger.
     *
     * @param debitToParty [true] indicates reference having Debit mutual value
     * [false] indicates reference having Credit mutual value
     */
    public void saveRef(boolean debitToParty) {
        System.out.println("Saving account ref.");

        // A new top-level reference is built with parent id zero, pointing back at the voucher
        // row's GRAND_TOTAL column.
        AcRef party = new AcRef();
        party.setParentId(0l);
        party.setLedgerId(master.getLedgerId());
        party.setRefType("NEW_REF");
        party.setTableName("INV_VOUCHER_MASTER");
        party.setTableRowId(master.getId());
        party.setColumnName("GRAND_TOTAL");
        party.setVchDate(master.getLongDate());
        party.setVchCrTerm(master.getCreditTerm());
        party.setVchDueDate(master.getDueDate());
        party.setVchType(master.getVchType());
        party.setVchNo(master.getVoucherNo());

        // Stored as "Y" or "N" rather than a boolean, so readers of the reference must compare
        // against these exact strings.
        party.setIsDebit(debitToParty ? "Y" : "N");
        party.setVchAmount(master.getGrandTotal());

        // Each call saves a new reference; nothing here checks for an existing one, so calling
        // twice for one voucher gives two.
        new AcRef_New().save(party);

    }

}
