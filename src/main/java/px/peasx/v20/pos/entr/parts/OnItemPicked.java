/*
 * Callback for a picked inventory item, with separate processing and UI methods.
 */
package px.peasx.v20.pos.entr.parts;

import px.peasx.models.inv.ViewInventory;

public interface OnItemPicked {

    void process(ViewInventory stock);  
    void processUi(ViewInventory item);
}
