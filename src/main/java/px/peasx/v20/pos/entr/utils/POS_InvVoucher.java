/*
 * Works out one bill line from an inventory record, quantities, a price and discounts, then packs
 * the result into an InvVoucher. The setters record inputs and return this so they can be chained.
 * setInv and setPOS must both come before calculate(), since calculate and totals read the tax
 * rates, the tax-inclusive flag and the master discount. calculate() splits the price into
 * with-tax and without-tax forms, settles the item discount, then derives every amount that
 * getInvVoucher copies out. If calculate() is skipped, the amount fields keep their zero defaults.
 */
package px.peasx.v20.pos.entr.utils;

import app.utils.xtra.Calculator;

import java.math.BigDecimal;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

public class POS_InvVoucher {

    /////////////////////////////////////
    /// IN PUT VALUES
    /////////////////////////////////////
    public POS_InvVoucher setInv(ViewInventory inv) {
        // The tax and cess rates are read once here and summed into totalTaxP, for example 18 + 1
        // = 19; this combined rate is the one used to move between with-tax and without-tax
        // prices.
        this.inv = inv;
        this.taxPercentage = new BigDecimal(inv.getTaxPercentage());
        this.cessPercentage = new BigDecimal(inv.getCessPercentage());
        this.totalTaxP = taxPercentage.add(cessPercentage);
        return this;
    }

    public POS_InvVoucher setPOS(POS_Components pos) {
        this.pos = pos;
        this.isInclusive = pos.isInclusiveOfTax();
        return this;
    }

    /**
     * The shipped quantity is always billed plus unbilled, for example 3 + 2 = 5. The unit given
     * here is compared later with the inventory's main unit.
     */
    public POS_InvVoucher setQnty(BigDecimal qntyBilled, BigDecimal qntyUnBilled, String unit) {
        this.unit = unit;
        this.qntyBilled = qntyBilled;
        this.qntyUnBilled = qntyUnBilled;
        this.qntyShipped = qntyBilled.add(qntyUnBilled);
        return this;
    }

    public POS_InvVoucher setPrice(BigDecimal mrp, BigDecimal price) {
        this.mrp = mrp;
        this.price = price;
        return this;
    }

    /**
     * True means the item discount is given as a percentage and its amount is derived from it;
     * false means the reverse.
     */
    public POS_InvVoucher setDiscPolicy(boolean itemDiscInP) {
        this.isDiscInP = itemDiscInP;
        return this;
    }

    public POS_InvVoucher setDiscount(BigDecimal itemDiscP, BigDecimal itemDiscA, BigDecimal cashDiscP) {
        this.itemDisPercentage = itemDiscP;
        this.itemDisAmount = itemDiscA;
        this.cashDiscP = cashDiscP;
        return this;
    }

    /**
     * The price is taken as tax-inclusive or tax-exclusive by the POS setting, and the other form
     * is derived with the combined tax-plus-cess rate. The discount must be settled before the
     * totals, because totals relies on itemDisPercentage.
     */
    public void calculate() {
        /* SET TAX PRICE */
        if (isInclusive) {
            priceInclTax = price;
            priceExclTax = Calculator.getTaxableA(totalTaxP, priceInclTax);
        } else {
            priceExclTax = price;
            priceInclTax = Calculator.getTaxedA(totalTaxP, priceExclTax);
        }

        /* DISCOUNT */
        discount();

        /* TOTALS */
        totals();

    }

   
    /**
     * Both directions work against the per-unit price, so whichever of percentage or amount was
     * not supplied is overwritten with a derived value. In amount mode this derived percentage is
     * what totals later applies.
     */
    private void discount() {
        /* CAL DISCOUNT WITH IN P OR A*/
        if (isDiscInP) {
            itemDisAmount = Calculator.getDiscA(itemDisPercentage, price);
        } else {
            itemDisPercentage = Calculator.getDiscP(itemDisAmount, price);
        }
    }

