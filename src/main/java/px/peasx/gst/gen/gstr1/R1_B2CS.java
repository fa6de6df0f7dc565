/*
 * Summarises small sales to unregistered buyers for a date range into one row per state code and
 * tax rate. A sale with no GSTIN is kept when it is in the company's own state, or out of state
 * with an invoice value of at most 250000, which is the complement of what R1_B2CL selects.
 * getList and getJson both reload the sales and rebuild the shared list field. getJson then
 * derives tax amounts from the formatted columns of that list.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import conf.Application;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;

public class R1_B2CS
{
    public R1_B2CS(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    
    private void loadData()
    {
        
        long start, end;
        
        start = System.currentTimeMillis();
        System.out.println("Loading Sale Data... ");
        saleList = new GSTR1_Loader().getSale(dateFrom, dateTo);
        end = System.currentTimeMillis();        
        System.out.println("List loaded. Size: "+saleList.size()+" Time taken: "+(end-start));
        
    }
    
    private void filterList()
    {
        
        ArrayList<GSTPos> unRegOnly = new ArrayList<>();
        ArrayList<GSTPos> b2csMaster = new ArrayList<>();
        ArrayList<GSTPos> b2csFinal = new ArrayList<>();
        
        for (GSTPos pos : saleList) {
            if (pos.getGstin().isEmpty()) {
                unRegOnly.add(pos);
            }
        }
        
        for (GSTPos item : unRegOnly) {
            
            boolean sameState = item.getState().toLowerCase().equals(Application.getCompany().getState().toLowerCase());
            
            // CHECK B2CL
            if (sameState) {
                b2csMaster.add(item);
            } else {
                if (item.getInvoiceValue() <= 250000) {
                    b2csMaster.add(item);
                }
            }
            
        }
                
        // Groups are found by linear search over b2csFinal, so the first record seen for each
        // state code and tax rate carries the group. For example, two 18% sales to state 27 with
        // totals 1000 and 500 end as one row with total 1500. Tax rates are matched with double
        // equality.
        for (int i = 0; i < b2csMaster.size(); i++) {
            
            int updateIndex = -1;
            
            GSTPos item = b2csMaster.get(i);
            
            for (int j = 0; j < b2csFinal.size(); j++) {
                GSTPos fItem = b2csFinal.get(j);
                if (item.getStateCode() == fItem.getStateCode() && item.getItaxRate() == fItem.getItaxRate()) {
                    updateIndex = j;
                    break;
                }
            }
            
            if (updateIndex == -1) {
                b2csFinal.add(item);
            } else {
                // The carrier is the record loaded from GSTR1_Loader itself, so its item total and
                // cess are overwritten in place. The two doubles are added as BigDecimal and then
                // converted back.
                GSTPos fItem = b2csFinal.get(updateIndex);                
                BigDecimal itemTotal = new BigDecimal(fItem.getItemTotal()).add(new BigDecimal(item.getItemTotal()));
                BigDecimal cessAmount = new BigDecimal(fItem.getCessAmount()).add(new BigDecimal(item.getCessAmount()));
                fItem.setItemTotal(itemTotal.doubleValue());
                fItem.setCessAmount(cessAmount.doubleValue());                
                b2csFinal.set(updateIndex, fItem);
            }
            
        }
        
        // The list is cleared here, before refilling, so a second call does not append to the rows
        // from the first.
        list.clear();
        for (GSTPos item : b2csFinal) {
            list.add(new Object[]{
                "",
                "OE",
                String.format("%02d",item.getStateCode())+"-"+item.getState().toUpperCase(),
                Decimals.get2(item.getItaxRate()),
                "",
                Decimals.get2(item.getItemTotal()),
                Decimals.get2(item.getCessAmount()),
                ""
            });
        }
        
    }
    
    public ArrayList<Object[]> getList()
    {
        loadData();
        filterList();
        return list;
    }
    
    /**
     * Reads columns of list by position, as filterList fills them.
     */
    public JSONArray getJson()
    {
        
        int COL_POS = 2;
        int COL_TAX_RATE = 3;
        int COL_TAXABLE = 5;
        int COL_CESS = 6;
        
        loadData();
        filterList();
        
        JSONArray arr = new JSONArray();
        
        for (Object[] obj : list) {
            // The place-of-supply column is split on "-", so "07-DELHI" gives code "07" for pos
            // and "DELHI" for the same-state test.
            String[] pos = obj[COL_POS].toString().split("-");
            boolean sameState = pos[1].toLowerCase().equals(Application.getCompany().getState().toLowerCase());
            String isInter = sameState ? "INTRA" : "INTER";
            final BigDecimal HUNDRED = new BigDecimal("0.01");
            BigDecimal taxRate = new BigDecimal(obj[COL_TAX_RATE].toString());
            System.out.println("Tax rate: gstr1 b2cs: "+taxRate);
            
            BigDecimal taxable = new BigDecimal(obj[COL_TAXABLE].toString());
            
            // HUNDRED holds 0.01, which turns a rate of 18 into 0.18. A taxable value of 1000 then
            // gives an integrated tax of 180 and a central or state share of 90, the half rounded
            // to two places half-even.
            BigDecimal tax = taxRate.multiply(HUNDRED);
            
            BigDecimal igst = taxable.multiply(tax);
            BigDecimal cgst = taxable.multiply(tax).divide(new BigDecimal("2"),2,RoundingMode.HALF_EVEN);            
         
            JSONObject j = new JSONObject();
            j.put("sply_ty",isInter);
            j.put("rt",taxRate.doubleValue());
            j.put("typ","OE");
            j.put("pos", pos[0]);
            j.put("txval", taxable);
            // Same-state rows report the two halves as camt and samt; other rows report the whole
            // amount as iamt.
            if (sameState ) {
                j.put("camt", cgst);
                j.put("samt", cgst);
            } else {
                j.put("iamt", igst);
            }
            j.put("csamt", obj[COL_CESS]);
            arr.put(j);
            
        }
        
        return arr;
    }
    
    DateTimes dTime = new DateTimes();
    ArrayList<Object[]> list = new ArrayList<>();
    ArrayList<GSTPos> saleList = new ArrayList<>();
    long dateFrom;
    long dateTo;
}
