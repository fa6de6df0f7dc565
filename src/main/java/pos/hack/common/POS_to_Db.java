/*
 * Writes point-of-sale voucher lines for one voucher master to the database through
 * InvVoucher_Save, and moves stock through Stock_Updater for lines whose direction is "OUT" or
 * "IN". Callers first set the master, and for single-line calls the line, through the chaining
 * setters. Each save, update or delete then copies the master's id, type and number onto the line
 * before writing. A single-line save adjusts stock at once. A list is inserted by SaveItemList,
 * and its stock is adjusted later on a background thread by UpdateStockFromList.
 */
package pos.hack.common;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.peasx.invdb.stock.Stock_Updater;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherConfig;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherTaxSummary;
import px.peasx.posdb.inv_voucher.InvVoucher_Save;

/**
 * The current master, line, tax summary and config are mutable fields shared by every call, so one
 * instance works on one master and one current line at a time.
 */
@Deprecated
public class POS_to_Db {

    public POS_to_Db() {

    }

    /**
     * Sets only the master; setVch must still supply the line before SaveItem, UpdateItem,
     * DeleteItem or updateTax, which read it without a null check.
     */
    public POS_to_Db(InvVoucherMaster master) {
        this.master = master;
    }

    @Deprecated
    public void insertMaster() {

    }

