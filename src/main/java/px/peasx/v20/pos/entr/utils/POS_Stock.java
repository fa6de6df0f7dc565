/*
 * Applies a voucher line's quantity and value to stock for its item and batch, in the direction
 * given by its inventory IO value. The single-voucher constructor serves onAdd, onUpdate and
 * onDelete, and the list constructor serves reconcile. Each method reads only the field its own
 * constructor sets. Updates run on new threads, so callers return before stock changes, and
 * nothing orders two updates against each other.
 */
package px.peasx.v20.pos.entr.utils;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import px.peasx.invdb.stock.Stock_AutoReconcile;
import px.peasx.invdb.stock.Stock_Updater_POS;
import px.peasx.models.pos.InvVoucher;

public class POS_Stock {

    public POS_Stock(
            InvVoucher voucher
    ) {

        this.voucher = voucher;
    }
    
    public POS_Stock(
            ArrayList<InvVoucher> vchList
    ) {

        this.vchList = vchList;
    }

    /**
     * synchronized covers only creating and starting the thread; the stock update itself runs
     * outside the lock. A line whose IO value is neither "IN" nor "OUT" changes nothing.
     */
    public synchronized void onAdd() {

        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (voucher.getInventoryIO().equals(INWARD)) {

                    int qnty = voucher.getIO_QntySubUnit();
                    double amount = voucher.getTotalAmount();

                    // Inward additions pass true and outward additions pass false. onDelete passes
                    // the opposite flag for each direction.
                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateInward(qnty, amount, true);

                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {
                    int qnty = voucher.getIO_QntySubUnit();
                    double amount = voucher.getTotalAmount();

                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateOutward(qnty, amount, false);

                }
            }
        };

        new Thread(r).start();

    }

    /**
     * voucher holds the edited line and eVch the stored one. Example: stored 4 units worth 40,
     * edited to 10 worth 100, gives q = -6, qnty = 6 and d = -60. An inward line then calls
     * updateInward(6, 60, true), and an outward line calls updateOutward(6, 60, false), the same
     * flags onAdd uses. When q is 0, the quantity passed is 0 and only the value moves.
     */
    public synchronized void onUpdate(InvVoucher eVch) {

        int nStock = voucher.getIO_QntySubUnit();
        double nValue = voucher.getTotalAmount();

        int oStock = eVch.getIO_QntySubUnit();
        double oValue = eVch.getTotalAmount();

        // The absolute quantity is passed along with a direction flag, because the updater takes a
        // non-negative quantity. The value change is signed for that direction, so it may move
        // the other way, as when only the amount changed.
        int q = oStock - nStock;
        int qnty = q < 0 ? q * -1 : q;
        double d = oValue - nValue;

        // q, qnty and d are fixed before the thread starts. The IO value, item and batch are read
        // from voucher only when the thread runs.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (voucher.getInventoryIO().equals(INWARD)) {

                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateInward(qnty, q < 0 ? -d : d, q < 0);

                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {

                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateOutward(qnty, q > 0 ? d : -d, q > 0);

                }
            }
        };

        new Thread(r).start();
    }

    public synchronized void onDelete() {

        Runnable r = new Runnable() {
            @Override
            public void run() {

                if (voucher.getInventoryIO().equals(INWARD)) {
                    int qnty = voucher.getIO_QntySubUnit();
                    double amount = voucher.getTotalAmount();

                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateInward(qnty, amount, false);

                }

                if (voucher.getInventoryIO().equals(OUTWARD)) {
                    int qnty = voucher.getIO_QntySubUnit();
                    double amount = voucher.getTotalAmount();

                    new Stock_Updater_POS(voucher.getItemId(), 1, voucher.getBatchNo())
                            .updateOutward(qnty, amount, true);

                }
            }
        };

        new Thread(r).start();

    }
    
    /**
     * Rebuilds stock for every item and batch in the list 800 ms from now. The delay is likely to
     * let the per-line update threads run first, but nothing waits for them. A new executor is
     * created on each call and shut down once its scheduled task has run.
     */
    public synchronized void reconcile() {
        
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Each line triggers its own reconcile, so an item and batch that appear on two
                // lines are reconciled twice.
                for (InvVoucher vch : vchList) {
                    new Stock_AutoReconcile(
                            vch.getItemId(), vch.getBatchNo()
                    ).reconcile();
                }    
            }
        };

        ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
        ex.schedule(
                        r,
                        800,
                        TimeUnit.MILLISECONDS
                );
        // shutdown is called at once. The default policy still runs delayed tasks that were
        // already scheduled, and the executor's thread ends after that.
        ex.shutdown();
    }

    InvVoucher voucher;

    InvVoucher oldVoucher;
    ArrayList<InvVoucher> vchList;

    /**
     * Compared with equals, so the stored IO value must match these strings exactly, case
     * included.
     */
    private static final String INWARD = "IN";
    private static final String OUTWARD = "OUT";
    private static final String ADJUSTMENT = "TL";
    private static final String NOT_APPLICABLE = "N/A";

}
