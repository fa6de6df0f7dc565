/*
 * Lays out an internal frame with an item box, a quantity field and two read-only tables, then
 * either shows a saved voucher or wires the controls for a new stock journal. A new journal is
 * held as two voucher masters, consumption with OUT lines and production with IN lines. The first
 * accepted line calls createMasters, which saves both masters and their config rows and hands them
 * to the JournalComponent; each later add or Delete goes through that component. conMaster stays
 * null until then, and updateUI, the Journal_Observer method, writes totals only once it is set.
 */
package pos.ui.stockJournal;

import app.db.query.DbUpdater;

import conf.Application;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import pos.hack.common.POS_UI;
import pos.hack.stockJournal.JournalComponent;
import pos.hack.stockJournal.Journal_Observer;

import px.peasx.invdb.master.InventoryLists;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.inv_voucher.InvVoucher_Loader;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;

import styles.TF;

import uiAction.table.TableKeysAction;

/**
 * A stock journal: the items consumed (stock out) on the left and the items produced (stock in) on
 * the right, each saved with its stock as it is added; Delete on a row takes it back. Id 0 starts a
 * new journal; the id of a saved voucher shows that journal.
 */
public class Stock_Transfar extends JInternalFrame implements Journal_Observer {

    public Stock_Transfar(long id) {
        // initComponents must run first: it installs the read-only table models and fills P_Entry,
        // and LoadDefault and showJournal both use them.
        initComponents();
        LoadDefault(id);
    }

    private void LoadDefault(long id) {
        comp = new JournalComponent(this, this);
        comp.setupUI(Tbl_Consume, Tbl_Produce);
        // Any positive id shows a saved journal and returns before the item list, autocomplete and
        // handlers are attached.
        if (id > 0) {
            showJournal(id);
            return;
        }
        // Each row from getAll becomes one choice, shown through Item.toString, which is also the
        // text the autocomplete matches.
        for (ViewInventory v : new InventoryLists().getAll()) {
            CB_Item.addItem(new Item(v));
        }
        AutoCompleteDecorator.decorate(CB_Item);
        // Both buttons share addItem; the flag picks the side, the table and the line's IN or OUT
        // direction.
        BtnConsume.addActionListener(e -> addItem(true));
        BtnProduce.addActionListener(e -> addItem(false));
        // getSelectedRow gives -1 with nothing selected, so Delete then does nothing; otherwise
        // the view row index goes to the component.
        new TableKeysAction(Tbl_Consume).runOnKey(KeyEvent.VK_DELETE, () -> {
            if (Tbl_Consume.getSelectedRow() >= 0) {
                comp.delItemConsume(Tbl_Consume.getSelectedRow());
            }
        });
        new TableKeysAction(Tbl_Produce).runOnKey(KeyEvent.VK_DELETE, () -> {
            if (Tbl_Produce.getSelectedRow() >= 0) {
                comp.delItemProd(Tbl_Produce.getSelectedRow());
            }
        });
    }

    /**
     * Adds the chosen item and quantity to one side, making the journal's two masters first.
     */
    private void addItem(boolean consume) {
        Item item = (Item) CB_Item.getSelectedItem();
        // A blank field counts as 0 and is refused by the check below.
        double qnty = TF_Qnty.getText().trim().isEmpty() ? 0 : Double.parseDouble(TF_Qnty.getText().trim());
        // Only positive whole numbers pass: 2.5 is not equal to (int) 2.5 = 2 and is refused,
        // while 3.0 equals 3 and is stored as the int 3.
        if (item == null || qnty <= 0 || qnty != (int) qnty) {
            L_Msg.setText("Choose an item and a whole quantity");
            return;
        }
        // The masters are made on the first accepted line, so a new journal that gets no line
        // saves no master rows.
        if (conMaster == null) {
            createMasters();
        }
        ViewInventory v = item.inv;
        // Lines are valued at cost without tax: 4 units at 12.5 give 50.0, used as the billed,
        // shipped, after-discount and total amount alike.
        double amount = qnty * v.getCostWithoutTax();
        InvVoucher vch = new InvVoucher();
        vch.setItemId(v.getItemId());
        vch.setItemCode(v.getItemCode());
        vch.setItemName(v.getItemName());
        vch.setItemPricingId(v.getPricingId());
        vch.setBatchNo(v.getBatchNo());
        vch.setHsnCode(v.getHsnCode());
        vch.setUnit(v.getUnit());
        vch.setItemUnit(v.getUnit());
        vch.setItemSubUnit(v.getSubUnit());
        vch.setUnitValue(v.getSubUnitValue());
        vch.setPrice(v.getCostWithoutTax());
        vch.setQntyBilledd((int) qnty);
        vch.setQntyShipped((int) qnty);
        // Stock moves in sub units: 3 units with a sub-unit value of 12 give 36; rounding keeps a
        // product such as 35.9999 from being cut to 35 by the cast.
        vch.setIO_QntySubUnit((int) Math.round(qnty * v.getSubUnitValue()));
        vch.setBilledAmount(amount);
        vch.setShippedAmount(amount);
        vch.setAmountAfterDiscount(amount);
        vch.setTotalAmount(amount);
        vch.setLongdate(System.currentTimeMillis());
        // showJournal later sorts lines by this value alone: IN goes to the produced table,
        // anything else to the consumed one.
        vch.setInventoryIO(consume ? "OUT" : "IN");
        vch.setTaxIO("N/A");
        vch.setIsActive("YES");
        if (consume) {
            comp.addItemConsume(vch);
        } else {
            comp.addItemProd(vch);
        }
        TF_Qnty.setText("");
        L_Msg.setText(" ");
    }

