/*
 * Holds the state of one stock journal entry with two sides, consumption and production. Each side
 * has its own voucher master, voucher config, in-memory item list (POS_Items) and item table
 * (POS_UI). Adding an item appends it to the list and the table, inserts the side's master on
 * first use while its id is still 0, saves the item under that master and writes the returned id
 * back into the list. Deleting an item reverses the list and table steps, then deletes the row.
 * Both paths end by passing the side's POS_UI to the observer. setMaster, setVchConfig and setupUI
 * must run before items are added or removed.
 */
package pos.hack.stockJournal;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import pos.hack.common.POS_Items;
import pos.hack.common.POS_UI;
import pos.hack.common.POS_to_Db;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherConfig;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;

public class JournalComponent {

    /**
     * Creates an empty item list and a POS_UI for each side; neither side has a master or table
     * until the setters run.
     */
    public JournalComponent(JInternalFrame frame, Journal_Observer observer) {

        this.frame = frame;
        this.observer = observer;
        posUICon = new POS_UI(frame);
        posUIProd = new POS_UI(frame);

        posItemsCon = new POS_Items();
        posItemsProd = new POS_Items();

    }

    /**
     * Supplies both masters. An id of 0 makes the first added item on that side insert the master.
     */
    public void setMaster(InvVoucherMaster cmaster, InvVoucherMaster pmaster) {
        conMaster = cmaster;
        prodMaster = pmaster;
    }

    public void setVchConfig(InvVoucherConfig conConfig, InvVoucherConfig prodConfig) {
        conVchConfig = conConfig;
        prodVchConfig = prodConfig;
    }

    public void setLedgerVchType(int type) {
        LEDGER_VCH_TYPE = type;
    }

    public int getLedgerVchType() {
        return LEDGER_VCH_TYPE;
    }

    public void setInvVoucherType(InvVoucherType invVchType) {
        this.invVchType = invVchType;
    }

    /**
     * Binds each side's JTable to its own POS_UI; the add and delete paths then refresh these
     * tables.
     */
    public void setupUI(JTable tableCon, JTable tableProd) {
        this.item_table_con = tableCon;
        this.item_table_prod = tableProd;

        posUICon.setupTable(item_table_con);
        posUIProd.setupTable(item_table_prod);
    }

    /**
     * Keeps the master and config returned after insertion, so later items see a non-zero id and
     * the master is not inserted twice.
     */
    public void addConMaster() {

        POS_to_Db ptDb = new POS_to_Db()
                .setMaster(conMaster)
                .setConfig(conVchConfig);

        ptDb.insertMaster();
        conMaster = ptDb.getMaster();
        conVchConfig = ptDb.getConfig();

    }

    public void addProdMaster() {

        POS_to_Db ptDb = new POS_to_Db()
                .setMaster(prodMaster)
                .setConfig(prodVchConfig);

        ptDb.insertMaster();
        prodMaster = ptDb.getMaster();
        prodVchConfig = ptDb.getConfig();

    }

    /**
     * The item is shown before the master exists, and the master is inserted just before the first
     * save so the item can be stored under its id.
     */
    public void addItemConsume(InvVoucher vch) {

        posItemsCon.addItem(vch);
        posUICon.AddToTable(vch);

        if (conMaster.getId() == 0) {
            addConMaster();
        }

        POS_to_Db ptDb = new POS_to_Db(conMaster);
        ptDb.setVch(vch).SaveItem();
        // The new item is the last one in the list because addItem appended it, so the id the save
        // produced is written to getItemCount() - 1.
        posItemsCon.updateItemId(posItemsCon.getItemCount() - 1, ptDb.getVch().getId());

        posUICon.setMaster(conMaster);
        observer.updateUI(posUICon);
    }

    public void delItemConsume(int index) {

        // The voucher is read before removeItem, because removing first would shift the later
        // items into this index.
        InvVoucher vch = posItemsCon.getVoucher(index);
        posItemsCon.removeItem(index);
        posUICon.updateTable(posItemsCon);

        POS_to_Db ptDb = new POS_to_Db(conMaster);
        ptDb.setVch(vch).DeleteItem();

        posUICon.setMaster(conMaster);
        observer.updateUI(posUICon);

    }

    /**
     * Same steps as addItemConsume, but for the production side with its own master, list and
     * table.
     */
    public void addItemProd(InvVoucher vch) {

        posItemsProd.addItem(vch);
        posUIProd.AddToTable(vch);

        if (prodMaster.getId() == 0) {
            addProdMaster();
        }

        POS_to_Db ptDb = new POS_to_Db(prodMaster);
        ptDb.setVch(vch).SaveItem();
        posItemsProd.updateItemId(posItemsProd.getItemCount() - 1, ptDb.getVch().getId());

        posUIProd.setMaster(prodMaster);
        observer.updateUI(posUIProd);
    }

    /**
     * Mirrors delItemConsume for the production side.
     */
    public void delItemProd(int index) {

        InvVoucher vch = posItemsProd.getVoucher(index);
        posItemsProd.removeItem(index);
        posUIProd.updateTable(posItemsProd);

        POS_to_Db ptDb = new POS_to_Db(prodMaster);
        ptDb.setVch(vch).DeleteItem();

        posUIProd.setMaster(prodMaster);
        observer.updateUI(posUIProd);

    }

    int LEDGER_VCH_TYPE = 0;
    POS_UI posUICon;
    POS_UI posUIProd;
    POS_Items posItemsCon;
    POS_Items posItemsProd;
    InvVoucherType invVchType;
    Journal_Observer observer;
    JInternalFrame frame;

    JTable item_table_con;
    JTable item_table_prod;

    /**
     * Replaced by the inserted versions in addConMaster and addProdMaster.
     */
    InvVoucherMaster conMaster;
    InvVoucherMaster prodMaster;
    InvVoucherConfig conVchConfig;
    InvVoucherConfig prodVchConfig;

}
