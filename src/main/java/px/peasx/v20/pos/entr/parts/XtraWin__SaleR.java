package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved sale return (^M).
 */
public class XtraWin__SaleR extends XtraWin__Extra {

    public XtraWin__SaleR(POS_Components pos) {
        // This text is shown in the headline before "| VOUCHER NO :".
        super(pos, "SALE RETURN");
    }
}
