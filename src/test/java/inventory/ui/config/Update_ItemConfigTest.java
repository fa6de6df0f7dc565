/*
 * Builds an item, opens the item configuration window on it, and checks the unit and stock flag
 * the window loads. It then edits the unit, sub-unit, sub-unit value, supply type and price flag,
 * clicks SAVE, and reads the stored config back through Config_Loader. A second window on the same
 * item shows the saved price flag.
 */
package inventory.ui.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static px.peasx.v20.inv.InvTestData.button;
import static px.peasx.v20.inv.InvTestData.item;
import static px.peasx.v20.inv.InvTestData.unique;

import org.junit.jupiter.api.Test;

import px.peasx.invdb.config.Config_Loader;
import px.peasx.models.inv.InvConfig;

import testsupport.TestDb;

/**
 * The item's units and flags load into the window, and SAVE writes the changed ones,
 * which load again on reopening.
 */
class Update_ItemConfigTest {

    @Test
    void loadsAndSavesTheConfig() {
        TestDb.use();
        long id = item(unique("SOAP"), 2, 3, "", 0, 10, 12, 24);
        // The window fills its fields from the database when it is built, so it must be
        // constructed after the item exists.
        Update_ItemConfig screen = new Update_ItemConfig(id);
        assertEquals("NOS", screen.TF_Unit.getText());
        assertEquals("YES", screen.TF_Stock.getText());
        screen.TF_Unit.setText("box");
        screen.TF_SubUnit.setText("pcs");
        screen.TF_SubUnitValue.setText("12");
        screen.CB_SupplyType.setSelectedItem("SERVICE");
        screen.TF_Price.setText("NO");
        button(screen, "SAVE").doClick();
        InvConfig config = new Config_Loader().LoadByInventory(id);
        // The unit was typed as "box" but is stored as "BOX", so saving upper-cases the units.
        assertEquals("BOX", config.getUnit());
        assertEquals("PCS", config.getSubUnit());
        assertEquals(12, config.getSubUnitValue());
        assertEquals("SERVICE", config.getSupplyType());
        // A fresh window on the same id shows what SAVE stored, not what the first window still
        // holds.
        assertEquals("NO", new Update_ItemConfig(id).TF_Price.getText());
    }
}
