/*
 * Turns the inventory item it was built with into a one-line sale voucher and puts it into the POS
 * item list held by POS_Components. If that item is already listed, addToSale replaces the
 * existing row with one whose quantity is one higher; otherwise it appends a row with the current
 * QNTY, which starts at 1.
 */
package pos.hack.common;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

public class Pos_Counter {

    public Pos_Counter(ViewInventory inventory, POS_Components pos) {
        this.inventory = inventory;
        this.pos = pos;
    }

    /**
     * Synchronized because checkIfItemAdded and the add/update share the id, QNTY and
     * EDITING_INDEX fields. id is reset to 0 after each call, so the next call is an add unless
     * the item is found again.
     */
    public synchronized void addToSale() {
        checkIfItemAdded();
        InvVoucher vch = getInVoucher();
        if (id > 0) {
            vch.setId(id);
            pos.updateItem(vch, EDITING_INDEX);
            id = 0;
        } else {
            pos.addItem(vch);
            id = 0;
        }
    }

    /**
     * Amounts are selling price times QNTY; for example, price 50 and QNTY 3 give 150 for billed,
     * shipped and total, while tax and discounts start at 0. The direction comes from the voucher
     * config only when the item maintains stock ("YES"); otherwise it is "N/A", which POS_to_Db
     * skips for stock.
     */
    private InvVoucher getInVoucher() {
        InvVoucher v = new InvVoucher();
        v.setItemId(inventory.getItemId());
        v.setItemCode(inventory.getItemCode());
        v.setItemName(inventory.getItemName());
        v.setItemGroupId(inventory.getGroupId());
        v.setItemCategoryId(inventory.getCategoryId());
        v.setHsnCode(inventory.getHsnCode());
        v.setItemPrice(inventory.getMRP());
        v.setItemCurrency(inventory.getCurrency());
        v.setConversionRate(1);
        v.setBatchNo(inventory.getBatchNo());
        v.setUnit(inventory.getSubUnit());
        v.setPrice(inventory.getSellingPrice());
        v.setQntyBilledd(QNTY);
        v.setQntyShipped(QNTY);
        v.setQntyUnbilled(0);
        v.setIO_QntySubUnit(QNTY);
        v.setDiscPercentage(0);
        v.setDiscAmount(0);
        v.setAmountAfterDiscount(0);
        v.setBilledAmount(inventory.getSellingPrice() * QNTY);
        v.setShippedAmount(inventory.getSellingPrice() * QNTY);
        v.setUnbilledAmount(0);
        v.setTaxPercentage(inventory.getTaxPercentage());
        v.setCessPercentage(inventory.getCessPercentage());
        v.setTaxAmount(0);
        v.setCessAmount(0);
        v.setTotalAmount(inventory.getSellingPrice() * QNTY);
        String inIO = (inventory.getMaintainStock().equals("YES")) ? pos.getVchConfig().getInventoryIO() : "N/A";
        v.setInventoryIO(inIO);
        return v;
    }

    /**
     * A non-negative index from alreadyAdded means the item is listed: its row id is kept, and
     * QNTY becomes its billed quantity plus one, so 2 becomes 3.
     */
    private void checkIfItemAdded() {
        EDITING_INDEX = pos.posItems.alreadyAdded(inventory.getItemId());
        if (EDITING_INDEX > -1) {
            InvVoucher vch = pos.posItems.getVoucher(EDITING_INDEX);
            id = vch.getId();
            System.out.println("ID " + id);
            QNTY = vch.getQntyBilledd() + 1;
            System.out.println("QNTY " + QNTY);
            System.out.println("INDEX " + EDITING_INDEX);
        }
    }

    long id = 0;
    int EDITING_INDEX = -1;
    int QNTY = 1;
    ViewInventory inventory;
    POS_Components pos;
}
