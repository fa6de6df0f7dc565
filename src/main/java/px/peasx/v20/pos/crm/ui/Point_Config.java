/*
 * Creates or edits a point configuration. The constructor loads the configuration by id, or starts
 * a new one, and fills the fields only for a loaded one. save checks the name and parses the six
 * numbers. It then copies the values back, stamps user and time, and inserts or updates according
 * to the object's own id.
 */
package px.peasx.v20.pos.crm.ui;

import conf.Application;

import inventory.ui.common.FormFrame;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import px.peasx.models.pos.Point_System_Config;
import px.peasx.posdb.invvchPoint.load.PointConfigLoader;
import px.peasx.posdb.invvchPoint.save.Inv_Point_Config_Save;

/**
 * Adds a point configuration, or edits one (id): a sale earns SCORE POINTS for every PER VALUE of
 * its amount, rounded as chosen; a point redeemed buys a discount in percent or amount, within
 * the minimum and maximum points per redemption.
 */
public class Point_Config extends FormFrame {

    public Point_Config() {
        this(0);
    }

    public Point_Config(long id) {
        super("POINT SYSTEM" + (id > 0 ? " | EDIT" : " | NEW"));
        // Only an id above 0 loads a stored configuration.
        config = id > 0 ? new PointConfigLoader().getConfig(id) : new Point_System_Config();
        addRow("Name", TF_Name);
        addRow("Score Points", TF_Score);
        addRow("Per Value", TF_PerValue);
        addRow("Rounding", CB_Rounding);
        addRow("Disc % / Point", TF_DiscP);
        addRow("Disc Amount / Point", TF_DiscA);
        addRow("Min Redeem Points", TF_Min);
        addRow("Max Redeem Points", TF_Max);
        // A new configuration leaves the fields empty, and num reads an empty field as 0.
        if (id > 0) {
            TF_Name.setText(config.getConfigName());
            TF_Score.setText("" + config.getScorePoint());
            TF_PerValue.setText("" + config.getPointPerValue());
            // The combo is not editable, so a stored value other than NONE, UP or DOWN leaves the
            // selection unchanged, on NONE.
            CB_Rounding.setSelectedItem(config.getRoundingMode());
            TF_DiscP.setText("" + config.getDiscpPerPoint());
            TF_DiscA.setText("" + config.getDiscaPerPoint());
            TF_Min.setText("" + config.getMinRedeemPoint());
            TF_Max.setText("" + config.getMaxRedeemPoint());
        }
        pack();
        BtnSave.addActionListener(e -> save());
    }

    void save() {
        String name = TF_Name.getText().trim().toUpperCase();
        if (name.isEmpty()) {
            L_Msg.setText("Name is needed");
            return;
        }
        // The numbers are set one by one. If, say, the fourth field is not a number, the first
        // three are already on config when the message shows, but nothing is saved.
        try {
            config.setScorePoint(num(TF_Score));
            config.setPointPerValue(num(TF_PerValue));
            config.setDiscpPerPoint(num(TF_DiscP));
            config.setDiscaPerPoint(num(TF_DiscA));
            config.setMinRedeemPoint(num(TF_Min));
            config.setMaxRedeemPoint(num(TF_Max));
        } catch (NumberFormatException ex) {
            L_Msg.setText("Points and values are numbers");
            return;
        }
        // The name and rounding are set only once every number has parsed.
        config.setConfigName(name);
        config.setRoundingMode(CB_Rounding.getSelectedItem().toString());
        config.setModifyBy(Application.USERNAME);
        config.setModifyOn(System.currentTimeMillis());
        Inv_Point_Config_Save save = new Inv_Point_Config_Save();
        // The choice follows config's id: above 0 updates, otherwise inserts. A result above 0
        // counts as success.
        done((config.getId() > 0 ? save.update(config) : save.insert(config)) > 0, "It could not be saved");
    }

    /**
     * An empty field gives 0 and "2.5" gives 2.5. Other text throws NumberFormatException, which
     * save catches.
     */
    private static double num(JTextField tf) {
        String s = tf.getText().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    Point_System_Config config;
    JTextField TF_Name = field(), TF_Score = field(), TF_PerValue = field(), TF_DiscP = field(),
            TF_DiscA = field(), TF_Min = field(), TF_Max = field();
    /**
     * NONE is first, so a new configuration starts with no rounding.
     */
    JComboBox<String> CB_Rounding = new JComboBox<>(new String[]{"NONE", "UP", "DOWN"});
}
