/*
 * Holds the rows of a voucher as an ordered list of InvVoucher objects, along with quantity and
 * amount totals cached over those rows. addItem, updateItem, removeItem, removeItems and
 * setItemList each end by calling calculateTotal, which resets every total and sums them again
 * from the whole list. The getters only return these cached values, so any change made through
 * updateItemId, changeIoType or the list returned by getItemList does not show in the totals until
 * calculateTotal runs again. Amounts are added as BigDecimal and handed back as double.
 */
package pos.hack.common;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;

public class POS_Items {

	public void addItem(InvVoucher vch) {
		itemList.add(vch);
		
		System.out.println("Item added: " + vch.getItemId() + " " + vch.getItemName());
		calculateTotal();
	}

	/**
	 * Removing and then inserting at the same index keeps the row in its position. An index
	 * outside the list throws IndexOutOfBoundsException from remove before anything is added.
	 */
	public void updateItem(InvVoucher vch, int index) {
		itemList.remove(index);
		itemList.add(index, vch);
		
		calculateTotal();
	}
	
	public void removeItem(int index) {
		itemList.remove(index);
		
		calculateTotal();
	}
	
	/**
	 * Takes rows off the front until the list is empty, and then sets every total back to zero.
	 */
	public void removeItems() {
		while (itemList.size() > 0) {
			itemList.remove(0);
		}
		calculateTotal();
	}
	
	public InvVoucher getVoucher(int index) {
		return itemList.get(index);
	}
	
	/**
	 * Totals are not recalculated here, because the row id is not part of any sum.
	 */
	public void updateItemId(int index, long id) {
		itemList.get(index).setId(id);
		System.out.println("List updated: List Index: " + index + " Item Id: " + id);
	}
	
	/**
	 * Scans from the last row to the first, so the highest matching index is returned. With item
	 * ids [5, 7, 5], alreadyAdded(5) gives 2 and alreadyAdded(9) gives -1.
	 */
	public int alreadyAdded(long itemId) {
		int index = -1;
		if (itemList.isEmpty()) { return -1; }
		for (int i = itemList.size()-1; i >= 0; i--) {
			if (itemId == itemList.get(i).getItemId()) {
				index = i; break;
			}
		}
		return index;
	}
	
	// Applies the given 'TAX_IO', 'VCH_TYPE' and 'INVENTORY_IO' to every item
	public void changeIoType(String taxIO, String vchType, String inventoryIO) {
		// The totals are left untouched, since none of these fields are summed.
		for (InvVoucher vch : itemList) {
			vch.setTaxIO(taxIO);
			vch.setVchType(vchType);
			vch.setInventoryIO(inventoryIO);
		}
	}
	
	/**
	 * Every call starts again from zero rather than adjusting the totals, so the result depends
	 * only on the current list.
	 */
	public void calculateTotal() {
		itemCount = itemList.size();
		resetAllValues();
		for (InvVoucher vch : itemList) {
			qntyBilled+= vch.getQntyBilledd();
			qntyShipped += vch.getQntyShipped();
			qntyUnbilled += vch.getQntyUnbilled();
			
			// new BigDecimal(double) keeps the exact binary value, so 0.1 adds as
			// 0.1000000000000000055…; the extra digits stay in the sum until it is turned back
			// into a double.
			billedAmount = billedAmount.add(new BigDecimal(vch.getBilledAmount()));
			shippedAmount = shippedAmount.add(new BigDecimal(vch.getShippedAmount()));
			unbilledAmount = unbilledAmount.add(new BigDecimal(vch.getUnbilledAmount()));
			discAmount = discAmount.add(new BigDecimal(vch.getDiscAmount()));
			amountAfterDiscount = amountAfterDiscount.add(new BigDecimal(vch.getAmountAfterDiscount()));
			taxAmount = taxAmount.add(new BigDecimal(vch.getTaxAmount()));
			cessAmount = cessAmount.add(new BigDecimal(vch.getCessAmount()));
			totalAmount = totalAmount.add(new BigDecimal(vch.getTotalAmount()));
		}
	}
	
	/**
	 * Returns the live list, not a copy, so changes made through it skip the total recalculation.
	 */
	public ArrayList<InvVoucher> getItemList() {
		return itemList;
	}
	
	public void setItemList(ArrayList<InvVoucher> iList) {
		// Stores the caller's list object itself, so later changes the caller makes to it change
		// this instance's rows too.
		itemList = iList;
		calculateTotal();
	}
	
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
	
	public double getAmountAfterDiscount() {
		return amountAfterDiscount.doubleValue();
	}
	
	public double getTaxAmount() {
		return taxAmount.doubleValue();
	}
	
	public double getCessAmount() {
		return cessAmount.doubleValue();
	}
	
	public double getTotalAmount() {
		return totalAmount.doubleValue();
	}
	
	private void resetAllValues() {
		qntyBilled = 0;
		qntyShipped = 0;
		qntyUnbilled = 0;

		billedAmount = new BigDecimal("0");
		shippedAmount = new BigDecimal("0");
		unbilledAmount = new BigDecimal("0");
		discAmount = new BigDecimal("0");
		amountAfterDiscount = new BigDecimal("0");
		taxAmount = new BigDecimal("0");
		cessAmount = new BigDecimal("0");
		totalAmount = new BigDecimal("0");
		
	}
	
	ArrayList<InvVoucher> itemList = new ArrayList<InvVoucher>();
	
	int itemCount = 0;
	
	int qntyBilled = 0;
	int qntyShipped = 0;
	int qntyUnbilled = 0;
	
	BigDecimal billedAmount = new BigDecimal("0");
	BigDecimal shippedAmount = new BigDecimal("0");
	BigDecimal unbilledAmount = new BigDecimal("0");
	BigDecimal discAmount = new BigDecimal("0");
	BigDecimal amountAfterDiscount = new BigDecimal("0");
	BigDecimal taxAmount = new BigDecimal("0");
	BigDecimal cessAmount = new BigDecimal("0");
	BigDecimal totalAmount = new BigDecimal("0");
	
}
