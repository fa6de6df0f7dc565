/*
 * Saves one sale of one item through the voucher savers, then checks each reader of it: voucher
 * lines, per-party item summaries, stock movements and sums, the master views and sale totals. The
 * one-time setup creates the item with an opening stock of 100 and saves an OUT master for ledger
 * 1 with its config row. It then saves two lines, 3 BOX at 300 and 20 NOS at 200, each through a
 * different insert path. The tests share this data and query it mostly within a window of one
 * second either side of the sale's time.
 */
package px.peasx.posdb.inv_voucher;

import app.db.query.DbLoader;
import app.db.query.DbObject;
import app.db.query.DbUpdater;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import px.peasx.invdb.master.Inventory_Delete;
import px.peasx.invdb.save.Inventory_CreateNew;
import px.peasx.invdb.stock.StockIO_Counter;
import px.peasx.invdb.stock.StockIO_Loader;
import px.peasx.invdb.stock.Stock_AutoReconcile;
import px.peasx.invdb.stock.Stock_Loader;
import px.peasx.models.inv.InvStock;
import px.peasx.models.inv.StockIO;
import px.peasx.models.inv.ViewInventory;
import px.peasx.models.pos.InvVoucher;
import px.peasx.models.pos.InvVoucherMaster;
import px.peasx.models.pos.SaleMaster;
import px.peasx.posdb.entr.Save_VchMaster;
import px.peasx.posdb.entr.VchMasterConfig;
import px.peasx.posdb.entr.Voucher;
import px.peasx.posdb.inv_voucher_master.Vch_Master_Loader;
import px.peasx.posdb.sale.Sale_Sum;

import testsupport.TestDb;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A sale of one item saved through the voucher savers, read back as voucher lines, item summaries,
 * stock movements and sale totals, and the stock rebuilt from it.
 */
class InvVoucherTest {

