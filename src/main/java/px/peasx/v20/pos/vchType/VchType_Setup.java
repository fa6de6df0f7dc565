/*
 * Edits the voucher types of the group passed in. Its grid holds read-only group, auto-numbering
 * and start-number fields, editable description, prefix and print name, and combo boxes for the
 * voucher name and the ledgers a voucher posts to. Vch__Type_Util fills these and handles their
 * actions. This class wires it and orders the loading. On Save it copies the selected ledger ids
 * onto the type from getVType and updates it through VchType__Save. The voucher types load only
 * after the ledger lists are done.
 */
package px.peasx.v20.pos.vchType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingWorker;

import px.peasx.models.pos.InvVoucherType;
import px.peasx.posdb.invchType.InvVchTypes;
import px.peasx.posdb.invchType.VchType__Save;

import styles.ComboBoxItem;

/**
 * Sets up the voucher types of one group (SALE, SALE RETURN, PURCHASE, PURCHASE RETURN; F5 to F8
 * switch): numbering, print name and the ledgers a voucher posts to.
 */
public class VchType_Setup extends JInternalFrame {

    public VchType_Setup(String group) {
        // Set before initComponents, whose title shows it.
        this.group = group;
        initComponents();
        LoadDefault();
    }

    private void LoadDefault() {
        util = new Vch__Type_Util(this, group);
        util.setupUI(TF_VchGroup, TF_Description, TF_AutoNumber, TF_StartNum, TF_VchPrefix, TF_PrintName);
        util.setupUI(CB_VchName, CB_Party, CB_DefaultLedger, CB_IGST, CB_CGST, CB_SGST, CB_Cess, CB_ExtraCharge,
                CB_Adjustment, CB_RoundOff, L_Message, BtnSave);
        // the voucher types are shown once the ledger lists are filled, so their ledgers can be selected
        SwingWorker<Void, Void> ledgers = util.LoadLedgers();
        // The listener is added before execute, so the change to DONE is not missed; LoadData then
        // runs as its own worker.
        ledgers.addPropertyChangeListener(e -> {
            if ("state".equals(e.getPropertyName()) && e.getNewValue() == SwingWorker.StateValue.DONE) {
                util.LoadData().execute();
            }
        });
        ledgers.execute();
        util.setupActions();
        BtnSave.addActionListener(e -> save());
    }

    /**
     * Saves the shown voucher type with the ledgers selected in the boxes, then reloads the cache
     * of voucher types.
     */
    void save() {
        InvVoucherType v = util.getVType();
        v.setPartyLedger(id(CB_Party));
        v.setLedgerId(id(CB_DefaultLedger));
        // The tax ledger and the IGST ledger both take the IGST box.
        v.setTaxLedgerId(id(CB_IGST));
        v.setIgstLedgerId(id(CB_IGST));
        v.setCgstLedgerId(id(CB_CGST));
        v.setSgstLedgerId(id(CB_SGST));
        v.setCessLedgerId(id(CB_Cess));
        v.setExtraChargeLedgerId(id(CB_ExtraCharge));
        v.setAdjustmentLedgerId(id(CB_Adjustment));
        v.setRoundOffLedger(id(CB_RoundOff));
        boolean saved = new VchType__Save().Update(v);
        // The type cache is reloaded whether or not the update succeeded.
        InvVchTypes.loadAll();
        L_Message.setText(saved ? "SAVED: " + v.getVoucherName() : "NOT SAVED");
    }

    /**
     * Id of the selected item, or 0 when nothing is selected or the item is not a ComboBoxItem.
     */
    static long id(JComboBox c) {
        return c.getSelectedItem() instanceof ComboBoxItem ? ((ComboBoxItem) c.getSelectedItem()).getId() : 0;
    }

    private void initComponents() {
        getContentPane().setLayout(new GridBagLayout());
        JLabel title = new JLabel("VOUCHER TYPE | " + group);
        title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        title.setForeground(new Color(0, 102, 102));
        add(title, 0, 0, 3);
        JLabel close = new JLabel("[x]");
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        add(close, 3, 0, 1);

        // Group, auto numbering and start number are shown but cannot be typed into.
        TF_VchGroup.setEditable(false);
        TF_AutoNumber.setEditable(false);
        TF_StartNum.setEditable(false);
        // Each row holds two caption and component pairs: captions go in columns 0 and 2,
        // components in 1 and 3.
        Object[][] rows = {
            {"Voucher Name", CB_VchName, "Voucher Group", TF_VchGroup},
            {"Description", TF_Description, "Auto Numbering", TF_AutoNumber},
            {"Prefix", TF_VchPrefix, "Start Number", TF_StartNum},
            {"Print Name", TF_PrintName, "Party Ledger", CB_Party},
            {"Default Ledger", CB_DefaultLedger, "IGST Ledger", CB_IGST},
            {"Cess Ledger", CB_Cess, "CGST Ledger", CB_CGST},
            {"SGST Ledger", CB_SGST, "Adjustment Ledger", CB_Adjustment},
            {"Extra Charge Ledger", CB_ExtraCharge, "Round Off Ledger", CB_RoundOff}};
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < 4; c++) {
                // Even columns get a new label made from the caption string; odd columns take the
                // component itself.
                add(c % 2 == 0 ? new JLabel(rows[r][c].toString()) : (Component) rows[r][c], c, r + 1, 1);
            }
        }
        L_Message.setForeground(new Color(204, 51, 0));
        // The message spans columns 0 to 2, leaving column 3 for Save; the key line below spans
        // all four.
        add(L_Message, 0, rows.length + 1, 3);
        add(BtnSave, 3, rows.length + 1, 1);
        add(new JLabel("F5 SALE    F6 SALE RETURN    F7 PURCHASE    F8 PURCHASE RETURN"), 0, rows.length + 2, 4);
        pack();
    }

    private void add(Component comp, int x, int y, int width) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = width;
        g.fill = GridBagConstraints.HORIZONTAL;
        // Only the component columns 1 and 3 take extra width; the caption columns keep their
        // size.
        g.weightx = x % 2 == 1 ? 1 : 0;
        g.insets = new Insets(4, 10, 4, 10);
        getContentPane().add(comp, g);
    }

    String group;
    Vch__Type_Util util;

    /**
     * A width of 18 columns gives each field its preferred size for pack.
     */
    JTextField TF_VchGroup = new JTextField(18), TF_Description = new JTextField(18), TF_AutoNumber = new JTextField(18),
            TF_StartNum = new JTextField(18), TF_VchPrefix = new JTextField(18), TF_PrintName = new JTextField(18);
    JComboBox<Object> CB_VchName = new JComboBox<>(), CB_Party = new JComboBox<>(), CB_DefaultLedger = new JComboBox<>(),
            CB_IGST = new JComboBox<>(), CB_CGST = new JComboBox<>(), CB_SGST = new JComboBox<>(), CB_Cess = new JComboBox<>(),
            CB_ExtraCharge = new JComboBox<>(), CB_Adjustment = new JComboBox<>(), CB_RoundOff = new JComboBox<>();
    JLabel L_Message = new JLabel(" ");
    JButton BtnSave = new JButton("SAVE");
}
