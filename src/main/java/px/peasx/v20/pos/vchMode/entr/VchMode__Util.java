/*
 * Saves one voucher master, given at construction, to INV_VOUCHER_MASTER, then writes its config
 * row and updates its ledger postings. addMaster validates the reference number and asks for
 * confirmation before inserting; updateMaster writes straight away. Both return 1 only when the
 * master write succeeded, and only then run saveConfig followed by updateLedger. success is an
 * instance field so that the insert callback can set it.
 */
package px.peasx.v20.pos.vchMode.entr;

import app.db.query.DbUpdater;
import app.db.query.OnUpdate;

import java.util.Map;

import javax.swing.JOptionPane;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.posLedger.POS_Ledger;

public class VchMode__Util {

    public VchMode__Util(InvVoucherMaster master) {
        this.master = master;
    }

    /**
     * Read by updateLedger, so set it before addMaster or updateMaster.
     */
    public void setLedgerVchType(int type) {
        LEDGER_VCH_TYPE = type;
    }

    public synchronized int addMaster() {

        // The duplicate check runs first and matches on voucher type plus number; an id above 0
        // means such a voucher is already stored.
        InvVoucherMaster mm = new Vch_Master_Loader().loadByVchNo(master.getVchType(), master.getVoucherNo());

        if (mm.getId() > 0) {            
            JOptionPane.showMessageDialog(null, "Duplicate Ref. no. not allowed");
            return 0;
        }

        if (master.getVoucherNo().isEmpty()) {
            JOptionPane.showMessageDialog(null, "Ref. no. cannot be empty.");
            return 0;
        }

        if (master.getVoucherNo().length() > 30) {
            JOptionPane.showMessageDialog(null, "Ref. no. is too long.");
            return 0;
        }

        int ans = JOptionPane.showConfirmDialog(null, "Data will be saved. Proceed?");
        // Any answer except YES, including cancel or closing the dialog, aborts without
        // saving.
        if (ans != JOptionPane.YES_OPTION) {
            return 0;
        }

        // Resetting here keeps an earlier success on the same instance from being returned after a
        // failed insert. The method returns whatever the field holds once execute returns.
        success = 0;
        VchMaster vchMaster = new VchMaster(master);
        Map cols = vchMaster.getColumns();

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER_MASTER", cols, true);
        updater.execute((OnUpdate.OnExecuteID) id -> {
            if (id > 0) {
                // The new id is stored on the master before the config and ledger writes, because
                // both build their data from this master.
                master.setId(id);
                saveConfig();
                updateLedger();
                success = 1;
            }
        });
        return success;
    }

    public synchronized int updateMaster() {
        success = 0;
        VchMaster vchMaster = new VchMaster(master);
        Map cols = vchMaster.getColumns();
        Map prms = vchMaster.getParams();

        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER_MASTER", cols, prms);
        int rows = updater.executeRow();
        // A count of zero means no master row was changed, so config and ledger are left alone and
        // 0 is returned.
        if (rows > 0) {
            saveConfig();
            updateLedger();
            success = 1;
        }
        return success;
    }

    public void updateLedger() {
        new POS_Ledger(master).updateLedger(LEDGER_VCH_TYPE);
    }

    /**
     * Works as an upsert: the config row is updated first, and an update touching 0 rows means
     * none exists yet, so one is inserted.
     */
    public synchronized void saveConfig() {
        int updated = updateConfig();
        if (updated == 0) {
            insertConfig();
        }
    }

    private int insertConfig() {
        VchMasterConfig conf = new VchMasterConfig(master);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER_CONFIG", conf.getColumns());
        int rows = updater.executeRow();
        return rows;
    }

    private int updateConfig() {
        VchMasterConfig conf = new VchMasterConfig(master);
        DbUpdater updater = new DbUpdater();
        updater.setQuery("INV_VOUCHER_CONFIG", conf.getColumns(), conf.getParams());
        int rows = updater.executeRow();
        return rows;
    }

    int success = 0;
    InvVoucherMaster master;

    /**
     * Ledger voucher type used by updateLedger unless setLedgerVchType changes it; VchMode_Sales
     * sets 1001.
     */
    int LEDGER_VCH_TYPE = 100;

}
