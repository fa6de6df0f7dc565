package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved purchase (^M).
 */
public class XtraWin__Purchase extends XtraWin__Extra {

    public XtraWin__Purchase(POS_Components pos) {
        // This text is shown in the headline before "| VOUCHER NO :".
        super(pos, "PURCHASE");
    }
}
