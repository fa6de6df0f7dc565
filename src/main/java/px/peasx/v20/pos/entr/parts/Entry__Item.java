/*
 * Builds a translucent overlay panel with one form for a single bill line: item, batch, unit,
 * quantity, free quantity, price and discount. setInventory and loadItemDetails, or loadForEdit,
 * fill the form. Changing the unit reloads price, tax and stock through Pos_EntryUI_Util. save
 * checks the entered numbers, builds the line with POS_InvVoucher, and either appends it to the
 * POS_Components bill or replaces the row being edited. The editingRow and loading fields are
 * shared state between these methods: the first picks ADD or UPDATE, the second mutes the unit box
 * listener while the code itself changes the box.
 */
package px.peasx.v20.pos.entr.parts;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.invdb.master.InventoryLoader;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.v20.pos.entr.utils.POS_Components;
import px.peasx.v20.pos.entr.utils.POS_InvVoucher;
import px.peasx.v20.pos.entr.utils.Pos_EntryUI;
import px.peasx.v20.pos.entr.utils.Pos_EntryUI_Util;

import styles.TF;

import uiAction.focus.TField;

/**
 * The item entry layer of an entry frame: one line's unit, quantity, free quantity, price and
 * discount, added to the bill (or written over the row being edited) through POS_InvVoucher and
 * POS_Components. onClose runs when the layer is done (saved or closed).
 */
public class Entry__Item implements Pos_EntryUI {

    /**
     * Owner of the bill. The layer reads the inclusive-of-tax setting and existing rows from it,
     * and it receives the saved line.
     */
    POS_Components comp;
    boolean isSale;
    Runnable onClose;
    ViewInventory inv;
    /**
     * -1 means a new line is being entered. Any other value is the bill row that save replaces.
     */
    int editingRow = -1;
    /**
     * True while the code fills or selects the unit box, so the box's listener does not recompute
     * the price mid-load.
     */
    boolean loading;
    Pos_EntryUI_Util util = new Pos_EntryUI_Util();
    /**
     * Two decimals for prices and discounts. For example, 10 is shown as "10.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    JPanel layer;
    JTextField TF_ItemCode = new TF().TF2(), TF_ItemName = new TF().TF2(), TF_Descr = new TF().TF2();
    JTextField TF_Qnty = new TF().TF2(), TF_Free = new TF().TF2(), TF_Price = new TF().TF2(), TF_Disc = new TF().TF2();
    /**
     * Box_Unit is not created here: newUnitBox assigns a new box for every item loaded.
     */
    JComboBox<String> Box_Batch = new JComboBox<>(), Box_Unit;
    /**
     * Fixed slot in the grid, so swapping Box_Unit does not change the form's layout.
     */
    JPanel unitHolder = new JPanel(new BorderLayout());
    JLabel L_TaxP = new JLabel(), L_PriceWithTax = new JLabel(), L_PriceWithoutTax = new JLabel(), L_Stock = new JLabel();
    JLabel L_LayerCloser = new JLabel("[x]"), L_Msg = new JLabel(" ");
    JButton btnSave = new JButton("ADD [ENTER]"), btnUpdate = new JButton("UPDATE [ENTER]");

