/*
 * Shows customer records in a Swing table. setUpUI must run before any load, because it stores the
 * table, search field and count label and takes the table's DefaultTableModel. LoadAll, search and
 * LoadDatewise each replace list with rows from Member_List_Loader and then call PopulateTable,
 * which rewrites the table in list order and sets the count label. addShortcut binds Ctrl+Enter to
 * open Add_Member for the selected customer, looked up by the row index in list, and Ctrl+N to
 * open an empty Add_Member.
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

import px.peasx.models.pos.CustomerMaster;
import px.peasx.posdb.customer.load.Member_List_Loader;
import px.peasx.v20.pos.crm.ui.Add_Member;

import uiAction.table.TableKeys;
import uiAction.win.WinKeysAction;
import uiAction.win.WindowOpener;

import uistyle.table.style.TableStyle;

public class Member__List {

    public Member__List(JInternalFrame frame) {

        this.frame = frame;

    }

    DecimalFormat df = new DecimalFormat("0.00");
    ArrayList<CustomerMaster> list;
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

        // These indexes follow the row layout built in PopulateTable: column 4 is the member flag,
        // which is centred, and columns 6 to 8 are the total, redeemed and balance points, which
        // are right-aligned.
        ts.cellAlign(4, TableStyle.CELL_ALIGN_CENTER);
        ts.cellAlign(6, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(7, TableStyle.CELL_ALIGN_RIGHT);
        ts.cellAlign(8, TableStyle.CELL_ALIGN_RIGHT);

        ts.ClearRows();

    }

    public void LoadAll() {
        list = new Member_List_Loader().LoadList();
        PopulateTable();
    }

    public void search(String str) {

        list = new Member_List_Loader().search(str);
        PopulateTable();

    }

    public void LoadDatewise() {

        // from is the first millisecond of the dateFrom day and to is the last millisecond of the
        // dateTo day, so both end days are wholly inside the range.
        long from = ds.getFirstMillisOfDay(dateFrom);
        long to = ds.getLastMillisOfDay(dateTo);

        list = new Member_List_Loader().loadbydate(from, to);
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

            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK, "CTRL_ENTER").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                int row = table.getSelectedRow();
                // The selected row index is used directly as a list index, so it points at the
                // right customer only while table rows keep list order. With no row selected,
                // getSelectedRow returns -1 and list.get throws.
                long id = list.get(row).getId();
                new WindowOpener(frame).Open(new Add_Member(id));

            }
        });

        new TableKeys(table).setKey(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK, "CTRL_N").setAction(new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {

                new WindowOpener(frame).Open(new Add_Member());

            }
        });

    }

    private void PopulateTable() {

        int active = 0;
        ts.ClearRows();
        // An empty list adds no rows, and the label still shows 0.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CustomerMaster lm = list.get(i);

                // equals is called on the flag itself, so a customer with a null member flag would
                // throw here.
                if (lm.getIsMember().equals("YES")) {
                    active++;
                }

                // The id is turned into a String, and the other fields go in as the loader
                // returned them.
                model.addRow(new Object[]{
                    lm.getId() + "",
                    lm.getCustName(),
                    lm.getCustPhone(),
                    lm.getCustCode(),
                    lm.getIsMember(),
                    lm.getMemberType(),
                    lm.getTotalPoint(),
                    lm.getRedeemPoint(),
                    lm.getBalancePoint()
                });
            }
        }

        // The count is every loaded customer, whether or not the customer is a member.
        L_Total.setText(list.size() + "");

    }

    DateSetter ds = new DateSetter();
    CustomerMaster cm = new CustomerMaster();
    

}
