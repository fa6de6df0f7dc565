/*
 * Runs the database side of adding, updating and soft-deleting POS line items off the caller's
 * thread. After each change it refreshes the master view, adjusts stock and, when the ledger
 * voucher type is above zero, updates the bill sundry. Item tasks go through runInOrder, which
 * chains threads through the static lastTask so that they finish in call order across all
 * instances. addAllItems, updateVchNo and updateMaster run on the caller's thread, and
 * deleteAllItems starts a thread outside that chain.
 */
package px.peasx.v20.pos.entr.utils;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.posLedger.Update_BillSundry;

public class POS_toDb {

    InvVoucher vch;
    InvVoucherMaster master;
    POS_Components component;
    POSObserver observer;

    /**
     * Shared by every instance; it holds the most recently started chained thread and is read and
     * replaced only inside the synchronized runInOrder.
     */
    private static Thread lastTask;

    public POS_toDb() {
    }

    /**
     * For calls A, B and C, B's thread joins A's and C's joins B's, so C's task starts only after
     * B's has ended. The task is run directly on the new thread, and a Thread passed in is used
     * only as a Runnable and is never started.
     */
    private static synchronized void runInOrder(final Runnable task) {
        final Thread previous = lastTask;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (previous != null) {
                    try {
                        previous.join();
                    } catch (InterruptedException e) {
                        // An interrupted wait skips this task and restores the interrupt flag; the
                        // next thread still joins this one, so the chain goes on.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
                task.run();
            }
        });
        // This is set under the lock, so the next call always chains behind this thread.
        lastTask = t;
        t.start();
    }

    public POS_toDb(POS_Components component, POSObserver observer) {
        this.component = component;
        this.observer = observer;
        // The master is taken from component once, so a later change of the component's master is
        // not seen through this field.
        this.master = component.getMaster();
    }

    public void addItem(InvVoucher vch) {

        // Each call starts its own thread, and each thread waits for the previous one, so rapid
        // add then update calls reach the database in call order.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
                entry.addItem();
                component.reloadMasterUI();
                new POS_Stock(vch).onAdd();
                
                if(component.getLedgerVchType() > 0) {
                    // component.getMaster() is read when the task runs, not the master captured in
                    // the constructor.
                    new Update_BillSundry(component.getMaster()).onItemAdd(vch);
                }
                
                long end = System.currentTimeMillis();
                System.out.println("Time taken: " + (end - start));
            }
        });

        runInOrder(t);
    }

    public void updateItem(InvVoucher vch, InvVoucher oldVoucher) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                // Taken now, so an insert of oldVoucher still pending at the call has given them.
                vch.setId(oldVoucher.getId());
                vch.setMasterId(oldVoucher.getMasterId());
                POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
                entry.updateItem();
                component.reloadMasterUI();
                new POS_Stock(vch).onUpdate(oldVoucher);
                
                if(component.getLedgerVchType() > 0) {
                    new Update_BillSundry(component.getMaster()).onItemUpdate(vch);
                }
                
                long end = System.currentTimeMillis();
                System.out.println("Time taken: " + (end - start));
            }
        });

        runInOrder(t);
    }

    public void deleteItem(InvVoucher vch) {

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // Deletion marks the row inactive and saves it through updateItem instead of
                // removing it.
                vch.setIsActive("NO");
                POSEntry entry = new POSEntry(component, observer).setVoucher(vch);
                entry.updateItem();        
                
                component.reloadMasterUI();
                new POS_Stock(vch).onDelete();
                
                if(component.getLedgerVchType() > 0) {
                    new Update_BillSundry(component.getMaster()).onItemDelete(vch);
                }
                
                long end = System.currentTimeMillis();
                System.out.println("Time taken: " + (end - start));
            }
        });

        runInOrder(t);
    }

    /**
     * Runs synchronously and outside runInOrder, so it does not wait for queued item tasks.
     */
    public void addAllItems() {
        long start = System.currentTimeMillis();

        POSEntry entry = new POSEntry(component, observer);
        entry.addAll();
        component.reloadMasterUI();

        long end = System.currentTimeMillis();
        System.out.println("Time taken: " + (end - start));
    }

    public void deleteAllItems() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();

                POSEntry entry = new POSEntry(component, observer);
                entry.deleteAll();

                long end = System.currentTimeMillis();
                System.out.println("Time taken: " + (end - start));
            }
        });

        // Started directly rather than through runInOrder, so it is not ordered against pending
        // add, update or delete tasks.
        t.start();
    }
    
    public void updateVchNo(String oldVchNo) {
        POSEntry entry = new POSEntry(component, observer);
        entry.updateVchNo(oldVchNo);
    }

    public void updateMaster() {        
        System.out.println("is intestate: " + component.getMaster().getIsInterstate());
        POSEntry entry = new POSEntry(component, observer);
        entry.updateMaster();
    }
}
