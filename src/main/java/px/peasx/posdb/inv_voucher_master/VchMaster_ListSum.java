/*
 * Sums voucher-master money fields over a list. sum resets every total, then walks the list once
 * and adds each voucher's values, and the getters only read those results. Before sum first runs,
 * each BigDecimal getter returns null and getInvoiceCount returns 0.
 */
package px.peasx.posdb.inv_voucher_master;

import java.math.BigDecimal;
import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherMaster;

public class VchMaster_ListSum {

  public VchMaster_ListSum() {
  }

  // NOTE CALL THIS FUNCTION BEFORE CALING ALL GETTERS
  public void sum( ArrayList<InvVoucherMaster> mList ) {

    // Resetting here means a second call to sum replaces the earlier totals rather than adding to
    // them.
    invoiceCount = 0;

    // The "0.00" start gives scale 2, so an empty list yields totals of 0.00 and a voucher count
    // of 0.
    itemTotal = new BigDecimal( "0.00" );
    mrpTotal = new BigDecimal( "0.00" );
    billedAmount = new BigDecimal( "0.00" );
    shippedAmount = new BigDecimal( "0.00" );
    treadDiscount = new BigDecimal( "0.00" );
    cashDiscount = new BigDecimal( "0.00" );
    treadNCashDisc = new BigDecimal( "0.00" );
    taxTotal = new BigDecimal( "0.00" );
    extCharge = new BigDecimal( "0.00" );
    adjustment = new BigDecimal( "0.00" );
    grandTotal = new BigDecimal( "0.00" );

    // Keeps the caller's list reference. A null list throws NullPointerException at the loop,
    // after the totals have already been reset.
    this.mList = mList;

    for ( InvVoucherMaster master : mList ) {
      // One per list element, so a list of three vouchers gives 3.
      this.invoiceCount += 1;

      this.itemTotal = itemTotal.add( new BigDecimal( master.getItemTotal() ) );
      this.mrpTotal = mrpTotal.add( new BigDecimal( master.getSumOfMrpTotal() ) );
      this.billedAmount = billedAmount.add( new BigDecimal( master.getTotalAmountBilled() ) );
      this.shippedAmount = shippedAmount.add( new BigDecimal( master.getTotalAmountShipped() ) );
      this.treadDiscount = treadDiscount.add( new BigDecimal( master.getSumOfTreadDisc() ) );
      this.cashDiscount = cashDiscount.add( new BigDecimal( master.getDiscountAmount() ) );
      this.treadNCashDisc = treadNCashDisc.add( new BigDecimal( master.getTreadNCashDisc() ) );
      this.taxTotal = taxTotal.add( new BigDecimal( master.getTaxAmount() ) );
      this.extCharge = extCharge.add( new BigDecimal( master.getChargedAmount() ) );
      this.adjustment = adjustment.add( new BigDecimal( master.getAdjustment() ) );
      this.grandTotal = grandTotal.add( new BigDecimal( master.getGrandTotal() ) );
    }

  }

  public int getInvoiceCount() {
    return invoiceCount;
  }

  public BigDecimal getItemTotal() {
    return itemTotal;
  }

  public BigDecimal getMrpTotal() {
    return mrpTotal;
  }

  public BigDecimal getBilledAmount() {
    return billedAmount;
  }

  public BigDecimal getShippedAmount() {
    return shippedAmount;
  }

  public BigDecimal getTreadDiscount() {
    return treadDiscount;
  }

  public BigDecimal getCashDiscount() {
    return cashDiscount;
  }

  public BigDecimal getTreadNCashDisc() {
    return treadNCashDisc;
  }

  public BigDecimal getExtCharge() {
    return extCharge;
  }

  public BigDecimal getAdjustment() {
    return adjustment;
  }

  public BigDecimal getTaxTotal() {
    return taxTotal;
  }

  public BigDecimal getGrandTotal() {
    return grandTotal;
  }

  /**
   * Starts at 0 so getInvoiceCount has a value before sum runs, while the BigDecimal fields below
   * have no start value.
   */
  int invoiceCount = 0;
  ArrayList<InvVoucherMaster> mList = new ArrayList<>();

  BigDecimal itemTotal;
  BigDecimal mrpTotal;
  BigDecimal billedAmount;
  BigDecimal shippedAmount;
  BigDecimal treadDiscount;
  BigDecimal cashDiscount;
  BigDecimal treadNCashDisc;
  BigDecimal taxTotal;
  BigDecimal extCharge;
  BigDecimal adjustment;
  BigDecimal grandTotal;

}
