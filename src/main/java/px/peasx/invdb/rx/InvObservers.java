/*
 * Nests four listener interfaces; the two scheme ones each declare one no-argument callback, and
 * the other two declare none.
 */
package px.peasx.invdb.rx;

public class InvObservers {

    public interface OnPriceUpdate {}
    public interface OnInventoryUpdate {}

    public interface OnSchemeItemUpdate {
        public void onSchemeItemChange();
    }

    public interface OnInvSchemeUpdate {
        public void onCreateOrUpdate();
    }


}