    private void totals() {

        /* SET VALUES AFTER REDUCING DISCOUNT */
        BigDecimal b = price.subtract(itemDisAmount);

        // The per-unit net price times each quantity gives the line amounts, for example (100 -
        // 10) x 3 = 270 billed.
        billedAmount = b.multiply(qntyBilled);
        shippedAmount = b.multiply(qntyShipped);
        unbilledAmount = b.multiply(qntyUnBilled);

        // The trade discount is the per-unit discount amount times the billed quantity, for
        // example 10 x 3 = 30.
        treadDiscount = itemDisAmount.multiply(qntyBilled);
        mrpTotal = mrp.multiply(qntyBilled);

        // In inclusive mode the tax is first taken out of the unit price before multiplying by
        // quantity, so totalAmount is a pre-tax figure in both branches, less the item discount
        // percentage.
        if (isInclusive) {
            BigDecimal taxable = Calculator.getTaxableA(totalTaxP, price);
            BigDecimal totalTaxable = taxable.multiply(qntyBilled);
            BigDecimal discounted = Calculator.getDiscountedA(itemDisPercentage, totalTaxable);
            totalAmount = discounted;
        } else {
            BigDecimal totalTaxable = price.multiply(qntyBilled);
            BigDecimal discounted = Calculator.getDiscountedA(itemDisPercentage, totalTaxable);
            totalAmount = discounted;
        }

        // The cash discount percentage always comes from the bill master here, replacing whatever
        // was passed to setDiscount.
        cashDiscP = new BigDecimal(pos.getMaster().getDiscountPercentage());
        cashDiscA = Calculator.getDiscA(cashDiscP, totalAmount);

        // The cash discount comes off the discounted total, and tax and cess are then worked out
        // separately on the remainder, each at its own rate rather than the combined one.
        taxableValue = totalAmount.subtract(cashDiscA);
        taxAmount = Calculator.getTaxA(taxPercentage, taxableValue);
        cessAmount = Calculator.getTaxA(cessPercentage, taxableValue);

        if (isInclusive) {

            // In inclusive mode the with-tax total is the billed amount, which already includes
            // tax, and the without-tax total is totalAmount.
            priceInclTax = price;
            totalInclTax = billedAmount;
            totalExclTax = totalAmount;

        } else {

            priceExclTax = price;
            totalExclTax = totalAmount;
            // In exclusive mode tax is added back onto the pre-tax total using the combined rate.
            totalInclTax = Calculator.getTaxedA(totalTaxP, totalAmount);
        }

    }

    public InvVoucher getInvVoucher() {
        InvVoucher v = new InvVoucher();
        v.setMasterId(pos.getMaster().getId());
        v.setLongdate(pos.getMaster().getLongDate());

        v.setItemId(inv.getItemId());
        v.setItemCode(inv.getItemCode());
        v.setItemName(inv.getItemName());
        v.setItemGroupId(inv.getGroupId());
        v.setItemCategoryId(inv.getCategoryId());
        v.setHsnCode(inv.getHsnCode());
        v.setItemLedgerId(inv.getLedgerId());
        v.setItemType(inv.getSupplyType());
        v.setBillSundryIsIncome(inv.getBillSundryIsIncome());

        v.setItemPrice(inv.getMRP());
        v.setItemMRP(inv.getMRP());
        v.setItemCurrency(inv.getCurrency());
        v.setConversionRate(1.00);
        v.setItemExpDate(inv.getExpDate());
        v.setItemPricingId(inv.getPricingId());
        v.setItemStockId(inv.getId());
        v.setBatchNo(inv.getBatchNo());
        v.setUnit(unit);

        v.setPrice(price.doubleValue());
        v.setPriceExclTax(priceExclTax.doubleValue());
        v.setPriceInclTax(priceInclTax.doubleValue());

        // intValue drops any fraction, so a quantity of 2.5 is written as 2.
        v.setQntyBilledd(qntyBilled.intValue());
        v.setQntyShipped(qntyShipped.intValue());
        v.setQntyUnbilled(qntyUnBilled.intValue());

        // When the chosen unit is the inventory's main unit, the stock movement is turned into sub
        // units, for example 2 boxes x 12 = 24. Otherwise the shipped quantity is already in sub
        // units.
        int ioQnty_SubUnit = inv.getUnit().equals(unit)
                ? qntyShipped.intValue() * inv.getSubUnitValue()
                : qntyShipped.intValue();
        v.setIO_QntySubUnit(ioQnty_SubUnit);

        v.setDiscPercentage(itemDisPercentage.doubleValue());
        v.setDiscAmount(itemDisAmount.doubleValue());
        v.setTreadDiscAmount(treadDiscount.doubleValue());
        v.setAmountAfterDiscount(taxableValue.doubleValue());

        v.setBilledAmount(billedAmount.doubleValue());
        v.setShippedAmount(shippedAmount.doubleValue());
        v.setUnbilledAmount(unbilledAmount.doubleValue());
        
        v.setTaxClass(inv.getTaxClass());
        v.setIsGstRCM(inv.getIsGstRCM());
        v.setTaxName(inv.getTaxName());
        v.setTaxType(inv.getTaxType());
        v.setTaxPercentage(inv.getTaxPercentage());
        v.setCessPercentage(inv.getCessPercentage());

        v.setTaxAmount(taxAmount.doubleValue());
        v.setCessAmount(cessAmount.doubleValue());
        v.setMRPTotal(mrpTotal.doubleValue());
        v.setTotalAmount(totalAmount.doubleValue());
        v.setTotalExclTax(totalExclTax.doubleValue());
        v.setTotalInclTax(totalInclTax.doubleValue());
        
        v.setItemSlNo(itemSerialNo);
        v.setDescription(description);

        // Only an exact "YES" in maintain-stock copies the master's inventory direction; anything
        // else gives "N/A".
        v.setInventoryIO(inv.getMaintainStock().equals("YES") ? pos.getMaster().getInventoryIO() : "N/A");
        
        return v;
    }

