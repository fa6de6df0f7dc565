/*
 * Lists point-system configurations in a Swing table and handles their keyboard actions. setUpUI
 * must run first, since it stores the table, search field and count label and takes the table's
 * model. LoadAll and LoadDatewise fill list from PointConfig_Loader, and PopulateTable rewrites
 * the rows in list order. In addShortcut, Delete asks for confirmation, reloads the selected
 * config by the id in column 0, sets its active flag to "N", saves it through
 * Inv_Point_Config_Save, and on success drops the row from both list and model. Ctrl+Enter opens
 * Point_Config for the selected config, and Ctrl+N opens a new one.
 */
package px.peasx.v20.pos.crm.utils;

import globals.DateSetter;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.Point_System_Config;
import px.peasx.posdb.invvchPoint.load.PointConfigLoader;
import px.peasx.posdb.invvchPoint.load.PointConfig_Loader;
import px.peasx.posdb.invvchPoint.save.Inv_Point_Config_Save;
import px.peasx.v20.pos.crm.ui.Point_Config;

import uiAction.table.TableKeys;
import uiAction.win.WinKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Point__Config__List {

    public Point__Config__List(JInternalFrame frame) {

        this.frame = frame;

    }

    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<Point_System_Config> list;
    JInternalFrame frame;
    DefaultTableModel model;
    JTable table;
    JTextField tf_search;
    TableStyle ts;
    JLabel L_Total;
    JXDatePicker dateFrom;
    JXDatePicker dateTo;

    public void setUpUI(JTable table, JTextField tf_search, JLabel L_Total) {
        this.table = table;
        this.tf_search = tf_search;
        this.L_Total = L_Total;
        this.table = table;
        model = (DefaultTableModel) table.getModel();
        ts = new TableStyle(table);
        ts.changeHeader();

        // The indexes match PopulateTable's layout. Score point, point per value, both discount
        // figures and the minimum and maximum redeem points are right-aligned, and the rounding
        // mode in column 4 is centred.
        ts.cellAlign(2, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(3, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(5, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();

    }

    public void LoadAll() {
        list = new PointConfig_Loader().LoadList();
        PopulateTable();
    }

    public void LoadDatewise() {

        // The range runs from the first millisecond of the dateFrom day to the last millisecond of
        // the dateTo day.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new PointConfig_Loader().loadbydate(from, to);
        PopulateTable();

    }

    public void addShortcut() {

        WinKeysAction actions = new WinKeysAction(frame);
        actions.setFocusOnSearch(tf_search);
        actions.setFocusOnTable(table);
        actions.setFocusDuration(dateFrom);

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, "ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                long fromDate = ds.getFirstMillisOfDay(dateFrom);
                long toDate = ds.getLastMillisOfDay(dateTo);

                int row = table.getSelectedRow();
                long idx = list.get(row).getId();

            }
        });

        new WinKeys(frame).setKey(KeyEvent.VK_DELETE, "DELETE").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The dialog offers yes, no and cancel, and only yes goes on.
                int ans = JOptionPane.showConfirmDialog(null, "Config will be deleted. Proceed?");

                if (ans == JOptionPane.YES_OPTION) {

                    // Column 0 holds the id as a String, built by PopulateTable from getId(), so
                    // parseLong gets it back. With no row selected, getSelectedRow returns -1 and
                    // getValueAt throws.
                    long id = Long.parseLong(table.getValueAt(table.getSelectedRow(), 0).toString());

                    psc = new PointConfigLoader().getConfig(id);
                    // The config is not removed from storage. It is fetched fresh, marked inactive
                    // through its flag, and written back with update.
                    psc.setIsActive("N");

                    // The row leaves the table only if the update reports at least one affected
                    // row. The matching list entry is removed too, so list and model indexes
                    // stay in step.
                    if (new Inv_Point_Config_Save().update(psc) > 0) {

                        DefaultTableModel mdl = (DefaultTableModel) table.getModel();
                        // remove gets an int, so it removes by index. The list entry goes first,
                        // while getSelectedRow still names the row to delete, because removing the
                        // model row can change the selection that the second call reads.
                        list.remove(table.getSelectedRow());
                        mdl.removeRow(table.getSelectedRow());

                    }

                }

            }
        });

        // Ctrl+Enter indexes list by the selected row. Delete removes the same entry from list
        // and model, so the indexes stay aligned.
        new TableKeys(table).setKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                // The row index is used as a list index, which holds while the table keeps list
                // order.
                long id = list.get(row).getId();
                new WindowOpener(frame).Open(new Point_Config(id));

            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "CTRL_N").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(frame).Open(new Point_Config());

            }
        });

    }

    private void PopulateTable() {

        ts.ClearRows();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                Point_System_Config lm = list.get(i);

                // Nine columns are filled in the order the alignments above assume, with the id as
                // a String in column 0, where Delete reads it back.
                model.addRow(new Object[]{
                    lm.getId() + "",
                    lm.getConfigName(),
                    lm.getScorePoint(),
                    lm.getPointPerValue(),
                    lm.getRoundingMode(),
                    lm.getDiscpPerPoint(),
                    lm.getDiscaPerPoint(),
                    lm.getMinRedeemPoint(),
                    lm.getMaxRedeemPoint()
                });
            }
        }

        // The label shows how many configs were loaded, or 0 when none were.
        L_Total.setText(list.size() + "");

    }

    DateSetter ds = new DateSetter();
    /**
     * psc is replaced by each Delete with the config it loads, so between deletes it holds the
     * last one handled.
     */
    Point_System_Config psc = new Point_System_Config();

}
