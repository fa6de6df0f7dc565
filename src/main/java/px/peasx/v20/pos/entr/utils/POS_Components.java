/*
 * Holds the state of one point-of-sale invoice, the master, the item list, the table UI and the
 * voucher type, and keeps them in step. Each item change follows one order: change the in-memory
 * list, refresh the table, recompute master totals, push the UI to the observer, then persist
 * through POS_toDb. setMaster must be called before any method that touches master, since the
 * constructor leaves it null.
 */
package px.peasx.v20.pos.entr.utils;

import accounts.db.ledger.loader.LedgerBalance;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.invchType.InvVchTypes;

public class POS_Components {

    public POS_Components(JInternalFrame frame, POSObserver observer) {

        this.frame = frame;
        this.observer = observer;

        // The UI and item list are created here, but master and invVchType stay null until set.
        posUI = new POS_UI(frame);
        posItems = new POS_Items();
    }

    public JInternalFrame getFrame() {
        return frame;
    }

    public void setMaster(InvVoucherMaster master) {
        this.master = master;
    }

    public InvVoucherMaster getMaster() {
        return master;
    }

    public POS_UI getPosUI() {
        return posUI;
    }

    public void setLedgerVchType(int type) {

        this.LEDGER_VCH_TYPE = type;

    }

    public int getLedgerVchType() {
        return LEDGER_VCH_TYPE;
    }

    /**
     * Picks a type by position within its group; an index outside the group's list throws.
     */
    public void setInvVoucherType(String vchGroup, int index) {

        ArrayList<InvVoucherType> tList = InvVchTypes.getByGroup(vchGroup);
        setInvVoucherType(tList.get(index));

    }

    /**
     * Copies the type's ledgers, print name and prefix onto the master, so the master must already
     * be set.
     */
    public void setInvVoucherType(InvVoucherType invVchType) {

        this.invVchType = invVchType;
        master.setVchGroup(invVchType.getGroupName());
        master.setVchType(invVchType.getVoucherName());
        master.setLedgerId(invVchType.getPartyLedger());
        master.setAcLedger(invVchType.getLedgerId());
        master.setTaxLedger(invVchType.getTaxLedgerId());
        master.setIgstLedger(invVchType.getIgstLedgerId());
        master.setCgstLedger(invVchType.getCgstLedgerId());
        master.setSgstLedger(invVchType.getSgstLedgerId());
        master.setCessLedger(invVchType.getCessLedgerId());
        master.setExtChrgLedger(invVchType.getExtraChargeLedgerId());
        master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
        master.setRoundOffLedger(invVchType.getRoundOffLedger());
        master.setInvoiceHeader(invVchType.getPrintName());
        master.setPerFix(invVchType.getVoucherPrefix());
    }

    public InvVoucherType getInvVoucherType() {
        return invVchType;
    }

    public POS_Items getPosItems() {
        return posItems;
    }

    public void setupUI(JTable table) {

        this.item_table = table;
        posUI.setupTable(item_table);

    }

    /**
     * Replaces the whole list and recomputes before saving, so the saved rows carry fresh master
     * totals.
     */
    public void addAll(ArrayList<InvVoucher> vchList) {

        this.posItems.setItemList(vchList);
        posUI.updateTable(posItems);

        calculateMaster();
        posUI.setMaster(master);
        observer.updateUI(posUI);

        POS_toDb posToDb = new POS_toDb(this, observer);
        posToDb.addAllItems();

    }

    public void addItem(InvVoucher vch) {
        posItems.addItem(vch);
        posUI.AddToTable(vch);
        calculateMaster();
        reloadMasterUI();

        POS_toDb posToDb = new POS_toDb(this, observer);
        posToDb.addItem(vch);

    }

    public void updateItem(InvVoucher vch, int index) {

        InvVoucher oldVch = posItems.getVoucher(index);
        // The new item takes the stored id of the one it replaces so the database update hits the
        // existing row; the old item is also passed on.
        vch.setId(oldVch.getId());

        posItems.updateItem(vch, index);
        posUI.updateTable(posItems);
        calculateMaster();
        reloadMasterUI();

        POS_toDb db = new POS_toDb(this, observer);
        db.updateItem(vch, oldVch);

    }

    public void deleteItem(int index) {

        // The old item is read before removal because the database step needs it after the list
        // has changed.
        InvVoucher oldVch = posItems.getVoucher(index);

        posItems.removeItem(index);
        posUI.updateTable(posItems);
        calculateMaster();
        reloadMasterUI();

        POS_toDb posDb = new POS_toDb(this, observer);
        posDb.deleteItem(oldVch);

    }

    public void updateMaster() {

        POS_toDb posDb = new POS_toDb(this, observer);
        posDb.updateMaster();
        reloadMasterUI();

    }
    
    public void updateVoucherNo(String oldVchNo){
        POS_toDb posDb = new POS_toDb(this, observer);
        posDb.updateVchNo(oldVchNo);
    }

