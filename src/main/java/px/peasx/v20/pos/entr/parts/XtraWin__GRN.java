package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved goods receipt note (^M).
 */
public class XtraWin__GRN extends XtraWin__Extra {

    public XtraWin__GRN(POS_Components pos) {
        // This text is shown in the headline before "| VOUCHER NO :".
        super(pos, "GOODS RECEIPT NOTE");
    }
}
