/*
 * Hands the table, date fields, ledger search, six total labels, shortcuts, printing and export to
 * the Item__Summary__ByParty controller. The frame itself only decides when a load may run and
 * passes the voucher type, direction and ledger to it.
 */
package pos.ui.sale;

import pos.hack.sale.Item__Summary__ByParty;
import pos.parts.common.VchTypeLedger_Search;
import pos.ui.common.ReportFrame;

/**
 * Items sold to one party in a date range, one row per item. F3 picks the party; Enter opens the
 * item's lines for that party.
 */
public class Item_Summary_ByParty extends ReportFrame {

    public Item_Summary_ByParty() {
        super("SALE | ITEM BY PARTY SUMMARY", true,
                "ID", "ITEM NAME", "QUANTITY", "BILLED AMOUNT", "UNBILLED AMOUNT", "DISCOUNT", "TAX AMOUNT", "TOTAL AMOUNT");
        hideSearch();
        addFilter(L_Ledger);
        L_Keys.setText("F3 = SELECT LEDGER    ENTER = ITEM DETAIL");
        LoadDefault();
    }

    private void LoadDefault() {
        hack = new Item__Summary__ByParty(this);

        hack.setupTable(Tbl_Table);
        // The ledger search is bound to SALE vouchers, the same type that load() passes to
        // loadByDate.
        hack.setupUI(dt_from, dt_to, new VchTypeLedger_Search(this, VCH_TYPE));
        hack.setupUI(total("BILLED"), total("UNBILLED"), total("DISCOUNT"), total("TAX"), total("TOTAL"), total("ITEMS"), L_Ledger);
        hack.shortcuts();
        hack.showGlass();
    }

    @Override
    protected void load() {
        // Skips the load while no ledger with a positive ID is set. For example, changing dates
        // before F3 picks a party loads nothing.
        if (ledgerId > 0) {
            hack.loadByDate(VCH_TYPE, IO_TYPE, ledgerId);
        }
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    static final String VCH_TYPE = "SALE";
    static final String IO_TYPE = "OUT";

    Item__Summary__ByParty hack;
}
