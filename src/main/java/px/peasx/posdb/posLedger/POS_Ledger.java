/*
 * Routes a saved inventory voucher to the ledger updater for its kind and records the party's
 * account reference. updateLedger picks one private method, and each of those starts a new thread.
 * That thread first runs the kind's UpdateLedger, then POS_AcRef.saveRef with a debit flag chosen
 * per kind, and prints the elapsed milliseconds. The caller returns at once and learns nothing of
 * the outcome; if the updater throws, the thread ends and no reference is saved. getLedgerVchType
 * turns a voucher group name into the code updateLedger expects.
 */
package px.peasx.posdb.posLedger;

import accounts.db.account.sav.AcUpdater;
import accounts.models.Address_Book;

import px.peasx.models.pos.InvVoucherMaster;

/**
 *
 * Updates Ledger balance on Sale and Purchase Transctions
 *
 */
public class POS_Ledger {

    /**
     * Codes 0 to 6 are the values updateLedger dispatches on; 0 has no case and does nothing.
     */
    public static final int VCH_TYPE__NOT_APPLICABLE = 0;
    public static final int VCH_TYPE__SALE = 1;
    public static final int VCH_TYPE__PURCHASE = 2;
    public static final int VCH_TYPE__SALE_RETURN = 3;
    public static final int VCH_TYPE__PURCHASE_RETURN = 4;
    public static final int VCH_TYPE__CRNOTE = 5;
    public static final int VCH_TYPE__DRNOTE = 6;

    public static final int VCH_TYPE__VCH_SALE = 1001;
    public static final int VCH_TYPE__VCH_PURCHASE = 1002;

    public static final int VCH_TYPE__VCH_DEBIT_NOTE = 100;
    public static final int VCH_TYPE__VCH_CREDIT_NOTE = 101;

    /**
     * Each worker thread reads this same object after updateLedger has returned, so later changes
     * to it can reach the update.
     */
    InvVoucherMaster vchMaster;
    Address_Book aBook;

    public POS_Ledger(InvVoucherMaster mst) {
        this.vchMaster = mst;
    }

    public void updateLedger(int vchtype) {
        // Any code without a case, including VCH_TYPE__NOT_APPLICABLE, is ignored silently.
        switch (vchtype) {
            case VCH_TYPE__SALE:
                Update_OnSale();
                break;
            case VCH_TYPE__PURCHASE:
                Update_OnPurchase();
                break;
            case VCH_TYPE__SALE_RETURN:
                Update_OnSaleReturn();
                break;
            case VCH_TYPE__PURCHASE_RETURN:
                Update_OnPurchaseReturn();
                break;
            case VCH_TYPE__CRNOTE:
                Update_OnCrNote();
                break;
            case VCH_TYPE__DRNOTE:
                Update_OnDrNote();
                break;
        }
    }

    /**
     * Updates ledger on SaleBill save
     */
    private synchronized void Update_OnSale() {
        // synchronized covers only creating and starting this thread; the ledger work runs after
        // the method returns and is not serialized with other updates.
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                long start = System.currentTimeMillis();
                new Update_Sale(vchMaster).UpdateLedger();
                // Runs only after UpdateLedger returns normally; a sale marks the party reference
                // as debit ("Y").
                new POS_AcRef(vchMaster).saveRef(true);
                long end = System.currentTimeMillis();
                System.out.println("Time taken in ledger update: " + (end - start));
            }
        });
        t.setName("Thread: LedgerUpdater");
        t.start();
    }

    /**
     * Updates ledger on PurchaseBill save
     */
    private synchronized void Update_OnPurchase() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                long start = System.currentTimeMillis();
                new Update_Purchase(vchMaster).UpdateLedger();
                // A purchase records the party reference as credit ("N").
                new POS_AcRef(vchMaster).saveRef(false);
                long end = System.currentTimeMillis();
                System.out.println("Time taken in ledger update: " + (end - start));
            }
        }).start();
    }

    private void Update_OnSaleReturn() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                long start = System.currentTimeMillis();
                new Update_SaleR(vchMaster).UpdateLedger();
                // A sale return is credit to the party, the reverse of a sale.
                new POS_AcRef(vchMaster).saveRef(false);
                long end = System.currentTimeMillis();
                System.out.println("Time taken in ledger update: " + (end - start));
            }
        }).start();
    }

    private void Update_OnPurchaseReturn() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                long start = System.currentTimeMillis();
                new Update_PurchaseR(vchMaster).UpdateLedger();
                // A purchase return is debit to the party, the reverse of a purchase.
                new POS_AcRef(vchMaster).saveRef(true);
                long end = System.currentTimeMillis();
                System.out.println("Time taken in ledger update: " + (end - start));
            }
        }).start();
    }

    private synchronized void Update_OnCrNote() {
        new Thread(() -> {
            long start = System.currentTimeMillis();
            new Update_CrNote(vchMaster).UpdateLedger();
            // Credit notes save a credit reference here, and debit notes below save a debit one.
            new POS_AcRef(vchMaster).saveRef(false);

            long end = System.currentTimeMillis();
            System.out.println("Time taken in ledger update: " + (end - start));
        }).start();
    }

    private synchronized void Update_OnDrNote() {
        new Thread(() -> {
            long start = System.currentTimeMillis();
            new Update_DrNote(vchMaster).UpdateLedger();
            new POS_AcRef(vchMaster).saveRef(true);
            long end = System.currentTimeMillis();
            System.out.println("Time taken in ledger update: " + (end - start));
        }).start();
    }

    /**
     * Passes the old and the current voucher number to AcUpdater for six type strings built from
     * the master's type: for type "SALE" these are "SALE", "SALES", "SALE INV", "SALE EXTCH",
     * "SALE ADJST" and "SALE RO". Call it after the master already holds the new number, since
     * getVoucherNo supplies it.
     */
    public void updateVoucherNo(String oldVchNo) {

        new AcUpdater(vchMaster.getVchType(), oldVchNo).updateVchNo(vchMaster.getVoucherNo());
        new AcUpdater(vchMaster.getVchType() + "S", oldVchNo).updateVchNo(vchMaster.getVoucherNo());
        new AcUpdater(vchMaster.getVchType() + " INV", oldVchNo).updateVchNo(vchMaster.getVoucherNo());
        new AcUpdater(vchMaster.getVchType() + " EXTCH", oldVchNo).updateVchNo(vchMaster.getVoucherNo());
        new AcUpdater(vchMaster.getVchType() + " ADJST", oldVchNo).updateVchNo(vchMaster.getVoucherNo());
        new AcUpdater(vchMaster.getVchType() + " RO", oldVchNo).updateVchNo(vchMaster.getVoucherNo());
    }

    /**
     * Maps a voucher group name to an updateLedger code by exact, case-sensitive match: "SALE
     * RETURN" gives 3, while "Sale" or any unknown name gives 0. A null name throws
     * NullPointerException from the string switch.
     */
    public static int getLedgerVchType(String vchGroup) {
        int type = VCH_TYPE__NOT_APPLICABLE;
        switch (vchGroup) {
            case "SALE":
                type = VCH_TYPE__SALE;
                break;
            case "PURCHASE":
                type = VCH_TYPE__PURCHASE;
                break;
            case "SALE RETURN":
                type = VCH_TYPE__SALE_RETURN;
                break;
            case "PURCHASE RETURN":
                type = VCH_TYPE__PURCHASE_RETURN;
                break;
            case "DRNOTE":
                type = VCH_TYPE__DRNOTE;
                break;
            case "CRNOTE":
                type = VCH_TYPE__CRNOTE;
                break;
        }
        return type;
    }
}
