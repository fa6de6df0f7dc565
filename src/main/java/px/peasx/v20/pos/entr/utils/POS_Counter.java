/*
 * Turns the inventory record chosen at the counter into a priced bill line and puts it into the
 * shared POS components. addItem first asks the item list whether a line for the same item id
 * exists. If one does, the line is rebuilt with its quantity raised by one and replaced in place;
 * otherwise a new line with quantity 1 is appended. calculate() must run before getInvVoucher(),
 * because the voucher reads PRICE, QNTY and the calculator that calculate() leaves behind.
 * setInventory must be called before any addItem.
 */
package px.peasx.v20.pos.entr.utils;

import java.math.BigDecimal;

import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;

public class POS_Counter {

    /**
     * The tax mode is fixed for the life of the counter: true prices lines from the inventory's
     * with-tax sub-unit price, false from its without-tax sub-unit price.
     */
    public POS_Counter(POS_Components components, boolean taxIsInclusive) {
        this.components = components;
        this.taxIsInclusive = taxIsInclusive;
    }

    /**
     * Returns this so a scan can be chained, for example counter.setInventory(inv).addItem().
     */
    public POS_Counter setInventory(ViewInventory inventory) {
        this.inventory = inventory;
        return this;
    }

    /**
     * Synchronized because QNTY, PRICE and calculator are instance fields shared by calculate and
     * getInvVoucher, so two overlapping calls on one counter would mix their values.
     */
    public synchronized void addItem() {
        // Gives the row index of a line already holding this item id, or -1 when there is none.
        int row = components.getPosItems().alreadyAdded(inventory.getItemId());
        if (row > -1) {
            // QNTY becomes the existing line's billed quantity plus one; a new line starts at 1.
            QNTY = components.getPosItems().getItemList().get(row).getQntyBilledd() + 1;
            // Recalculating before updateItem matters: the replacement voucher takes its amounts
            // from the calculator, which must reflect the new quantity.
            calculate();
            updateItem(row);
        } else {
            QNTY = 1;
            calculate();
            // The new line goes through components rather than straight into the item list.
            components.addItem(getInvVoucher());
        }
    }

    private void updateItem(int index) {
        components.updateItem(getInvVoucher(), index);
    }

