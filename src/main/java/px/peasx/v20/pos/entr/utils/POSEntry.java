/*
 * Writes a point-of-sale voucher master and its item rows to the database, sharing the master
 * object held by POS_Components. The master row is inserted on demand: addItem and addAll see a
 * master id of 0, call addMaster, which numbers and inserts it and then calls the same method
 * again with the new id. After items are written, updateMaster saves the master on a new thread
 * and then updates config, ledger and the observer in that order. setVoucher must be called before
 * addItem or updateItem, which both read ivch.
 */
package px.peasx.v20.pos.entr.utils;

import app.db.query.DbObject;
import app.db.query.DbQuery;
import app.db.query.DbUpdater;
import app.db.query.DbUpdaterBatch;
import app.db.query.OnUpdate;

import conf.Application;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.posLedger.POS_Ledger;
import px.peasx.posdb.posLedger.Update_BillSundry;

public class POSEntry {

    POSObserver observer;
    POS_Components components;
    InvVoucherMaster master;
    InvVoucher ivch;

    public POSEntry(POS_Components components, POSObserver observer) {
        this.components = components;
        this.observer = observer;
        this.master = components.getMaster();
        master = components.getMaster();
    }

    /**
     * Returns this so the call can be chained straight into addItem or updateItem.
     */
    public POSEntry setVoucher(InvVoucher vch) {
        this.ivch = vch;
        return this;
    }

    public synchronized void addItem() {

        // addMaster(true) calls addItem again itself once the master has an id, so returning here
        // stops the item being written twice; if the master insert yields no id, no item is
        // written at all.
        if (master.getId() == 0) {
            addMaster(true);
            return;
        }

        // Copies the master's id, date, number, type and IO flags onto the item so the inserted
        // row links to its master.
        ivch.setMasterId(master.getId());
        ivch.setLongdate(master.getLongDate());
        ivch.setVchNo(master.getVoucherNo());
        ivch.setVchType(master.getVchType());
        ivch.setInventoryIO(master.getInventoryIO());
        ivch.setTaxIO(master.getTaxIO());

        Voucher voucher = new Voucher(ivch);
        DbUpdater dbUpdater = new DbUpdater();
        dbUpdater.setQuery("INV_VOUCHER", voucher.getColumns(), true);
        long id = dbUpdater.executeAndGetId();

        // Only a positive generated id counts as an insert; otherwise ivch keeps its old id and
        // the master totals are not saved.
        if (id > 0) {
            ivch.setId(id);
            updateMaster();
        }
    }

    public synchronized void updateItem() {

        // The row to change is chosen by voucher.getParams, so ivch must already carry the
        // identity of a stored row; the master is saved only when at least one row changed.
        Voucher voucher = new Voucher(ivch);
        DbUpdater dbUpdater = new DbUpdater();
        dbUpdater.setQuery("INV_VOUCHER", voucher.getColumns(), voucher.getParams());
        int row = dbUpdater.executeRow();

        if (row > 0) {
            updateMaster();
        }

    }

    /**
     * Deletes the master's item rows in one statement, then walks the in-memory item list, not the
     * deleted rows, to reverse stock and bill sundry for each item; if no row was deleted, neither
     * step runs.
     */
    public synchronized void deleteAll() {

        Voucher voucher = new Voucher();
        Map[] maps = voucher.getToDelete(master.getId());

        DbUpdater dbUpdater = new DbUpdater();
        dbUpdater.setQuery("INV_VOUCHER", maps[0], maps[1]);
        int row = dbUpdater.executeRow();

        if (row > 0) {
            System.out.println("Master Deleted");

            ArrayList<InvVoucher> arList = components.getPosItems().getItemList();

            for (InvVoucher vch : arList) {

                POS_Stock stk = new POS_Stock(vch);
                stk.onDelete();

                Update_BillSundry ubs = new Update_BillSundry(master);
                ubs.onItemDelete(vch);

            }

        }

    }

    public synchronized void addAll() {

        // Same on-demand master insert as addItem, but addMaster(false) re-enters addAll so the
        // whole list is written.
        if (master.getId() == 0) {
            addMaster(false);
            return;
        }

                System.out.println("List size: " + components.getPosItems().getItemList().size() );
                
        // Stamps every in-memory item with the master's identity before the rows are built, since
        // the batch insert reads these values.
        for (int i = 0; i < components.getPosItems().getItemList().size(); i++) {
            components.getPosItems().getItemList().get(i).setMasterId(master.getId());
            components.getPosItems().getItemList().get(i).setLongdate(master.getLongDate());
            components.getPosItems().getItemList().get(i).setVchNo(master.getVoucherNo());
            components.getPosItems().getItemList().get(i).setVchType(master.getVchType());
            components.getPosItems().getItemList().get(i).setInventoryIO(master.getInventoryIO());
            components.getPosItems().getItemList().get(i).setTaxIO(master.getTaxIO());
        }

        Voucher voucher = new Voucher();
        ArrayList<Map> mapList = voucher.getColumns(components.getPosItems().getItemList());

        // One insert query is built from all item maps and run as a batch.
        DbQuery dbQuery = new DbQuery("INV_VOUCHER").build(mapList);

        DbUpdaterBatch dbUpdater = new DbUpdaterBatch()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValueList());