    /**
     * Sums item amounts into the master; tax amount is tax plus cess. The master is then replaced
     * by the calculator's result, so later calls see that object.
     */
    public void calculateMaster() {

        master.setTotalAmountBilled(posItems.getBilledAmount());
        master.setTotalAmountShipped(posItems.getShippedAmount());
        master.setTotalAmountUnbilled(posItems.getUnbilledAmount());

        master.setItemTotal(posItems.getTotalAmount());
        master.setSumOfBillSundry(posItems.getBillSundryTotal());

        master.setTaxableValue(posItems.getActualTaxable());
        master.setTaxAmount(posItems.getTaxAmount() + posItems.getCessAmount());

        master.setSumOfTreadDisc(posItems.getTreadDiscount());

        master.setSumOfMrpTotal(posItems.getMrpTotal());
        POS_MasterCalculator posC = new POS_MasterCalculator(this);
        master = posC.calculate();

    }

    public void reloadItems() {
        InvVoucher_Loader loader = new InvVoucher_Loader();

        // Reloads items from the database by master id; invVchType must be set, since the ledger
        // reset below reads it.
        posItems.setItemList(loader.byMasterId(master.getId()));
        posUI.setMaster(master);
        posUI.updateTable(posItems);
        observer.updateUI(posUI);

        // reset the master
        master.setAcLedger(invVchType.getLedgerId());
        master.setTaxLedger(invVchType.getTaxLedgerId());
        master.setIgstLedger(invVchType.getIgstLedgerId());
        master.setCgstLedger(invVchType.getCgstLedgerId());
        master.setSgstLedger(invVchType.getSgstLedgerId());
        master.setCessLedger(invVchType.getCessLedgerId());
        master.setExtChrgLedger(invVchType.getExtraChargeLedgerId());
        master.setAdjustmentLedger(invVchType.getAdjustmentLedgerId());
        master.setRoundOffLedger(invVchType.getRoundOffLedger());
        master.setInvoiceHeader(invVchType.getPrintName());
        master.setPerFix(invVchType.getVoucherPrefix());

    }

    /**
     * Loads items without touching the UI or the observer.
     */
    public void loadItems() {

        InvVoucher_Loader loader = new InvVoucher_Loader();
        posItems.setItemList(loader.byMasterId(master.getId()));

    }

    /**
     * Items are deleted first, then amounts are zeroed and the master is flagged inactive with
     * "NO" and saved, so the master row is kept.
     */
    public void deleteInvoice() {

        POS_toDb posToDb = new POS_toDb(this, observer);
        posToDb.deleteAllItems();
        
        POS_MasterCalculator posC = new POS_MasterCalculator(this);
        master = posC.resetAmounts();
        master.setIsActive("NO");
        
        new POS_toDb(this, observer).updateMaster();

    }

    public void reloadMasterUI() {

        posUI.setMaster(master);
        observer.updateUI(posUI);
        
    }

    /**
     * Read through getLedgerVchType when POSEntry rebuilds the ledger.
     */
    int LEDGER_VCH_TYPE = 0;
    boolean inclusiveOfTax = false;
    boolean loadSalePrice = false;
    boolean counterSale = false;
    double creditLImit = 0;
    double ledgerBalance = 0;
    long schemeId = 0;

    POS_UI posUI;
    POS_Items posItems;
    InvVoucherType invVchType;
    POSObserver observer;
    JInternalFrame frame;
    JTable item_table;
    InvVoucherMaster master;

    public boolean isInclusiveOfTax() {
        return inclusiveOfTax;
    }

    /**
     * Also writes "YES" or "NO" to the master so the flag is saved with it.
     */
    public void setInclusiveOfTax(boolean inclusiveOfTax) {
        this.inclusiveOfTax = inclusiveOfTax;
        master.setInclusiveOfTaxes(inclusiveOfTax ? "YES" : "NO");
    }

    public boolean isLoadSalePrice() {
        return loadSalePrice;
    }

    public void setLoadSalePrice(boolean loadSalePrice) {
        this.loadSalePrice = loadSalePrice;
    }

    public boolean isCounterSale() {
        return counterSale;
    }

    public void setCounterSale(boolean counterSale) {
        this.counterSale = counterSale;
    }

    public double getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(double ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public double getCreditLImit() {
        return creditLImit;
    }

    public void setCreditLImit(double creditLImit) {
        this.creditLImit = creditLImit;
    }

    /**
     * With a credit limit of 5000, a balance of 6000 or exactly 5000 shows the red warning; a
     * balance of -250 shows "250.0Cr" and 300 shows "300.0Dr". A limit of 0 leaves the label blank
     * and skips the balance lookup.
     */
    public void showBalance(JLabel label) {
        label.setText("");
        if (creditLImit == 0) {
            return;
        }
        LedgerBalance lbl = new LedgerBalance();
        ledgerBalance = lbl.getBalance(master.getLedgerId());

        if (creditLImit <= ledgerBalance) {
            label.setForeground(Color.red);
            label.setText( "Credit limit exeeded.");
        } else {
            label.setForeground(Color.black);
            label.setText(ledgerBalance < 0 ? (ledgerBalance * -1) + "Cr" : ledgerBalance + "Dr");
        }
    }

    public long getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(long schemeId) {
        this.schemeId = schemeId;
    }

}