    ////////////////////////////////////////////////////////
    ///////////// VOUCHER CREATER & CALCULATOR ////////////
    //////////////////////////////////////////////////////
    private InvVoucher getInvVoucher() {
        InvVoucher v = new InvVoucher();
        // Each line is stamped with the id and date of the bill master held by components.
        v.setMasterId(components.getMaster().getId());
        v.setLongdate(components.getMaster().getLongDate());
        v.setItemId(inventory.getItemId());
        v.setItemCode(inventory.getItemCode());
        v.setItemName(inventory.getItemName());
        v.setItemGroupId(inventory.getGroupId());
        v.setItemCategoryId(inventory.getCategoryId());
        v.setHsnCode(inventory.getHsnCode());
        // Item price and item MRP both take the MRP, while the price field further down takes
        // PRICE, the tax-mode price.
        v.setItemPrice(inventory.getMRP());
        v.setItemMRP(inventory.getMRP());
        v.setItemCurrency(inventory.getCurrency());
        v.setConversionRate(1.00);
        v.setItemExpDate(inventory.getExpDate());
        v.setItemPricingId(inventory.getPricingId());
        v.setItemStockId(inventory.getId());
        v.setBatchNo(inventory.getBatchNo());
        // Quantities are counted in the sub unit, so billed, shipped and IO sub-unit quantity all
        // equal QNTY and nothing is unbilled.
        v.setUnit(inventory.getSubUnit());
        
        v.setPrice(PRICE);
        v.setQntyBilledd(QNTY);
        v.setQntyShipped(QNTY);
        v.setQntyUnbilled(0);
        v.setIO_QntySubUnit(QNTY);
        
        v.setPriceExclTax(calculator.getPriceExclTax().doubleValue());
        v.setPriceInclTax(calculator.getPriceInclTax().doubleValue());
        v.setDiscPercentage(inventory.getDiscPercentage());
        v.setDiscAmount(calculator.getItemDisAmount().doubleValue());
        v.setTreadDiscAmount(calculator.getTreadDiscount().doubleValue());
        v.setAmountAfterDiscount(calculator.getTaxableValue().doubleValue());
        v.setBilledAmount(calculator.getBilledAmount().doubleValue());
        v.setShippedAmount(calculator.getShippedAmount().doubleValue());
        v.setUnbilledAmount(calculator.getUnbilledAmount().doubleValue());
        v.setTaxClass(inventory.getTaxClass());
        v.setTaxName(inventory.getTaxName());
        v.setTaxType(inventory.getTaxType());
        v.setTaxPercentage(inventory.getTaxPercentage());
        v.setCessPercentage(inventory.getCessPercentage());
        
        v.setTaxAmount(calculator.getTaxAmount().doubleValue());
        v.setCessAmount(calculator.getCessAmount().doubleValue());
        v.setMRPTotal(calculator.getMrpTotal().doubleValue());
        v.setTotalAmount(calculator.getTotalAmount().doubleValue());
        v.setTotalExclTax(calculator.getTotalExclTax().doubleValue());
        v.setTotalInclTax(calculator.getTotalInclTax().doubleValue());
        // Only an exact "YES" in maintain-stock copies the master's inventory direction; any other
        // value, "yes" included, gives "N/A".
        v.setInventoryIO(inventory.getMaintainStock().equals("YES") ? components.getMaster().getInventoryIO(): "N/A");
        return v;
    }

    ////////////////////////////////////////////////////////////////
    ///////////// PRICE, DISCOUNT QNTY & TAX CALCULATE /////////
    //////////////////////////////////////////////////////////////
    private void calculate() {

        /* SET PRICE. AND TAX STATUS */
        PRICE = taxIsInclusive ? inventory.getPriceWithTaxSU() : inventory.getPriceWithoutTaxSU();

        /* CALCULATE */
        calculator = new POS_ItemsCalculator(taxIsInclusive);

        // A new calculator is built on every call, so nothing from an earlier line carries over;
        // new BigDecimal(double) keeps the double's exact binary value.
        calculator.setPrice(new BigDecimal(PRICE));
        calculator.setMrp(new BigDecimal(inventory.getMRP()));
        calculator.setQntyBilled(new BigDecimal(QNTY));
        calculator.setQntyShipped(new BigDecimal(QNTY));
        calculator.setQntyUnBilled(new BigDecimal(0));
        calculator.setItemDisPercentage(new BigDecimal(inventory.getDiscPercentage()));
        // The bill-wide discount percentage comes from the master, so every line on one bill gets
        // the same one.
        calculator.setMastetDiscount(new BigDecimal(components.getMaster().getDiscountPercentage()));
        calculator.setTaxPercentage(new BigDecimal(inventory.getTaxPercentage()));
        calculator.setCessPercentage(new BigDecimal(inventory.getCessPercentage()));
        // This fills the getters that getInvVoucher reads.
        calculator.calculate();
    }

    ///////////////////////////////////////////////////////////////////////////
    ///////////// VARIABLES....! ///////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////
    // INITIAL VALUES OF VARIABLE
    int QNTY = 1;
    /**
     * Holds the price picked by the last calculate() call, and getInvVoucher writes it as the line
     * price.
     */
    double PRICE = 0.00;

    // PRICE INCLUSIVE OR EXCLUSIVE OF TAX
    boolean taxIsInclusive = false;

    // POS COMPONENTS
    ViewInventory inventory;
    POS_Components components;

    // CUSTOM ITEM CALCULATOR
    POS_ItemsCalculator calculator;
    
}
