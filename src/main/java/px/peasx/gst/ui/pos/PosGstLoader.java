/*
 * Declares one no-argument loadAll operation that implementing classes must supply.
 */
package px.peasx.gst.ui.pos;

public interface PosGstLoader {
    public void loadAll();
}
