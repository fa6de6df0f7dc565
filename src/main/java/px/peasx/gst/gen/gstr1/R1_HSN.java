/*
 * Summarises sales by HSN code for a date range, loaded through HSN_Db on every getList or getJSON
 * call. setList merges records that share an HSN code into one carrier record in tList. It splits
 * the tax into an integrated amount or central and state amounts according to each record's
 * inter-state flag. It then turns each carrier into a fixed-order Object[] row in hsnFinalList,
 * which getJSON numbers from 1 and wraps as an array under "data".
 */
package px.peasx.gst.gen.gstr1;

import app.utils.xtra.DateTimes;
import app.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import px.peasx.gst.db.HSN_Db;
import px.peasx.gst.model.GSTHsn;

public class R1_HSN
{
    public R1_HSN(long dateFrom, long dateTo) {
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;        
    }
    
    private void loadData()
    {        
        list = new HSN_Db().getSale(dateFrom, dateTo);        
    }
    
    private void setList()
    {
        // Both lists are recreated first, so an empty load returns an empty result instead of rows
        // from an earlier call.
        tList = new ArrayList<>();
        hsnFinalList = new ArrayList<>();
        
        if (list.isEmpty()) {
            return;
        }
        
        for (int i = 0; i < list.size(); i++) {
            int index = -1;
            GSTHsn item = list.get(i);
           
            // The scan has no break and keeps the last match. Because tList holds one record per
            // code, it finds at most one.
            for (int j = 0; j < tList.size(); j++) {
                if (tList.get(j).getHsnCode().equals(item.getHsnCode())) {
                    index = j;
                }
            }
            
            if (index == -1) {
                
                // The first record of a code keeps its loaded IGST total as the tax. For a
                // same-state record that total is halved into central and state shares, so 180
                // becomes 90 and 90, rounded to two places half-even.
                BigDecimal gst = new BigDecimal(item.getIgstTotal());
                BigDecimal two = new BigDecimal("2");                
                BigDecimal sGst = gst.divide(two, 2, RoundingMode.HALF_EVEN); 
                
                if (item.getIsInterState().contains("Y")) {
                    item.setIgstTotal(gst.doubleValue());
                    item.setCgstTotal(0);
                    item.setSgstTotal(0);
                } else {
                    item.setIgstTotal(0);
                    item.setCgstTotal(sGst.doubleValue());
                    item.setSgstTotal(sGst.doubleValue());
                }                
                tList.add(item);
            } else {
                
                GSTHsn fItem = tList.get(index);                
                int qnty = fItem.getQnty() + item.getQnty();
                
                // Later records of a code take their tax from the carrier's rate and their own
                // taxable value. Rate 18 and taxable 500 give 0.01 × 18 × 500 = 90 integrated, or
                // 45 for each half on a same-state record.
                BigDecimal taxable = new BigDecimal(item.getTaxable());
                BigDecimal taxP = new BigDecimal(fItem.getTaxP());                
                BigDecimal HUNDRED = new BigDecimal("0.01");
                BigDecimal TWO = new BigDecimal("2");
                
                BigDecimal IGST = HUNDRED.multiply(taxP).multiply(taxable);
                BigDecimal SGST = IGST.divide(TWO, 2, RoundingMode.HALF_EVEN);  
                
                // The branch follows the incoming record's flag, not the carrier's. Quantity and
                // taxable value are summed in both branches.
                if (item.getIsInterState().contains("Y")) {                    
                    double tx = item.getTaxable()+fItem.getTaxable(); 
                    double igst = IGST.doubleValue()+fItem.getIgstTotal(); 
                    fItem.setQnty(qnty);
                    fItem.setTaxable(tx);
                    fItem.setIgstTotal(igst);                    
                } else {                    
                    double tx = item.getTaxable()+fItem.getTaxable();                                    
                    double sgst = SGST.doubleValue()+fItem.getSgstTotal();
                    double cgst = SGST.doubleValue()+fItem.getSgstTotal();
                    fItem.setQnty(qnty);
                    fItem.setTaxable(tx);                  
                    fItem.setSgstTotal(sgst); 
                    fItem.setCgstTotal(cgst);
                }   
                
                // The carrier is already the element at index, so this set only stores the same,
                // updated object.
                tList.set(index, fItem);
            }
            
        }
        
        for (GSTHsn item : tList) {
                
            // Column 0 holds the inter-state flag and is not read by getJSON. Columns 5 and 6 both
            // carry the taxable value.
            Object[] obj = {
                item.getIsInterState(),
                item.getHsnCode(),
                item.getHsnDescr(),
                item.getUnit(),
                String.valueOf(item.getQnty()),
                Decimals.get2(item.getTaxable()),
                Decimals.get2(item.getTaxable()),
                Decimals.get2(item.getIgstTotal()),
                Decimals.get2(item.getCgstTotal()),
                Decimals.get2(item.getSgstTotal()),
                Decimals.get2(item.getCessTotal()),
                Decimals.get2(item.getTaxP())};
            
            hsnFinalList.add(obj);
        }
    }
       
    public ArrayList<Object[]> getList()
    {
        loadData();
        setList();        
        return hsnFinalList;
    }
    
    public JSONObject getJSON()
    {
        loadData();
        setList(); 
        
        int num = 1;
        
        JSONArray arr = new JSONArray();
        
        for (Object[] obj : hsnFinalList) {
            
            JSONObject json = new JSONObject();
            json.put("num", num);
            json.put("hsn_sc", obj[1]);
            json.put("desc", obj[2]);
            json.put("ucq", obj[3]);
            // Each numeric column is parsed back from its string form, and a blank cell is written
            // as 0.
            json.put("qty", obj[4].toString().isEmpty() ? 0 :  Double.parseDouble(obj[4].toString()));
            json.put("val", obj[5].toString().isEmpty() ? 0 :  Double.parseDouble(obj[5].toString()));
            json.put("txval", obj[6].toString().isEmpty() ? 0 :  Double.parseDouble(obj[6].toString()));
            json.put("iamt", obj[7].toString().isEmpty() ? 0 :  Double.parseDouble(obj[7].toString()));
            json.put("samt", obj[8].toString().isEmpty() ? 0 :  Double.parseDouble(obj[8].toString()));
            json.put("camt", obj[9].toString().isEmpty() ? 0 :  Double.parseDouble(obj[9].toString()));
            json.put("csamt", obj[10].toString().isEmpty() ? 0 :  Double.parseDouble(obj[10].toString()));
            
            num ++;
            arr.put(json);
        }
        
        JSONObject data = new JSONObject();
        data.put("data", arr);
        
        return data;
    }
    
    DateTimes dTime = new DateTimes();
    ArrayList<Object[]> hsnFinalList = new ArrayList<>();
    ArrayList<GSTHsn> tList = new ArrayList<>();
    ArrayList<GSTHsn> list = new ArrayList<>();
    long dateFrom;
    long dateTo;
}
