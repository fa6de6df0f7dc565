package px.peasx.v20.pos.entr.parts;

import px.peasx.v20.pos.entr.utils.POS_Components;

/**
 * Extra details of a saved credit or debit note (^M).
 */
public class XtraWin__CrdrNote extends XtraWin__Extra {

    public XtraWin__CrdrNote(POS_Components pos) {
        // This text is shown in the headline before "| VOUCHER NO :".
        super(pos, "CREDIT / DEBIT NOTE");
    }
}