    public Entry__Item(POS_Components comp, boolean isSale, Runnable onClose) {
        this.comp = comp;
        this.isSale = isSale;
        this.onClose = onClose;
        build();
        TF_ItemName.setEnabled(false);
        Box_Batch.setEnabled(false);
        // The preferences are read once, when the layer is built. A preference changed later takes
        // effect only for a new Entry__Item.
        TF_Free.setEnabled(Preference.getValue(PreferenceNos.SALE_DIFFERENT_SHIPPED_AND_BILLED_QNTY).equals("YES"));
        TF_Disc.setEnabled(!Preference.getValue(PreferenceNos.SALE_DISCOUNT).equals("NO"));
        TF_Descr.setEnabled(!Preference.getValue(PreferenceNos.SALE_ENABLE_ITEM_DESCRIPTION).equals("NO"));

        // Enter moves focus from the quantity to the free quantity when that field is enabled, and
        // otherwise straight to the price.
        new TField(TF_Qnty).moveTo(TF_Free.isEnabled() ? TF_Free : TF_Price);
        new TField(TF_Free, TF_Qnty).moveTo(TF_Price);
        new TField(TF_Price).remember(TF_Qnty);
        if (TF_Disc.isEnabled()) {
            new TField(TF_Price).moveTo(TF_Disc);
        }
        new TField(TF_Disc).remember(TF_Price);
        (TF_Disc.isEnabled() ? TF_Disc : TF_Price).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    save();
                }
            }
        });
        // By default a focused JButton answers the space key. This binding makes Enter click it as
        // well.
        enterClicks(btnSave);
        enterClicks(btnUpdate);
        btnSave.addActionListener(e -> save());
        btnUpdate.addActionListener(e -> save());
        unitHolder.setOpaque(false);
        newUnitBox();
        L_LayerCloser.setCursor(new Cursor(Cursor.HAND_CURSOR));
        L_LayerCloser.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                onClose.run();
            }
        });
    }

    /**
     * LoadUnits decorates the unit box for auto-completion each time; a decorated box can't be
     * emptied safely, so every item gets a new one.
     */
    private void newUnitBox() {
        JComboBox<String> box = new JComboBox<>();
        // The listener reloads the price only when a user picks a unit of a loaded item.
        // Selections made while loading is set, and an empty selection (index -1), are ignored.
        box.addActionListener(e -> {
            if (!loading && inv != null && box.getSelectedIndex() >= 0) {
                loadPrice();
            }
        });
        Box_Unit = box;
        // The old box is removed before the new one is added, so the slot never holds two boxes.
        unitHolder.removeAll();
        unitHolder.add(box);
        unitHolder.revalidate();
    }

    private void enterClicks(JButton b) {
        b.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "ENTER");
        b.getActionMap().put("ENTER", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                b.doClick();
            }
        });
    }

    private void build() {
        // Fills the whole overlay with black at alpha 90 of 255, which dims the frame behind the
        // centred form.
        layer = new JPanel(new GridBagLayout()) {
            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(new Color(0, 0, 0, 90));
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        layer.setOpaque(false);
        // The empty listener still makes the overlay take mouse events, so clicks do not reach the
        // components under it.
        layer.addMouseListener(new MouseAdapter() {
        });
        JPanel p = new JPanel(new GridBagLayout());
        p.setBackground(Color.WHITE);
        p.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        JLabel head = new JLabel("ITEM ENTRY");
        head.setFont(new Font("Tahoma", 0, 18));
        head.setForeground(new Color(0, 102, 102));
        add(p, head, 0, 0, 4);
        add(p, L_LayerCloser, 4, 0, 1);
        String[] names = {"Item Code", "Item Name", "Description", "Batch", "Unit", "Quantity", "Free Qnty", "Price",
            "Disc %", "Tax %", "Price With Tax", "Price Without Tax", "Stock"};
        JComponent[] fields = {TF_ItemCode, TF_ItemName, TF_Descr, Box_Batch, unitHolder, TF_Qnty, TF_Free, TF_Price,
            TF_Disc, L_TaxP, L_PriceWithTax, L_PriceWithoutTax, L_Stock};
        for (int i = 0; i < names.length; i++) {
            // The first nine fields run down columns 0 and 1 in rows 1 to 9. The remaining four
            // sit in columns 2 and 3 in rows 1 to 4, each spanning two columns. For example, i =
            // 10 ("Price With Tax") lands at column 2, row 2.
            int col = i < 9 ? 0 : 2, row = 1 + (i < 9 ? i : i - 9);
            add(p, new JLabel(names[i]), col, row, 1);
            add(p, fields[i], col + 1, row, col == 0 ? 1 : 2);
        }
        L_Msg.setForeground(Color.RED);
        add(p, L_Msg, 0, 10, 3);
        add(p, btnSave, 3, 10, 1);
        add(p, btnUpdate, 4, 10, 1);
        layer.add(p);
    }

    private void add(JPanel p, JComponent c, int x, int y, int w) {
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = x;
        g.gridy = y;
        g.gridwidth = w;
        g.fill = GridBagConstraints.HORIZONTAL;
        // Labels get no extra width, so the fields take up all of it. Text fields also get 160
        // pixels of internal padding, which sets their minimum width.
        g.weightx = c instanceof JLabel ? 0 : 1;
        g.ipadx = c instanceof JTextField ? 160 : 0;
        g.ipady = 4;
        g.insets = new Insets(4, 8, 4, 8);
        p.add(c, g);
    }

    /**
     * Fills the price field and the tax, with-tax, without-tax and stock labels for the unit now
     * chosen in Box_Unit.
     */
    private void loadPrice() {
        util.LoadPriceNStock(isSale, comp.isInclusiveOfTax(), Box_Unit, TF_Price, L_TaxP, L_PriceWithTax,
                L_PriceWithoutTax, L_Stock);
    }

    @Override
    public JPanel getGlassPanel() {
        return layer;
    }

    @Override
    public JButton getSaveButton() {
        return btnSave;
    }

    @Override
    public JButton getUpdateButton() {
        return btnUpdate;
    }

    @Override
    public JTextField getTF_Qnty() {
        return TF_Qnty;
    }

    @Override
    public JTextField getTF_ItemCode() {
        return TF_ItemCode;
    }

    @Override
    public JLabel getL_LayerCloser() {
        return L_LayerCloser;
    }

    @Override
    public void setInventory(ViewInventory inventory) {
        this.inv = inventory;
        // A newly chosen item always starts as a new line. loadForEdit sets editingRow only after
        // calling this method's counterpart, loadItemDetails.
        editingRow = -1;
    }

    @Override
    public void loadItemDetails() {
        // loading stays true while the units are filled, so the box's listener does not run. The
        // price is then loaded once, explicitly, for whatever unit LoadUnits selected.
        loading = true;
        util.LoadItem(inv);
        util.LoadUI(TF_ItemCode, TF_ItemName, TF_Descr, Box_Batch);
        // A new box is made before LoadUnits runs, because a box it has already filled is not
        // reused.
        newUnitBox();
        util.LoadUnits(Box_Unit, isSale, Preference.getValue(PreferenceNos.SALE_ALT_UNIT_IS_DEFAULT).equals("YES"));
        loadPrice();
        loading = false;
        // Defaults for a new line: one unit, none free, and the item's own discount percentage.
        TF_Qnty.setText("1");
        TF_Free.setText("0");
        TF_Disc.setText(df.format(inv.getDiscPercentage()));
        L_Msg.setText(" ");
        // editingRow decides which of the two buttons shows. loadForEdit sets it before calling
        // this method, so UPDATE appears there.
        btnSave.setVisible(editingRow < 0);
        btnUpdate.setVisible(editingRow >= 0);
        TF_Qnty.selectAll();
    }

    /**
     * Loads bill row rowId back into the fields; ADD turns into UPDATE.
     */
    @Override
    public void loadForEdit(int rowId) {
        InvVoucher vch = comp.getPosItems().getVoucher(rowId);
        ViewInventory found = new InventoryLoader().getInventory(vch.getItemId(), vch.getBatchNo());
        // If the item cannot be found with the row's batch, or the lookup returns an id of 0 or
        // less, the item is loaded without a batch.
        inv = found != null && found.getItemId() > 0 ? found : new InventoryLoader().getInventory(vch.getItemId());
        editingRow = rowId;
        // loadItemDetails writes the new-line defaults first. The lines that follow overwrite them
        // with the row's stored unit, quantities, price, discount and description, so this call
        // must come first.
        loadItemDetails();
        // Selecting the stored unit with loading set keeps the listener from reloading the price.
        // The stored price is written into TF_Price just after.
        loading = true;
        Box_Unit.setSelectedItem(vch.getUnit());
        loading = false;
        TF_Qnty.setText("" + vch.getQntyBilledd());
        // The free quantity is shown from the row's unbilled quantity.
        TF_Free.setText("" + vch.getQntyUnbilled());
        TF_Price.setText(df.format(vch.getPrice()));
        TF_Disc.setText(df.format(vch.getDiscPercentage()));
        TF_Descr.setText(vch.getDescription());
        TF_Qnty.selectAll();
    }

    @Override
    public void resetConfig() {
        // Before any item is loaded there is nothing to reprice, so a configuration change is
        // ignored.
        if (inv != null) {
            loadPrice();
        }
    }

    /**
     * Adds the line to the bill, or replaces the row being edited, and closes the layer.
     */
    public void save() {
        BigDecimal qnty, free, price, disc;
        try {
            // An empty free quantity or discount counts as 0. An empty or non-numeric quantity or
            // price throws and shows the message instead. For example, "abc" in the quantity field
            // saves nothing.
            qnty = new BigDecimal(TF_Qnty.getText().trim());
            free = new BigDecimal(TF_Free.getText().trim().isEmpty() ? "0" : TF_Free.getText().trim());
            price = new BigDecimal(TF_Price.getText().trim());
            disc = new BigDecimal(TF_Disc.getText().trim().isEmpty() ? "0" : TF_Disc.getText().trim());
        } catch (NumberFormatException ex) {
            L_Msg.setText("Quantity, price and discount must be numbers.");
            return;
        }
        // Both a missing item and a quantity of zero or less stop the save with this message.
        if (inv == null || qnty.signum() <= 0) {
            L_Msg.setText("Quantity must be more than zero.");
            return;
        }
        // After stripping trailing zeros, a positive scale means a fractional part. "2.00" becomes
        // 2 with scale 0 and passes; "0.5" keeps scale 1 and is refused. "10" may become 1E+1 with
        // scale -1, which also passes.
        if (qnty.stripTrailingZeros().scale() > 0 || free.stripTrailingZeros().scale() > 0) {
            L_Msg.setText("Quantity must be a whole number; choose the alt unit for a part.");
            return;
        }
        // The item's MRP and the entered price go in together. The discount percentage is passed
        // with two zero amounts.
        POS_InvVoucher line = new POS_InvVoucher().setInv(inv).setPOS(comp)
                .setQnty(qnty, free, "" + Box_Unit.getSelectedItem())
                .setPrice(new BigDecimal(inv.getMRP()), price)
                .setDiscPolicy(true)
                .setDiscount(disc, BigDecimal.ZERO, BigDecimal.ZERO);
        line.setDescription(TF_Descr.getText().trim());
        // calculate must run before getInvVoucher, so the voucher carries the computed amounts.
        line.calculate();
        InvVoucher v = line.getInvVoucher();
        // A row being edited is replaced in place; otherwise the line is appended.
        if (editingRow >= 0) {
            comp.updateItem(v, editingRow);
        } else {
            comp.addItem(v);
        }
        // Cleared before closing, so the next item opened starts as a new line.
        editingRow = -1;
        onClose.run();
    }
}