    public void setDescription(String descr){
        this.description = descr;
    }
    
    public void setItemSlNo(String slNo){
        this.itemSerialNo = slNo;
    }
    
    /**
     * Every amount starts at zero, so a voucher taken before calculate() reports zero for whatever
     * has not yet been derived.
     */
    BigDecimal mrp = BigDecimal.ZERO;
    BigDecimal price = BigDecimal.ZERO;
    BigDecimal priceInclTax = BigDecimal.ZERO;
    BigDecimal priceExclTax = BigDecimal.ZERO;

    BigDecimal vatPercentage = BigDecimal.ZERO;
    BigDecimal taxPercentage = BigDecimal.ZERO;
    BigDecimal cessPercentage = BigDecimal.ZERO;
    BigDecimal totalTaxP = BigDecimal.ZERO;

    private BigDecimal qntyBilled = BigDecimal.ZERO;
    private BigDecimal qntyShipped = BigDecimal.ZERO;
    private BigDecimal qntyUnBilled = BigDecimal.ZERO;
    /**
     * "NOS" is used only until setQnty supplies a unit.
     */
    private String unit = "NOS";

    private BigDecimal itemDisPercentage = BigDecimal.ZERO;  /* DISCOUNT VALUES */
    private BigDecimal itemDisAmount = BigDecimal.ZERO;
    private BigDecimal treadDiscount = BigDecimal.ZERO;
    private BigDecimal cashDiscP = BigDecimal.ZERO;
    private BigDecimal cashDiscA = BigDecimal.ZERO;

    private BigDecimal billedAmount = BigDecimal.ZERO;
    private BigDecimal shippedAmount = BigDecimal.ZERO;
    private BigDecimal unbilledAmount = BigDecimal.ZERO;
    private BigDecimal ONE_HUNDRED = new BigDecimal("100");
    private BigDecimal ONE_PERCENT = new BigDecimal("0.01");

    private BigDecimal taxableValue = BigDecimal.ZERO; /* A -- discounted */
    private BigDecimal taxAmount = BigDecimal.ZERO;
    private BigDecimal cessAmount = BigDecimal.ZERO;

    private BigDecimal mrpTotal = BigDecimal.ZERO;
    private BigDecimal totalAmount = BigDecimal.ZERO;
    private BigDecimal totalInclTax = BigDecimal.ZERO;
    private BigDecimal totalExclTax = BigDecimal.ZERO;

    private String description = "";
    private String itemSerialNo = "";
    
    /* HELPER VARIABLES */
    boolean isInclusive, isDiscInP;
    ViewInventory inv;
    POS_Components pos;
}
