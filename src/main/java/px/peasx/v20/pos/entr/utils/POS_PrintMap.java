/*
 * Builds the report parameter map for one voucher from its master record and the ledger that
 * record points to. Each getMap call reloads both records. It copies master fields under MASTER_
 * keys and ledger fields under LEDGER_ keys, plus a bare ID key, so layouts can refer to values by
 * name. Values keep whatever types the getters return, and nulls are stored as is, because HashMap
 * accepts them.
 */
package px.peasx.v20.pos.entr.utils;

import accounts.db.ledger.LedgerLoader;
import accounts.models.Ledgers;

import java.util.HashMap;
import java.util.Map;

import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;

public class POS_PrintMap {

    /**
     * Only the id is kept here; no loading happens until getMap runs.
     */
    public POS_PrintMap(long masterId) {
        this.masterId = masterId;
    }

    public Map getMap() {
        // The master must load first because the ledger lookup needs its ledger id. If loadById
        // returns null, the next line throws NullPointerException before any map exists.
        master = new Vch_Master_Loader().loadById(masterId);
        ledgers = new LedgerLoader().getLedger(master.getLedgerId());
        // Key names are what layouts read. Renaming a key here means renaming it in every layout
        // that uses it.
        Map map = new HashMap();

        // ID is the only key without a MASTER_ or LEDGER_ prefix.
        map.put("ID", master.getId());
        map.put("MASTER_FYEAR", master.getfYear());
        map.put("MASTER_VCH_GROUP", master.getVchGroup());
        map.put("MASTER_VCH_TYPE", master.getVchType());
        map.put("MASTER_SL_NO", master.getSlNo());
        map.put("MASTER_PREFIX", master.getPerFix());
        map.put("MASTER_VOUCHER_NO", master.getVoucherNo());
        map.put("MASTER_LONGDATE", master.getLongDate());
        map.put("MASTER_LEDGER_ID", master.getLedgerId());
        map.put("MASTER_ORDER_NO", master.getOrderNo());
        map.put("MASTER_ORDER_DATE", master.getOrderDate());
        map.put("MASTER_NAME", master.getName());
        map.put("MASTER_ADDRESS", master.getAddress());
        map.put("MASTER_PHONE_NO", master.getPhoneNo());
        map.put("MASTER_BUYER_GSTN", master.getGstn());
        map.put("MASTER_REFFERRED_BY", master.getReferredBy());
        map.put("MASTER_REF_NO", master.getRefNo());
        map.put("MASTER_REF_DATE", master.getRefDate());
        map.put("MASTER_BILL_NO", master.getBillNo());
        map.put("MASTER_BILL_DATE", master.getBillDate());
        map.put("MASTER_CONVERTED", master.getConvered());
        map.put("MASTER_WEIGHT", master.getWeight());
        map.put("MASTER_PKT", master.getPkt());
        map.put("MASTER_DELIVERY_MODE", master.getDeliveryMode());
        map.put("MASTER_DELIVERY_ADDRESS", master.getDeliveryAdderss());
        map.put("MASTER_DELIVERY_NOTE", master.getDeliveryNote());
        map.put("MASTER_OTHER_NOTE", master.getOtherNote());
        map.put("MASTER_TRANSPORTER_NAME", master.getTransporterName());
        map.put("MASTER_TRANSPORT_ROUTE", master.getTrnsportRoute());
        map.put("MASTER_VEHICLE_NO", master.getVehicleNo());
        map.put("MASTER_DRIVER_DETAIL", master.getDriverDetail());
        map.put("MASTER_EWAY_BILL_NO", master.geteWayBillNo());
        map.put("MASTER_EWAY_BILL_DATE", master.geteWayBillDate());
        map.put("MASTER_SUM_OF_MRP_TOTAL", master.getSumOfMrpTotal());
        map.put("MASTER_TOTAL_AMOUNT_BILLED", master.getTotalAmountBilled());
        map.put("MASTER_TOTAL_AMOUNT_SHIPPED", master.getTotalAmountShipped());
        map.put("MASTER_TOTAL_AMOUNT_UNBILLED", master.getTotalAmountUnbilled());
        map.put("MASTER_ITEM_TOTAL", master.getItemTotal());
        map.put("MASTER_DISCOUNT_PERCENTAGE", master.getDiscountPercentage());
        map.put("MASTER_DISCOUNT_AMOUNT", master.getDiscountAmount());
        map.put("MASTER_SUM_OF_TREAD_DISC", master.getSumOfTreadDisc());
        map.put("MASTER_TREAD_AND_CASH_DISC", master.getTreadNCashDisc());
        map.put("MASTER_AMOUNT_AFTER_DISCOUNT", master.getAmountAfterDiscount());
        map.put("MASTER_OTHER_CHARGE", master.getOtherCharge());
        map.put("MASTER_CHARGED_AMOUNT", master.getChargedAmount());
        map.put("MASTER_TAX_AMOUNT", master.getTaxAmount());
        map.put("MASTER_ADJUSTMENT", master.getAdjustment());
        map.put("MASTER_ROUND_OFF", master.getRoundOff());
        map.put("MASTER_GRAND_TOTAL", master.getGrandTotal());
        map.put("MASTER_RECEIPT_CASH_LEDGER_ID", master.getRcptCashLedgerId());
        map.put("MASTER_RECEIPT_BANK_LEDGER_ID", master.getRcptBankLedgerId());
        map.put("MASTER_RECEIPT_TO_CASH", master.getRcptCash());
        map.put("MASTER_RECEIPT_TO_BANK", master.getRcptBank());
        map.put("MASTER_RECEIPT_TOTAL", master.getRcptTotal());
        map.put("MASTER_CREATE_ON", master.getCreateOn());
        map.put("MASTER_CREATE_BY", master.getCreateBy());
        map.put("MASTER_MODIFY_ON", master.getModifyOn());
        map.put("MASTER_MODIFY_BY", master.getMOdifyBy());
        map.put("MASTER_IS_ACTIVE", master.getIsActive());
        map.put("MASTER_TAX_LEDGER", master.getTaxLedger());
        map.put("MASTER_EXT_CHRG_LEDGER", master.getExtChrgLedger());
        map.put("MASTER_ADJUSTMENT_LEDGER", master.getAdjustmentLedger());
        map.put("MASTER_ROFF_LEDGER", master.getRoundOffLedger());
        map.put("MASTER_INVOICE_HEADER", master.getInvoiceHeader());
        map.put("MASTER_IS_INTERSTATE", master.getIsInterstate());
        map.put("MASTER_INVENTORY_IO", master.getInventoryIO());
        map.put("MASTER_TAX_IO", master.getTaxIO());
        map.put("MASTER_CREDIT_TERM", master.getCreditTerm());
        map.put("MASTER_DUE_DATE", master.getDueDate());
        map.put("MASTER_INCLUSIVE_OF_TAX", master.getInclusiveOfTaxes());
        map.put("MASTER_GST_REGISTERED", master.getGstRegistered());
        map.put("MASTER_PAID_AMOUNT", master.getPaidAmount());
        // The name here comes from the voucher master, while LEDGER_LEDGER_NAME below comes from
        // the ledger record, so layouts can choose either source.
        map.put("MASTER_LEDGER_NAME", master.getLedgerName());
        map.put("MASTER_POINT_INWARD", master.getPointInward());
        map.put("MASTER_POINT_OUTWARD", master.getPointOutward());
        
        // These describe the party as stored in its ledger, separately from the name, address,
        // phone and GSTN copied onto the master above.
        map.put("LEDGER_LEDGER_NAME", ledgers.getLedgerName());
        map.put("LEDGER_LEDGER_ALIAS", ledgers.getLedgerAlias());
        map.put("LEDGER_ADDRESS", ledgers.getAddress());
        map.put("LEDGER_STATE", ledgers.getState());
        map.put("LEDGER_CITY", ledgers.getCity());
        map.put("LEDGER_ZIP", ledgers.getZip());
        map.put("LEDGER_PHONE_NO", ledgers.getPhoneNo());
        map.put("LEDGER_EMAIL", ledgers.getEmail());
        map.put("LEDGER_GSTN", ledgers.getGstn());
        map.put("LEDGER_PAN_IT_NO", ledgers.getPanItNo());
        map.put("LEDGER_SALES_TAX_NO", ledgers.getSalesTaxNo());
        map.put("LEDGER_CST_NO", ledgers.getCstNo());
        map.put("LEDGER_LICENCE_NO", ledgers.getLicenseNo());

        return map;
    }
    /**
     * Set once by the constructor. Every getMap call loads by this id.
     */
    long masterId = 0;
    /**
     * Both records are overwritten on each getMap call and keep the last loaded values afterwards.
     */
    InvVoucherMaster master;
    Ledgers ledgers;
}
