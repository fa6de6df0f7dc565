/*
 * Builds credit and debit note rows for registered parties over a date range, loaded through
 * GSTR1_Loader.getCrDrNote on each getList call. Only notes whose GSTIN matches the 15-character
 * GSTIN pattern are kept, and each becomes a fixed-order Object[] row.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import java.util.ArrayList;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;

public class R1_CDNR
{
    public R1_CDNR(long dateFrom, long dateTo) {        
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;    
    }
    
    private void loadData()
    {
        posList = new GSTR1_Loader().getCrDrNote(dateFrom, dateTo);
        System.out.println("LIST SIZE: : "+ posList.size() + " from: "+dateFrom+" to "+dateTo);
    }
    
    private void setList()
    {        
        // A fresh list is created on every call, so rows from an earlier call are dropped.
        list = new ArrayList<>();
        for (GSTPos item : posList) {
            
            // A blank or malformed GSTIN fails the match, and the note is left out.
            if (item.getGstin().matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$")) {
                // Notes whose voucher group contains "SALE" are typed "C" and all others "D".
                // Unlike the B2B rows, the invoice value comes after the "Regular" column here.
                list.add(new Object[]{
                    item.getMasterId(),
                    item.getGstin(),
                    item.getLedgerName(),
                    item.getVchNo(),
                    new DateTimes().getStrDate(item.getLongDate(), "dd-MMM-yyyy"),
                    item.getVchGroup().contains("SALE") ? "C" : "D",
                    String.format("%02d",item.getStateCode()) +"-"+ item.getState(),
                    "N",
                    "Regular",
                    Decimals.get2(item.getInvoiceValue()),
                    "",
                    Decimals.get2(item.getItaxRate()),
                    Decimals.get2(item.getItemTotal()),
                    Decimals.get2(item.getCessAmount())});
            }
            
        }
    }
    
       
    public ArrayList<Object[]> getList()
    {
        loadData();
        setList();
        return list;
    }
    
    ArrayList<Object[]> list = new ArrayList<>();
    ArrayList<GSTPos> posList = new ArrayList<>();
    long dateFrom;
    long dateTo;
}