    /**
     * The consumption and production masters of a new journal; the journal id is the id of the
     * consumption master, which is also the voucher number of both.
     */
    private void createMasters() {
        // The consumption master is saved first so its id exists; the production master is then
        // saved with that id as its journal id and voucher number.
        conMaster = create(CONSUMPTION, "OUT", 0);
        prodMaster = create(PRODUCTION, "IN", conMaster.getId());
        // The consumption master was saved with journal id 0 and an empty voucher number, so its
        // row is updated to point at itself, and the object is set to match.
        Map cols = new HashMap<>();
        cols.put("STOCK_JOURNAL_ID", conMaster.getId());
        cols.put("VOUCHER_NO", "" + conMaster.getId());
        Map prms = new HashMap<>();
        prms.put("ID", conMaster.getId());
        new DbUpdater().setQuery("INV_VOUCHER_MASTER", cols, prms).executeRow();
        conMaster.setStockJournalId(conMaster.getId());
        conMaster.setVoucherNo("" + conMaster.getId());
        // From here conMaster is not null, so later adds skip createMasters and updateUI starts
        // writing totals.
        comp.setMaster(conMaster, prodMaster);
        L_VoucherNo.setText("JOURNAL NO " + conMaster.getId());
    }

    /**
     * Saves a master and its config row, whose INVENTORY_IO gives the direction of its lines.
     */
    private InvVoucherMaster create(String group, String io, long journalId) {
        InvVoucherMaster m = new InvVoucherMaster();
        m.setfYear(Application.FISCAL_YEAR);
        m.setVchGroup(group);
        m.setVchType(group);
        // With journal id 0 the voucher number stays empty; createMasters fills it in for the
        // consumption master afterwards.
        m.setVoucherNo(journalId > 0 ? "" + journalId : "");
        m.setStockJournalId(journalId);
        m.setLongDate(System.currentTimeMillis());
        m.setInventoryIO(io);
        m.setTaxIO("N/A");
        m.setCreateOn(System.currentTimeMillis());
        m.setCreateBy("" + Application.PEASX_USER_ID);
        m.setModifyOn(System.currentTimeMillis());
        m.setMOdifyBy("" + Application.PEASX_USER_ID);
        m.setIsActive("YES");
        // The master is saved before its config row is built from it; createMasters then reads the
        // id from the returned object.
        new Save_VchMaster(m).create();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();
        return m;
    }

    /**
     * Shows the saved journal of voucher id: its consumed and produced items; it is not changed
     * here.
     */
    private void showJournal(long id) {
        Vch_Master_Loader loader = new Vch_Master_Loader();
        InvVoucherMaster m = loader.loadById(id);
        // A master whose journal id is 0 is shown alone, with its own lines and its own voucher
        // number as the label.
        long journalId = m.getStockJournalId();
        P_Entry.setVisible(false);
        L_VoucherNo.setText("JOURNAL NO " + (journalId > 0 ? journalId : m.getVoucherNo()));
        // Each table gets its own POS_UI, so AddToTable fills only that table.
        POS_UI con = new POS_UI(this);
        con.setupTable(Tbl_Consume);
        POS_UI prod = new POS_UI(this);
        prod.setupTable(Tbl_Produce);
        // Both masters are found by journal id and group, so opening either voucher of a journal
        // shows both sides.
        long[] masters = journalId > 0
                ? new long[]{loader.getStockJournal(journalId, CONSUMPTION).getId(),
                    loader.getStockJournal(journalId, PRODUCTION).getId()}
                : new long[]{id};
        for (long masterId : masters) {
            // Lines are split by direction, not by master, so an IN line lands on the produced
            // table whichever master it came from.
            for (InvVoucher vch : new InvVoucher_Loader().byMasterId(masterId)) {
                (vch.getInventoryIO().equals("IN") ? prod : con).AddToTable(vch);
            }
        }
        // conMaster is null on this path, so this call only sets the counts and writes nothing.
        updateUI(con);
    }

    /**
     * Shows the counts and keeps the value of the consumed items on the consumption master, which
     * the journal lists show.
     */
    @Override
    public void updateUI(POS_UI ui) {
        L_Count.setText(Tbl_Consume.getRowCount() + " CONSUMED,  " + Tbl_Produce.getRowCount() + " PRODUCED");
        if (conMaster == null) {
            return;
        }
        // The total is summed from the saved lines of the consumption master, not from the table:
        // lines of 50.0 and 20.0 write 70.0 to all three columns; produced lines never count.
        double total = 0;
        for (InvVoucher vch : new InvVoucher_Loader().byMasterId(conMaster.getId())) {
            total += vch.getTotalAmount();
        }
        Map cols = new HashMap<>();
        cols.put("ITEM_TOTAL", total);
        cols.put("TOTAL_AMOUNT_BILLED", total);
        cols.put("GRAND_TOTAL", total);
        Map prms = new HashMap<>();
        prms.put("ID", conMaster.getId());
        new DbUpdater().setQuery("INV_VOUCHER_MASTER", cols, prms).executeRow();
    }