    /**
     * The sale's time is local midnight of a fixed day; FROM and TO bound a two-second window
     * around it.
     */
    static final long DAY = LocalDate.of(2026, 6, 10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    static final long FROM = DAY - 1000;
    static final long TO = DAY + 1000;
    static long itemId;
    static long masterId;

    @BeforeAll
    static void saveASale() {
        TestDb.use();
        ViewInventory inv = new ViewInventory();
        inv.setItemName("VOUCHER TEST ITEM");
        inv.setGroupId(2);
        inv.setCategoryId(3);
        inv.setUnit("BOX");
        inv.setSubUnit("NOS");
        inv.setSubUnitValue(10);
        inv.setSupplyType("GOODS");
        inv.setMaintainStock("YES");
        inv.setBatchNo("N/A");
        inv.setCostWithoutTaxSU(8);
        InvStock opening = new InvStock();
        opening.setOpeningStock(100);
        opening.setClosingStock(100);
        itemId = new Inventory_CreateNew().createNew(inv, opening);

        InvVoucherMaster m = new InvVoucherMaster();
        m.setVchGroup("SALE");
        m.setVchType("SALE");
        m.setVoucherNo("IV/1");
        m.setLongDate(DAY);
        m.setLedgerId(1);
        m.setInventoryIO("OUT");
        m.setGrandTotal(500);
        // masterId is the key the tests use to load this voucher back.
        masterId = new Save_VchMaster(m).create().getId();
        new DbUpdater().setQuery("INV_VOUCHER_CONFIG", new VchMasterConfig(m).getColumns()).executeRow();

        // one line through InvVoucher_Save (QUERY_INSERT), one as POSEntry writes it
        new InvVoucher_Save().Insert(line(m, "BOX", 3, 300));
        // This second line is written from Voucher's column map rather than through
        // InvVoucher_Save.
        new DbUpdater().setQuery("INV_VOUCHER", new Voucher(line(m, "NOS", 20, 200)).getColumns(), true)
                .executeAndGetId();
    }

    /**
     * Builds a line of master m for the shared item in group 2 and category 3, ledger 1, batch
     * N/A, dated DAY. The billed and shipped quantities are both qnty, and the shipped and total
     * amounts are both amount.
     */
    static InvVoucher line(InvVoucherMaster m, String unit, int qnty, double amount) {
        InvVoucher v = new InvVoucher();
        v.setMasterId(m.getId());
        v.setVchType(m.getVchType());
        v.setVchNo(m.getVoucherNo());
        v.setLongdate(DAY);
        v.setLedgerId(1);
        v.setItemId(itemId);
        v.setItemGroupId(2);
        v.setItemCategoryId(3);
        v.setBatchNo("N/A");
        v.setUnit(unit);
        v.setQntyBilledd(qnty);
        v.setQntyShipped(qnty);
        v.setShippedAmount(amount);
        v.setTotalAmount(amount);
        return v;
    }

    @Test
    void linesComeBackWithItemAndDirection() {
        // Index 0 is the BOX line and index 1 the NOS line. Item name and direction are never set
        // by line(), so they come back from the item and the master.
        ArrayList<InvVoucher> lines = new InvVoucher_Loader().byMasterId(masterId);
        assertEquals(2, lines.size());
        assertEquals("VOUCHER TEST ITEM", lines.get(0).getItemName());
        assertEquals("OUT", lines.get(0).getInventoryIO());
        assertEquals(30, lines.get(0).getIO_QntySubUnit());   // 3 boxes of 10
        assertEquals(20, lines.get(1).getIO_QntySubUnit());

        // The all-items query gives one row per line (2). byParty folds both lines of the item
        // into one row: 30 + 20 = 50 sub-units and 300 + 200 = 500 in amount.
        assertEquals(2, new Inv_Voucher_Items_Loader().byPartyAllItems("SALE", "OUT", 1, FROM, TO).size());
        ArrayList<InvVoucher> summary = new Inv_Voucher_Items_Loader().byParty("SALE", "OUT", 1, FROM, TO);
        assertEquals(1, summary.size());
        assertEquals(50, summary.get(0).getIO_QntySubUnit());
        assertEquals(500, summary.get(0).getTotalAmount(), 0.001);

        // The sale is OUT, so asking for IN with the same party and window finds nothing.
        assertEquals(0, new Inv_Voucher_Items_Loader().byParty("SALE", "IN", 1, FROM, TO).size());
    }

    /**
     * InsertList writes every line of the list at once, with the tax class the line carries.
     */
    @Test
    void aListOfLinesIsInserted() {
        InvVoucherMaster m = new InvVoucherMaster();
        // The negated sale id keeps these lines apart from the sale's own, which
        // byMasterId(masterId) still counts as two.
        m.setId(-masterId);
        ArrayList<InvVoucher> list = new ArrayList<>();
        list.add(line(m, "BOX", 1, 100));
        list.add(line(m, "NOS", 2, 20));
        for (InvVoucher v : list) {
            // of no item and no day, so the sale's counts stay as they are
            v.setItemId(-1);
            v.setLongdate(0);
            v.setTaxClass(4);
        }
        new InvVoucher_Save().InsertList(list);
        // Counted straight from INV_VOUCHER by master and tax class 4, so both lines must keep the
        // class set above.
        assertEquals(2, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER WHERE MASTER_ID = ? AND TAX_CLASS = 4")
                .bindParam(-masterId).getCount());
    }

    @Test
    void itemInUseIsNotDeleted() {
        // The two sale lines reference the item, so deleteItem refuses and returns -1; an id with
        // no lines counts 0.
        assertEquals(2, new Inv_Voucher_Counter().rowCountInVoucher(itemId));
        assertEquals(-1, new Inventory_Delete(itemId).deleteItem());
        assertEquals(0, new Inv_Voucher_Counter().rowCountInVoucher(-5));
    }

    @Test
    void stockMovementsAndTotals() {
        ArrayList<StockIO> io = new StockIO_Loader().getIO(itemId, FROM, TO);
        assertEquals(2, io.size());
        assertEquals("SALE", io.get(0).getVchGroup());
        assertEquals(2, new StockIO_Loader().getIO_Category(3, FROM, TO).size());
        // A window from TO to a second later holds no movement, since the sale lies inside
        // FROM..TO.
        assertEquals(0, new StockIO_Loader().getIO(itemId, TO, TO + 1000).size());

        // Summing by item and batch N/A gives a single row of 50 sub-units; the overload from time
        // 0 to TO gives the same 50.
        ArrayList<StockIO> sums = new StockIO_Counter().getIOSum(itemId, "N/A");
        assertEquals(1, sums.size());
        assertEquals(50, sums.get(0).getIO_QntySubUnit());
        assertEquals(50, new StockIO_Counter().getIOSum(itemId, 0, TO).get(0).getIO_QntySubUnit());

        // Reconciling rebuilds the stock row from the movements: 50 out of the opening 100 leaves
        // a closing of 50.
        new Stock_AutoReconcile(itemId, "N/A").reconcile();
        InvStock stock = new Stock_Loader().getStock(itemId, "N/A");
        assertEquals(50, stock.getOutwardStock());
        assertEquals(50, stock.getClosingStock());
    }

    @Test
    void saleShowsInTheMasterViews() {
        InvVoucherMaster m = new Vch_Master_Loader().loadById(masterId);
        // Ledger 1 comes back with the name CASH, so loading the master fills the ledger name.
        assertEquals("CASH", m.getLedgerName());
        assertEquals("OUT", m.getInventoryIO());

        DbObject<InvVoucherMaster> db = new DbObject<>(InvVoucherMaster.class);
        db.setQuery(SaleMaster.QUERY_SELECT_ALL_DATEWISE_BY_LEDGER_ID);
        db.bindParam(1L).bindParam(FROM).bindParam(TO);
        assertEquals("IV/1", db.get().getVoucherNo());

        // The window holds one invoice of 500; the window after TO holds none.
        InvVoucherMaster sum = new Sale_Sum().getbyDate(FROM, TO);
        assertEquals(1, sum.getInvoiceCount());
        assertEquals(500, sum.getGrandTotal(), 0.001);
        assertEquals(0, new Sale_Sum().getbyDate(TO, TO + 1000).getInvoiceCount());
    }
}
