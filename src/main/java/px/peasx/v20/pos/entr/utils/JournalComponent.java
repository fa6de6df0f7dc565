/*
 * Holds two item lists and two voucher masters, consList with consMaster and prodList with
 * prodMaster, each created empty with the object; the three item methods do nothing when called.
 */
package px.peasx.v20.pos.entr.utils;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;

public class JournalComponent {
   
    public void addItem(){
        
    }
    
    public void updateItem(){
        
    }
    
    public void deleteItem(){
        
    }
    
    ArrayList<InvVoucher> consList = new ArrayList<>();
    ArrayList<InvVoucher> prodList = new ArrayList<>();
    InvVoucherMaster consMaster =  new InvVoucherMaster();
    InvVoucherMaster prodMaster =  new InvVoucherMaster();
    
}