    private void initComponents() {
        getContentPane().setLayout(new BorderLayout());
        JPanel head = new JPanel(new BorderLayout());
        head.setBorder(BorderFactory.createEmptyBorder(6, 10, 4, 10));
        JLabel title = new JLabel("STOCK JOURNAL | CONSUME > PRODUCE");
        title.setFont(new Font("Tahoma", Font.PLAIN, 24));
        title.setForeground(new Color(0, 102, 102));
        head.add(title, BorderLayout.CENTER);
        JLabel close = new JLabel("[x]");
        close.setCursor(new Cursor(Cursor.HAND_CURSOR));
        close.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doDefaultCloseAction();
            }
        });
        head.add(close, BorderLayout.EAST);
        P_Entry.setBorder(BorderFactory.createEtchedBorder());
        GridBagConstraints g = new GridBagConstraints();
        g.insets = new Insets(4, 6, 4, 6);
        g.fill = GridBagConstraints.HORIZONTAL;
        P_Entry.add(new JLabel("Item"), g);
        g.weightx = 1;
        P_Entry.add(CB_Item, g);
        g.weightx = 0;
        P_Entry.add(new JLabel("Qnty"), g);
        TF_Qnty.setColumns(6);
        P_Entry.add(TF_Qnty, g);
        P_Entry.add(BtnConsume, g);
        P_Entry.add(BtnProduce, g);
        JPanel top = new JPanel(new BorderLayout());
        top.add(head, BorderLayout.NORTH);
        top.add(new JSeparator(), BorderLayout.CENTER);
        top.add(P_Entry, BorderLayout.SOUTH);
        getContentPane().add(top, BorderLayout.NORTH);

        // One row, two columns of equal width with an 8-pixel gap: consumed on the left, produced
        // on the right.
        JPanel tables = new JPanel(new GridLayout(1, 2, 8, 0));
        tables.add(side("CONSUMED (STOCK OUT)", Tbl_Consume));
        tables.add(side("PRODUCED (STOCK IN)", Tbl_Produce));
        getContentPane().add(tables, BorderLayout.CENTER);

        JPanel foot = new JPanel(new GridLayout(1, 3));
        foot.setBackground(new Color(204, 204, 204));
        L_Msg.setForeground(new Color(204, 0, 0));
        foot.add(L_VoucherNo);
        foot.add(L_Count);
        foot.add(new JLabel("DELETE = REMOVE ROW"));
        getContentPane().add(foot, BorderLayout.SOUTH);
        // With a fixed row count GridLayout ignores the column count, so this fourth label makes
        // the footer four columns wide.
        foot.add(L_Msg);
        setSize(1100, 560);
    }

    private JPanel side(String name, JTable table) {
        // Cells cannot be edited, so rows change only through the component or AddToTable; both
        // tables get the same COLUMNS header.
        table.setModel(new DefaultTableModel(COLUMNS, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        });
        JPanel p = new JPanel(new BorderLayout());
        JLabel l = new JLabel(name);
        l.setFont(new Font("Tahoma", Font.BOLD, 14));
        p.add(l, BorderLayout.NORTH);
        p.add(new JScrollPane(table), BorderLayout.CENTER);
        return p;
    }

    /**
     * An item batch in the choice box.
     */
    static class Item {

        Item(ViewInventory inv) {
            this.inv = inv;
        }

        @Override
        public String toString() {
            // A null or empty batch shows the name alone; a name with batch B12 reads "name |
            // B12".
            String batch = inv.getBatchNo();
            return inv.getItemName() + (batch == null || batch.isEmpty() ? "" : " | " + batch);
        }

        ViewInventory inv;
    }

    /**
     * These group names are both the voucher group and type of the masters and the key
     * getStockJournal looks up.
     */
    static final String CONSUMPTION = "CONSUMPTION", PRODUCTION = "PRODUCTION";
    static final String[] COLUMNS = {"#", "CODE", "ITEM NAME", "PRICE", "QNTY", "UNIT", "DISC %", "TAX %", "TOTAL"};
    JournalComponent comp;
    InvVoucherMaster conMaster, prodMaster;
    JTable Tbl_Consume = new JTable(), Tbl_Produce = new JTable();
    JComboBox<Item> CB_Item = new JComboBox<>();
    JTextField TF_Qnty = new TF().TF2();
    JButton BtnConsume = new JButton("CONSUME"), BtnProduce = new JButton("PRODUCE");
    JPanel P_Entry = new JPanel(new GridBagLayout());
    JLabel L_VoucherNo = new JLabel(" NEW JOURNAL"), L_Count = new JLabel(), L_Msg = new JLabel(" ");
}
