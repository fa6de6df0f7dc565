package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved purchase return (^M).
 */
public class PurchaseR_Extra extends XtraWin__Extra {

    /**
     * Only the title is supplied here; everything else comes from XtraWin__Extra.
     */
    public PurchaseR_Extra(POS_Components pos) {
        super(pos, "PURCHASE RETURN");
    }
}
