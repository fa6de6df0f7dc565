/*
 * A setup screen lists the ledgers fetched from a Tally address and marks whether each name
 * already exists here. LOAD FROM TALLY fills the list and the table, and IMPORT creates the
 * missing ledgers from that last loaded list through TallyLedgers.saveHere, then loads again.
 */
package com.peasx.tally.ui;

import accounts.models.Ledgers;

import app_config.ui.SetupFrame;

import com.peasx.tally.TallyLedgers;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import styles.TF;

/**
 * Reads the ledgers Tally holds and creates here those that are not here yet, each under the group
 * of the same name as its Tally group.
 */
public class SyncFromTally extends SetupFrame {

    public SyncFromTally() {
        super("IMPORT LEDGERS FROM TALLY");
        TF_Url = field("TALLY ADDRESS", new TF().TF2());
        TF_Url.setColumns(30);
        TF_Url.setText(TallyLedgers.TALLY_URL);
        // The last column shows YES or NO from a separate case-insensitive name check for each
        // row.
        model = table(Tbl_Table, "LEDGER NAME", "GROUP", "PHONE NO", "GSTIN", "IN THIS PROGRAM");
        button("LOAD FROM TALLY", this::load);
        button("IMPORT", this::importLedgers);
    }

    void load() {
        String url = TF_Url.getText().trim();
        try {
            // On failure the method returns before clearing, so the previous list and table stay.
            ledgers = new TallyLedgers(url).load();
        } catch (IOException ex) {
            message("TALLY DID NOT ANSWER AT " + url + ": " + ex.getMessage());
            return;
        }
        model.setRowCount(0);
        for (Ledgers l : ledgers) {
            model.addRow(new Object[]{l.getLedgerName(), l.getGroupName(), l.getPhoneNo(), l.getGstn(),
                TallyLedgers.existsHere(l.getLedgerName()) ? "YES" : "NO"});
        }
        message(ledgers.size() + " LEDGERS IN TALLY");
    }

    void importLedgers() {
        int created = 0, noGroup = 0;
        // Works on the last loaded list, so IMPORT before any load finds nothing and reports 0
        // LEDGERS CREATED.
        for (Ledgers l : ledgers) {
            if (!TallyLedgers.existsHere(l.getLedgerName())) {
                if (TallyLedgers.saveHere(l)) {
                    created++;
                } else {
                    // Every false from saveHere is counted in this total.
                    noGroup++;
                }
            }
        }
        // Reloads from Tally so the YES/NO column shows what now exists. The summary message is
        // queued after the load's message and replaces it.
        load();
        message(created + " LEDGERS CREATED" + (noGroup > 0 ? ", " + noGroup + " LEFT OUT (NO GROUP OF THEIR NAME)" : ""));
    }

    JTextField TF_Url;
    JTable Tbl_Table = new JTable();
    DefaultTableModel model;
    ArrayList<Ledgers> ledgers = new ArrayList<>();
}
