/*
 * Keeps a reference to the POS components passed to its constructor and defines nothing else.
 */
package px.peasx.v20.pos.entr.utils;

public class POS_Recalculate {
    
    public POS_Recalculate(POS_Components components) {
        
        this.components = components;
        
    }

    POS_Components components;
}
