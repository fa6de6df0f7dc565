package px.peasx.v20.inv.stock.reports;

import java.awt.GridLayout;

import javax.swing.JLabel;

import pos.ui.common.ReportFrame;

/**
 * The inward and outward vouchers of one item over a date range (this month at first), with the
 * opening, inward, outward and closing stock and value of the range. Enter opens the sale or
 * purchase.
 */
public class Stock_IO extends ReportFrame {

    public Stock_IO(long itemId) {
        super("STOCK IN/OUT", true, COLUMNS);
        this.itemId = itemId;
        // A from value of 0 keeps the default date range of the pickers.
        LoadDefault(0, 0);
    }

    /**
     * Opens on the range from..to, both epoch milliseconds.
     */
    public Stock_IO(long itemId, long from, long to) {
        super("STOCK IN/OUT", true, COLUMNS);
        this.itemId = itemId;
        LoadDefault(from, to);
    }

    private void LoadDefault(long from, long to) {
        addFilter(L_Item);
        L_Keys.setText("ENTER = VIEW VOUCHER   CTRL+D = DATES   F3 = SEARCH");
        // Eight columns per row, so the eight value fields sit in one row.
        P_Totals.setLayout(new GridLayout(0, 8, 4, 2));
        hack = new Utils__Stock_IO(this);
        hack.setupTable(Tbl_Table);
        hack.setUpUi(dt_from, dt_to, total("ITEM OPENING"), total("ITEM CLOSING"),
                totalField("OPENING"), totalField("OPENING VALUE"), totalField("INWARD"), totalField("INWARD VALUE"),
                totalField("OUTWARD"), totalField("OUTWARD VALUE"), totalField("CLOSING"), totalField("CLOSING VALUE"),
                TF_Search);
        // Only from is checked; to is set together with it, so both must be given as a pair.
        if (from > 0) {
            dt_from.setDateInMillis(from);
            dt_to.setDateInMillis(to);
        }
        // Set after the pickers are adjusted, so the controller sees the final range.
        hack.setDate(dt_from, dt_to);
        load();
        hack.setTableFilter();
        hack.ShortCuts();
    }

    @Override
    protected void load() {
        // Each load queries by the current dates and then refreshes the item label, the opening
        // and the counts, in that order.
        hack.LoadByDate(itemId);
        hack.LoadItemDetail(L_Item);
        hack.getOpening(itemId);
        hack.ioCount();
    }

    @Override
    protected void Print() {
        hack.Print();
    }

    @Override
    protected void exportToXL() {
        hack.exportToXL();
    }

    /**
     * ID and MASTER ID are the first two columns.
     */
    static final String[] COLUMNS = {"ID", "MASTER ID", "DATE", "PARTY NAME", "VCH GROUP", "VCH TYPE", "VCH NO",
        "INWARD QNTY", "INWARD VALUE", "OUTWARD QNTY", "OUTWARD VALUE"};
    long itemId;
    Utils__Stock_IO hack;
    JLabel L_Item = new JLabel();
}
