/*
 * Builds the registered-buyer (B2B) rows of a sales return for a date range. Each getList call
 * loads sales through GSTR1_Loader. It then keeps only the records whose GSTIN matches the
 * 15-character GSTIN pattern and turns each into a fixed-order Object[] row.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import java.util.ArrayList;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;

public class R1_B2B
{
    public R1_B2B(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    
    private void loadData()
    {
        posList = new GSTR1_Loader().getSale(dateFrom, dateTo);
        System.out.println("LIST SIZE: : "+ posList.size() + " from: "+dateFrom+" to "+dateTo);
    }
    
    private void setList()
    {        
        // A fresh list is created on every call, so rows from an earlier call are never carried
        // over.
        list = new ArrayList<>();
        for (GSTPos item : posList) {
            
            // A blank or malformed GSTIN fails the match, so that sale is skipped.
            if (item.getGstin().matches("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$")) {
                // The state code is zero-padded to two digits, so code 7 with state Delhi gives
                // "07-Delhi". The fixed "N", "Regular" and blank entries fill the columns between
                // the place of supply and the tax rate.
                list.add(new Object[]{
                    item.getMasterId(),
                    item.getGstin(),
                    item.getLedgerName(),
                    item.getVchNo(),
                    new DateTimes().getStrDate(item.getLongDate(), "dd-MMM-yyyy"),
                    Decimals.get2(item.getInvoiceValue()),
                    String.format("%02d",item.getStateCode()) +"-"+ item.getState(),
                    "N",
                    "",
                    "Regular",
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
