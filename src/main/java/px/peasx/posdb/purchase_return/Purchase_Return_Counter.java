/*
 * Declares count and amount overloads for purchase returns, keyed by a date range, a ledger id
 * with a date range, or a ledger id alone. Each overload returns its local value, which starts at
 * zero and is not changed.
 */
package px.peasx.posdb.purchase_return;

public class Purchase_Return_Counter {

    public int gettotalInvoice(long dateFrom, long dateTo) {
        int val = 0;

        return val;
    }
    
    public int gettotalInvoice(long ledgerId, long dateFrom, long dateTo) {
        int val = 0;

        return val;
    }
    
    public int gettotalInvoice(long ledgerId) {
        int val = 0;

        return val;
    }

    public double gettotalAmount(long dateFrom, long dateTo) {
        double val = 0d;
        return val;
    }
    
     public double gettotalAmount(long ledgerId, long dateFrom, long dateTo) {
        double val = 0d;
        return val;
    }

     public double gettotalAmount(long ledgerId) {
        double val = 0d;
        return val;
    }
    
}