        dbUpdater.executeBatch(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                // Runs only when the batch reports success: the master is saved, then stock is
                // reconciled for the full item list.
                updateMaster();
                // ADD TO INVENTORY
                POS_Stock posStock = new POS_Stock(components.getPosItems().getItemList());
                posStock.reconcile();
            }
        });
    }

    /**
     * Numbers and inserts a new master. With a last SL_NO of 41 and a last number of four digits,
     * hyphen, two digits, slash, digits, the new number is FISCAL_YEAR + "/42"; any other form
     * gives "42/" + FISCAL_YEAR. The year in the number comes from Application.FISCAL_YEAR, while
     * getLastVch filters on the master's own year.
     */
    public synchronized void addMaster(boolean isSingle) {

        InvVoucherMaster lastVch = getLastVch();

        System.out.println("Last slNo: " + lastVch.getSlNo());
        System.out.println("Last FY: " + lastVch.getfYear());
        System.out.println("Last VchNo: " + lastVch.getVoucherNo());

        int slNo = 0;
        String fY = Application.FISCAL_YEAR;
        String vchNo = "";
        // An SL_NO of 0 in the lookup result means no earlier active voucher, so numbering
        // restarts at 1 in year-first form.
        if (lastVch.getSlNo() > 0) {

            slNo = lastVch.getSlNo() + 1;

            if (lastVch.getVoucherNo().matches("^[0-9]{4}-[0-9]{2}\\/\\d+")) {
                vchNo = fY + "/" + slNo;
            } else {
                vchNo = slNo + "/" + fY;
            }

        } else {
            slNo = 1;
            vchNo = fY + "/" + slNo;
        }

        master.setSlNo(slNo);
        master.setVoucherNo(vchNo);
        VchMaster vchMaster = new VchMaster(master);

        DbUpdater dbUpdater = new DbUpdater();
        dbUpdater.setQuery("INV_VOUCHER_MASTER", vchMaster.getColumns(), true);
        long newId = dbUpdater.executeAndGetId();

        // The id is stored even when it is 0, so the master stays unsaved and the caller is not
        // re-entered, which avoids endless recursion on a failed insert.
        master.setId(newId);
        if (newId > 0) {

            if (isSingle) {
                addItem();
            } else {
                addAll();
            }

        }

    }

    /**
     * Returns as soon as the thread starts; the master write and everything after it run later on
     * that thread, so onMasterUpdate reaches the observer off the calling thread.
     */
    public synchronized void updateMaster() {

        try {

            Runnable r = new Runnable() {
                @Override
                public void run() {

                    VchMaster vchMaster = new VchMaster(master);
                    DbUpdater dbUpdater = new DbUpdater();
                    dbUpdater.setQuery("INV_VOUCHER_MASTER", vchMaster.getColumns(), vchMaster.getParams());
                    int row = dbUpdater.executeRow();

                    if (row > 0) {

                        System.out.println("Master Updated : " + master.getId());
                        // Config, ledger and observer are touched only when the master row
                        // actually changed.
                        updateConfig();
                        updateLedger();

                        observer.onMasterUpdate(master);

                    }

                }
            };

            Thread t = new Thread(r);
            t.start();

        } catch (Exception ex) {
            // Only failures while creating or starting the thread land here; errors inside run
            // stay on the new thread.
            Logger.getLogger(POSEntry.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    public synchronized void updateLedger() {

        // The ledger is rebuilt from the master with the ledger voucher type held by components.
        POS_Ledger posL = new POS_Ledger(master);
        posL.updateLedger(components.getLedgerVchType());

    }

    /**
     * Inserts the config row; reached only through updateConfig when no existing row matched.
     */
    private void addConfig() {

        VchMasterConfig conf = new VchMasterConfig(master);
        DbQuery dbQuery = new DbQuery("INV_VOUCHER_CONFIG").build(conf.getColumns());
        DbUpdater dbUpdater = new DbUpdater()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues());
        dbUpdater.execute();
    }

    private void updateConfig() {

        VchMasterConfig conf = new VchMasterConfig(master);
        DbQuery dbQuery = new DbQuery("INV_VOUCHER_CONFIG").build(conf.getColumns(), conf.getParams());

        DbUpdater dbUpdater = new DbUpdater()
                .setQuery(dbQuery.getQuery())
                .bindParam(dbQuery.getColumnValues())
                .bindParam(dbQuery.getParamValues());

        dbUpdater.execute(new OnUpdate.OnExecuteRow() {
            @Override
            public void success(int rows) {
                // An update that touched no rows means the config row does not exist yet, so it is
                // inserted instead.
                if (rows == 0) {
                    addConfig();
                }
            }
        });
    }

    /**
     * Writes the master's current voucher number; only if a master row changed does the ledger
     * step receive oldVchNo to update its own records.
     */
    public synchronized void updateVchNo(String oldVchNo) {
         
        VchMaster vchMaster = new VchMaster(master);
        Map[] maps = vchMaster.getVchNoUpdater();
        
        DbUpdater dbUpdater = new DbUpdater();
        dbUpdater.setQuery("INV_VOUCHER_MASTER", maps[0], maps[1]);
        
        int row = dbUpdater.executeRow();
        if (row > 0) {
            System.out.println("Master Updated : " + master.getId());
            POS_Ledger posL = new POS_Ledger(master);
            posL.updateVoucherNo(oldVchNo);
        }
    }

    /**
     * Finds the active master (IS_ACTIVE "Y") with the highest SL_NO for the same voucher type and
     * fiscal year; addMaster reads SL_NO and VOUCHER_NO from the result.
     */
    private InvVoucherMaster getLastVch() {

        final String QUERY
                = "SELECT SL_NO, FYEAR, VOUCHER_NO FROM INV_VOUCHER_MASTER "
                + "WHERE VCH_TYPE = ? AND FYEAR = ? AND IS_ACTIVE = ? "
                + " ORDER BY SL_NO DESC FETCH FIRST ROW ONLY ";

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(QUERY);
        db.bindParam(master.getVchType());
        db.bindParam(master.getfYear());
        db.bindParam("Y");
        return db.get();
    }

}
