/*
 * Keeps the lines of the current bill and running totals across them. Every change that can alter
 * amounts (add, update, remove, clear, or replace the list) ends with calculateTotal. That method
 * zeroes all totals and re-sums them from the vouchers, so the totals always match the list as of
 * the last change. getItemList hands out the live list, and edits made through it are not
 * reflected in the totals until calculateTotal runs again. Line totals are split between item
 * lines and bill-sundry lines by whether the voucher has a ledger id.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class POS_Items {

    /////////////////////////
    /// VOUCHER LIST
    ////////////////////////
    public void addItem(InvVoucher vch) {
        this.itemList.add(vch);
        System.out.println("Item added: " + vch.getItemId() + " " + vch.getItemName());
        calculateTotal();
    }

    public void updateItem(InvVoucher vch, int index) {
        // set replaces the line in place, so its row position stays the same; an index outside the
        // list makes ArrayList throw.
        this.itemList.set(index, vch);
        calculateTotal();
    }

    public void removeItem(int index) {
        this.itemList.remove(index);
        calculateTotal();
    }

    public void removeItems() {
        // Empties the list by removing from the front, then recalculates so every total drops to
        // zero.
        while (itemList.size() > 0) {
            itemList.remove(0);
        }
        calculateTotal();
    }

    public InvVoucher getVoucher(int index) {
        return this.itemList.get(index);
    }

    /**
     * Only the stored id changes, so totals are not recalculated.
     */
    public void updateItemId(int index, long id) {
        this.itemList.get(index).setId(id);
        System.out.println("List updated: List Index: " + index + " Item Id: " + id);
    }

    /**
     * Searches from the end, so when the same item id occurs on several lines the last one wins:
     * for ids [5, 7, 5] and itemId 5 the result is 2. The result is -1 when nothing matches or the
     * list is empty.
     */
    public int alreadyAdded(long itemId) {

        int index = -1;

        if (itemList.isEmpty()) {
            return -1;
        }

        for (int i = itemList.size() - 1; i >= 0; i--) {
            if (itemId == itemList.get(i).getItemId()) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Only the direction and type labels change on every line, with no amounts touched, so no
     * recalculation follows.
     */
    public void changeIoType(String taxIO, String vchType, String inventoryIO) {
        for (InvVoucher vch : itemList) {
            vch.setTaxIO(taxIO);
            vch.setVchType(vchType);
            vch.setInventoryIO(inventoryIO);
        }
    }

    /////////////////////////////////////////////
    /// UPDATE THE VALUES WHEN LIST CHANGED
    /////////////////////////////////////////////
    public void calculateTotal() {

        this.itemCount = itemList.size();
        // Zeroing first is needed because the loop adds onto the fields; without it each call
        // would add the whole list on top of the previous totals.
        resetAllValues();

        for (InvVoucher vch : itemList) {

            // Quantities are summed as whole numbers, as each voucher stores them as ints.
            qntyBilled += vch.getQntyBilledd();
            qntyShipped += vch.getQntyShipped();
            qntyUnbilled += vch.getQntyUnbilled();

            billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmount()));
            shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmount()));
            unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmount()));

            discAmount = discAmount.add(new BigDecimal(vch.getDiscAmount()));
            treadDiscount = treadDiscount.add(new BigDecimal(vch.getTreadDiscAmount()));

            actualTaxable = actualTaxable.add(new BigDecimal(vch.getAmountAfterDiscount()));
            cessAmount = cessAmount.add(new BigDecimal(vch.getCessAmount()));
            mrpTotal = mrpTotal.add(new BigDecimal(vch.getMRPTotal()));

            // Tax counts toward the bill only when the line's reverse-charge flag is exactly "N";
            // cess, taxable value and the other amounts are summed for every line.
            if (vch.getIsGstRCM().equals("N")) {
                taxAmount = taxAmount.add(new BigDecimal(vch.getTaxAmount()));
            }

            BigDecimal iTotal;
            BigDecimal bsTotal;

            // A line with a ledger id above zero is a bill-sundry line, so its total goes to
            // billSundryTotal. All other lines add to totalAmount: a 500 total with ledger id 0
            // raises totalAmount by 500.
            if (vch.getItemLedgerId() > 0) {
                iTotal = BigDecimal.ZERO;
                bsTotal = new BigDecimal(vch.getTotalAmount());
            } else {
                bsTotal = BigDecimal.ZERO;
                iTotal = new BigDecimal(vch.getTotalAmount());
            }

            totalAmount = totalAmount.add(iTotal);
            billSundryTotal = billSundryTotal.add(bsTotal);
        }

    }

    ///////////////////////
    /// GETTER & SETTERS
    ////////////////////////////
    public ArrayList<InvVoucher> getItemList() {
        return itemList;
    }

    /**
     * The given list itself becomes the item list, and totals are recomputed from it straight
     * away.
     */
    public void setItemList(ArrayList<InvVoucher> iList) {
        this.itemList = iList;
        calculateTotal();
    }

    /**
     * This and the other getters return the figures from the last calculateTotal, converting the
     * BigDecimal sums to double.
     */
    public int getItemCount() {
        return itemCount;
    }

    public int getQntyBilled() {
        return qntyBilled;
    }

    public int getQntyShipped() {
        return qntyShipped;
    }

    public int getQntyUnbilled() {
        return qntyUnbilled;
    }

    public double getBilledAmount() {
        return billedAmount.doubleValue();
    }

    public double getShippedAmount() {
        return shippedAmount.doubleValue();
    }

    public double getUnbilledAmount() {
        return unbilledAmount.doubleValue();
    }

    public double getDiscountAmount() {
        return discAmount.doubleValue();
    }

    public double getActualTaxable(){
        return actualTaxable.doubleValue();
    }
    
    public double getTaxAmount() {
        return taxAmount.doubleValue();
    }

    public double getCessAmount() {
        return cessAmount.doubleValue();
    }

    public double getMrpTotal() {
        return mrpTotal.doubleValue();
    }

    public double getTotalAmount() {
        return totalAmount.doubleValue();
    }

    public double getTreadDiscount() {
        return treadDiscount.doubleValue();
    }
    
    public double getBillSundryTotal(){
        return billSundryTotal.doubleValue();
    }

    /////////////////////////////////
    // PRIVATE
    ////////////////////////////
    private void resetAllValues() {
        qntyBilled = 0;
        qntyShipped = 0;
        qntyUnbilled = 0;

        billedAmount = new BigDecimal("0");
        shippedAmount = new BigDecimal("0");
        unbilledAmount = new BigDecimal("0");

        discAmount = new BigDecimal("0");
        treadDiscount = new BigDecimal("0");
        actualTaxable = new BigDecimal("0");
        taxAmount = new BigDecimal("0");
        cessAmount = new BigDecimal("0");

        totalAmount = new BigDecimal("0");
        billSundryTotal = new BigDecimal("0");
        mrpTotal = new BigDecimal("0");
    }

    /////////////////////////
    /// VARIABLES
    /////////////////////////
    ArrayList<InvVoucher> itemList = new ArrayList<>();

    int itemCount = 0;

    int qntyBilled = 0;
    int qntyShipped = 0;
    int qntyUnbilled = 0;

    BigDecimal billedAmount = new BigDecimal("0");
    BigDecimal shippedAmount = new BigDecimal("0");
    BigDecimal unbilledAmount = new BigDecimal("0");

    BigDecimal discAmount = new BigDecimal("0");
    BigDecimal treadDiscount = new BigDecimal("0");
    BigDecimal actualTaxable = new BigDecimal("0");

    BigDecimal taxAmount = new BigDecimal("0");
    BigDecimal cessAmount = new BigDecimal("0");

    BigDecimal mrpTotal = new BigDecimal("0");
    BigDecimal totalAmount = new BigDecimal("0");

    BigDecimal billSundryTotal = new BigDecimal("0");
}
