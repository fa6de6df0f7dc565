/*
 * A setup screen reads every ledger from the local view into a table when it opens. EXPORT TO
 * TALLY posts that same list through TallyLedgers.send and shows the counters returned.
 */
package com.peasx.tally.ui;

import accounts.models.Ledgers;

import app.db.query.DbLoader;
import app.db.query.Result;

import app_config.ui.SetupFrame;

import com.peasx.tally.TallyLedgers;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import styles.TF;

/**
 * Sends every ledger of this program to Tally, with its group and address.
 */
public class SyncToTally extends SetupFrame {

    public SyncToTally() {
        super("EXPORT LEDGERS TO TALLY");
        TF_Url = field("TALLY ADDRESS", new TF().TF2());
        TF_Url.setColumns(30);
        TF_Url.setText(TallyLedgers.TALLY_URL);
        model = table(Tbl_Table, "LEDGER NAME", "GROUP", "PHONE NO", "GSTIN");
        button("EXPORT TO TALLY", this::export);
        load();
    }

    void load() {
        // Result maps each row of the view to a Ledgers object, replacing the list.
        new DbLoader().setQuery("SELECT * FROM VIEW_LEDGER_MASTER ORDER BY LEDGER_NAME")
                .load(rs -> ledgers = new Result<>(Ledgers.class, rs).build().getList());
        model.setRowCount(0);
        for (Ledgers l : ledgers) {
            model.addRow(new Object[]{l.getLedgerName(), l.getGroupName(), l.getPhoneNo(), l.getGstn()});
        }
        message(ledgers.size() + " LEDGERS");
    }

    void export() {
        String url = TF_Url.getText().trim();
        try {
            // The list sent is the one loaded when the screen opened. The counters appear through
            // the map's text form, for example {CREATED=3, ALTERED=1, IGNORED=0, ERRORS=0}.
            message("SENT " + ledgers.size() + " LEDGERS. TALLY ANSWERED " + new TallyLedgers(url).send(ledgers));
        } catch (IOException ex) {
            message("TALLY DID NOT ANSWER AT " + url + ": " + ex.getMessage());
        }
    }

    JTextField TF_Url;
    JTable Tbl_Table = new JTable();
    DefaultTableModel model;
    /**
     * Starts empty, so the table and count still work before any rows are read.
     */
    ArrayList<Ledgers> ledgers = new ArrayList<>();
}
