/*
 * Selects large inter-state sales to unregistered buyers for a date range. A sale is kept only
 * when it has no GSTIN, its invoice value exceeds 250000 and its state differs from the company
 * state held by Application. Each getList or getJSON call reloads the sales through GSTR1_Loader
 * and rebuilds the shared list field before reading it.
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import conf.Application;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.peasx.gst.db.GSTR1_Loader;
import px.peasx.gst.model.GSTPos;

public class R1_B2CL
{
    public R1_B2CL(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }
    
    private void loadData()
    {
        posList = new GSTR1_Loader().getSale(dateFrom, dateTo);        
    }
    
    private void setList()
    {
        
        // Rows from an earlier call are dropped first, so with no sales the list stays empty.
        list.clear();
        if (posList.isEmpty()) {
            return;
        }
        
        for (GSTPos item : posList) {
            
            // State names are compared ignoring case, so "Kerala" and "KERALA" count as the same
            // state.
            boolean sameState = item.getState().toLowerCase().equals(Application.getCompany().getState().toLowerCase());
            
            // The bound is strict, so an invoice of exactly 250000 is left out here, and R1_B2CS
            // picks up out-of-state sales up to and including that value.
            if (item.getGstin().isEmpty() && item.getInvoiceValue() > 250000 && !sameState) {
                list.add(new Object[]{
                    item.getMasterId(),
                    item.getVchNo(),
                    dTime.getStrDate(item.getLongDate()),
                    Decimals.get2(item.getInvoiceValue()),
                    "",
                    item.getStateCode()+"-"+item.getState().toUpperCase(),
                    Decimals.get2(item.getItaxRate()),
                    Decimals.get2(item.getItemTotal()),
                    Decimals.get2(item.getCessAmount()),
                    ""});
            }
            
        }
    }
    
    /**
     * The list is a field that is cleared and refilled on each call.
     */
    public ArrayList<Object[]> getList()
    {
        loadData();
        setList();
        return list;
    }
    
    public JSONArray getJSON()
    {
        loadData();
        setList();
        
        JSONArray arr = new JSONArray();
        
        for (Object[] obj : list) {
            // Each kept row goes whole under the key "pos" in its own object, one object per sale.
            JSONObject pos = new JSONObject();
            pos.put("pos", obj);
            arr.put(pos);
        }
        
        return arr;
    }
    
    DateTimes dTime = new DateTimes();
    ArrayList<Object[]> list = new ArrayList<>();
    ArrayList<GSTPos> posList = new ArrayList<>();
    long dateFrom;
    long dateTo;
}