    /**
     * Stock is adjusted only when Insert returns a positive id, which is first stored on the line.
     * Any direction other than "OUT" or "IN", such as "N/A", leaves stock untouched. A null
     * direction throws, since equals is called on it.
     */
    public void SaveItem() {
        vch.setMasterId(master.getId());
        vch.setVchType(master.getVchType());
        vch.setVchNo(master.getVoucherNo());

        InvVoucher_Save save = new InvVoucher_Save();
        id = save.Insert(vch);
        if (id > 0) {
            vch.setId(id);
            // OUT lines pass 1 and false to update, IN lines pass 2 and true; the delete paths
            // pass the same number with the opposite flag.
            if (vch.getInventoryIO().equals("OUT")) {
                Stock_Updater u = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 1, false);
            } else if (vch.getInventoryIO().equals("IN")) {
                Stock_Updater u = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 2, true);
            }
        }
    }

    /**
     * Unlike SaveItem, this neither stores ids nor touches stock, so UpdateStockFromList must be
     * called for the same list afterwards.
     */
    public void SaveItemList(ArrayList<InvVoucher> list) {
        for (InvVoucher vch : list) {
            vch.setMasterId(master.getId());
            vch.setVchType(master.getVchType());
            vch.setVchNo(master.getVoucherNo());
        }
        InvVoucher_Save save = new InvVoucher_Save();
        save.InsertList(list);
    }

    /**
     * Returns at once; after 5000 ms the background thread runs updateStock on each line in list
     * order, pausing 500 ms between lines, so for three lines the last update starts about 6
     * seconds after the call. The list is read by that thread, so changes made to it before the
     * task runs are seen by the task.
     */
    public void UpdateStockFromList(ArrayList<InvVoucher> list) {

        Runnable run = new Runnable() {
            @Override
            public void run() {

                for (InvVoucher iVch : list) {
                    try {
                        updateStock(iVch);
                        Thread.sleep(500);
                    } catch (InterruptedException ex) {
                        Logger.getLogger(POS_to_Db.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }

            }
        };

        // stock is updated in the background after a short delay
        ScheduledExecutorService schedule = Executors.newSingleThreadScheduledExecutor();
        // The executor is shut down once the task is queued; the delayed task still runs, then the thread ends.
        schedule.schedule(run, 5000, TimeUnit.MILLISECONDS);
        schedule.shutdown();

    }

    private void updateStock(InvVoucher iVch) {
        if (iVch.getInventoryIO().equals("OUT")) {
            Stock_Updater u = new Stock_Updater(iVch.getItemId(), 1L, iVch.getBatchNo());
            u.update(iVch.getIO_QntySubUnit(), iVch.getTotalAmount(), 1, false);
        } else if (iVch.getInventoryIO().equals("IN")) {
            Stock_Updater u = new Stock_Updater(iVch.getItemId(), 1L, iVch.getBatchNo());
            u.update(iVch.getIO_QntySubUnit(), iVch.getTotalAmount(), 2, true);
        }
    }

    /**
     * The branch follows the stored line's direction; EditingVch gets the stock calls DeleteItem
     * would make, and the stored line gets the SaveItem calls. If update fails, it returns false
     * and stock is not changed.
     */
    public boolean UpdateItem(InvVoucher EditingVch) {
        vch.setMasterId(master.getId());
        vch.setVchType(master.getVchType());
        vch.setVchNo(master.getVoucherNo());

        InvVoucher_Save save = new InvVoucher_Save();
        if (save.update(vch)) {
            if (vch.getInventoryIO().equals("OUT")) {
                Stock_Updater u = new Stock_Updater(EditingVch.getItemId(), 1L, EditingVch.getBatchNo());
                u.update(EditingVch.getIO_QntySubUnit(), EditingVch.getTotalAmount(), 1, true);
                Stock_Updater u2 = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u2.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 1, false);
            } else if (vch.getInventoryIO().equals("IN")) {
                Stock_Updater u = new Stock_Updater(EditingVch.getItemId(), 1L, EditingVch.getBatchNo());
                u.update(EditingVch.getIO_QntySubUnit(), EditingVch.getTotalAmount(), 2, false);
                Stock_Updater u2 = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u2.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 2, true);
            }
            return true;
        }
        return false;
    }

    /**
     * Deletes by the stored line's id and adjusts stock only when Delete reports success.
     */
    public boolean DeleteItem() {
        id = vch.getId();
        InvVoucher_Save save = new InvVoucher_Save();
        if (save.Delete(id)) {
            if (vch.getInventoryIO().equals("OUT")) {

                Stock_Updater u = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 1, true);
            } else if (vch.getInventoryIO().equals("IN")) {
                Stock_Updater u = new Stock_Updater(vch.getItemId(), 1L, vch.getBatchNo());
                u.update(vch.getIO_QntySubUnit(), vch.getTotalAmount(), 2, false);
            }
            return true;
        }
        return false;

    }

    /**
     * One DeleteAll by master id removes the rows, and the stock data comes from the list, so the
     * list should hold the lines saved under this master.
     */
    public void deleteItems(ArrayList<InvVoucher> list) {
        InvVoucher_Save save = new InvVoucher_Save();
        save.DeleteAll(master.getId());
        for (InvVoucher iVch : list) {
            if (iVch.getInventoryIO().equals("OUT")) {
                Stock_Updater u = new Stock_Updater(iVch.getItemId(), 1L, iVch.getBatchNo());
                u.update(iVch.getIO_QntySubUnit(), iVch.getTotalAmount(), 1, true);
            } else if (iVch.getInventoryIO().equals("IN")) {
                Stock_Updater u = new Stock_Updater(iVch.getItemId(), 1L, iVch.getBatchNo());
                u.update(iVch.getIO_QntySubUnit(), iVch.getTotalAmount(), 2, false);
            }
        }
    }

    public void updateTax() {
        InvVoucher_Save save = new InvVoucher_Save();
        save.updateTaxAmount(vch);
    }

    public void updateTax(ArrayList<InvVoucher> list) {
        InvVoucher_Save save = new InvVoucher_Save();
        save.updateTaxAmount(list);
    }

    public InvVoucher getVch() {
        return vch;
    }

    public POS_to_Db setVch(InvVoucher vch) {
        this.vch = vch;
        return this;
    }

    public InvVoucherTaxSummary getTaxSum() {
        return taxSum;
    }

    public POS_to_Db setTax(InvVoucherTaxSummary taxSum) {
        this.taxSum = taxSum;
        return this;
    }

    public InvVoucherMaster getMaster() {
        return master;
    }

    public POS_to_Db setMaster(InvVoucherMaster mst) {
        this.master = mst;
        return this;
    }

    public InvVoucherConfig getConfig() {
        return conf;
    }

    public POS_to_Db setConfig(InvVoucherConfig mst) {
        this.conf = mst;
        return this;
    }

    long id = 0;
    private InvVoucher vch;
    InvVoucherTaxSummary taxSum;
    InvVoucherMaster master;
    InvVoucherConfig conf;

}
