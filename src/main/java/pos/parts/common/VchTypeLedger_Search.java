/*
 * Builds a boxed ledger picker centred on a transparent panel. The box holds a heading naming the
 * voucher type, a search field and a read-only table of ledger id, name, address and phone. The
 * constructor fills the table with every ledger for the type. Each key released in the field,
 * other than Esc, Down or Enter, runs the query again with the field's text in upper case. Enter
 * in the table passes the hidden id of the selected row to the owning frame.
 */
package pos.parts.common;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import px.peasx.models.pos.VchLedger;
import px.peasx.posdb.inv_voucher_master.Vch_LedgerLoader;

import styles.TF;

import uiAction.table.TableKeysAction;

import uistyle.table.style.TableStyle;

/**
 * A glass layer listing the ledgers that have vouchers of one type. Typing searches them by name;
 * Enter on a ledger hands its id to the frame, which implements LedgerLoader; Esc hides the layer.
 * The frame shows the layer as its glass pane and hides it once a ledger is picked.
 */
public class VchTypeLedger_Search extends JPanel {

    /**
     * The frame must implement LedgerLoader, since Enter on a row casts it to one; vchType feeds
     * the heading and every query.
     */
    public VchTypeLedger_Search(JInternalFrame frame, String vchType) {
        this.frame = frame;
        this.vchType = vchType;
        initComponents();
        load("");
    }

    public JTextField getTF_Search() {
        return TF_Search;
    }

    private void initComponents() {
        // The panel is transparent and its GridBagLayout holds a single component, so the box sits
        // centred over the frame it covers as a glass pane.
        setOpaque(false);
        setLayout(new GridBagLayout());
        JPanel box = new JPanel(new GridBagLayout());
        box.setBackground(Color.WHITE);
        box.setBorder(BorderFactory.createLineBorder(new Color(0, 102, 102), 2));
        box.setPreferredSize(new Dimension(640, 420));

        JLabel head = new JLabel("SELECT LEDGER A/c | " + vchType);
        head.setFont(new Font("Tahoma", Font.PLAIN, 18));
        head.setForeground(new Color(0, 102, 102));
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = 0;
        g.fill = GridBagConstraints.HORIZONTAL;
        g.weightx = 1;
        g.insets = new Insets(8, 8, 4, 8);
        box.add(head, g);
        box.add(TF_Search, g);
        g.fill = GridBagConstraints.BOTH;
        g.weighty = 1;
        box.add(new JScrollPane(table), g);
        add(box);

        // Column 0 keeps the ledger id; the style call below hides it, but Enter still reads it
        // from the selected row.
        model = new DefaultTableModel(new String[]{"ID", "LEDGER A/c", "ADDRESS", "PHONE"}, 0) {
            @Override
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        table.setModel(model);
        table.setRowHeight(26);
        new TableStyle(table).HideColumn(0);

        TF_Search.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setVisible(false);
                    return;
                }
                // Down or Enter moves focus into the table with the first row selected, if it has
                // rows, and does not search again.
                if (e.getKeyCode() == KeyEvent.VK_DOWN || e.getKeyCode() == KeyEvent.VK_ENTER) {
                    if (table.getRowCount() > 0) {
                        table.grabFocus();
                        table.setRowSelectionInterval(0, 0);
                    }
                    return;
                }
                // Any other key, Backspace included, reloads the rows; clearing the field to empty
                // brings back the full list instead of a search.
                load(TF_Search.getText().toUpperCase());
            }
        });
        new TableKeysAction(table).runOnKey(KeyEvent.VK_ESCAPE, () -> setVisible(false));
        new TableKeysAction(table).setENTER(() -> {
            // With no row selected nothing is passed and the picker stays open; ReportFrame's
            // loadLedger is what hides it after a pick.
            int row = table.getSelectedRow();
            if (row >= 0) {
                ((LedgerLoader) frame).loadLedger(Long.parseLong(table.getValueAt(row, 0).toString()));
            }
        });
    }

    private void load(String name) {
        // Each call uses fresh loaders and clears the model before adding rows, so the table holds
        // only the latest result.
        ArrayList<VchLedger> list = name.isEmpty()
                ? new Vch_LedgerLoader().getLedgers(vchType)
                : new Vch_LedgerLoader().getSearchResult(vchType, name);
        model.setRowCount(0);
        for (VchLedger l : list) {
            model.addRow(new Object[]{l.getLedgerId(), l.getLedgerName(), l.getLedgerAddress(), l.getLedgerPhone()});
        }
    }

    JInternalFrame frame;
    String vchType;
    JTextField TF_Search = new TF().TF2();
    JTable table = new JTable();
    DefaultTableModel model;
}
