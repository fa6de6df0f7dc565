/*
 * Declares two callback interfaces: one receives an inventory id, the other a batch id and number.
 */
package px.peasx.models.inv;

public class InvObserver {

    public interface InventoryCreate {
        public void onInvCreate(long invId);
    }

    public interface BatchCreate {
        public void onBatchCreate(long batchId , String batchNo);
    }

    

}
