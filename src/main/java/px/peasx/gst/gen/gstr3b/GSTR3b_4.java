/*
 * Assembles a 13-row input tax credit table and its JSON form for one period. The table has
 * available, reversed, net and ineligible credit, each split into IGST, CGST, SGST and cess. Each
 * public getter calls setList, which rebuilds the shared list in a fixed order. First prepareList
 * lays out blank labelled rows, then allOtherITC fills row 5 from the purchases GSTR3B_Loader
 * returns for from..to, and c writes row 9 as rows 1-5 minus rows 6-8. getJSON maps rows 1-5 into
 * itc_avl and emits every other section as fixed zeros.
 */
package px.peasx.gst.gen.gstr3b;

import app.utils.xtra.Decimals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import px.peasx.gst.db.GSTR3B_Loader;
import px.peasx.gst.model.GSTPos;

public class GSTR3b_4 {

    /**
     * Rows of six cells, indexed by the COL_ constants. The same list object is cleared and
     * refilled on every getList or getJSON call, so a list returned earlier changes under its
     * holder.
     */
    List<Object[]> list = new ArrayList<>();
    /**
     * from and to are passed unchanged to GSTR3B_Loader.getPurchase.
     */
    long from;
    long to;

    /**
     * Cell positions inside each row: serial letter, label, then the four tax amounts.
     */
    static final int COL_SL = 0, NATURE = 1, COL_IGST = 2, COL_CGST = 3, COL_SGST = 4, COL_CESS = 5;

    public GSTR3b_4(long f, long t) {
        this.from = f;
        this.to = t;
    }

    public List<Object[]> getList() {
        // Reloads purchases from the loader on every call; nothing is cached between calls.
        setList();
        return list;
    }

    public JSONObject getJSON() {

        // Rebuilding first means the indexes 1-5 below always match the row order that prepareList
        // lays down.
        setList();

        JSONObject json = new JSONObject();

        JSONArray itc_avl = new JSONArray();

        JSONObject _a = new JSONObject();

        _a.put("ty", "IMPG");
        // Rows 1-4 are never filled, so their empty cells go out as 0.
        _a.put("iamt", (String.valueOf(list.get(1)[COL_IGST])).isEmpty() ? 0 : list.get(1)[COL_IGST]);
        _a.put("camt", amt(list.get(1)[COL_CGST]));
        _a.put("samt", amt(list.get(1)[COL_SGST]));
        _a.put("csamt", amt(list.get(1)[COL_CESS]));

        JSONObject _b = new JSONObject();

        _b.put("ty", "IMPS");
        _b.put("iamt", amt(list.get(2)[COL_IGST]));
        _b.put("camt", amt(list.get(2)[COL_CGST]));
        _b.put("samt", amt(list.get(2)[COL_SGST]));
        _b.put("csamt", amt(list.get(2)[COL_CESS]));

        JSONObject _c = new JSONObject();

        _c.put("ty", "ISRC");
        _c.put("iamt", amt(list.get(3)[COL_IGST]));
        _c.put("camt", amt(list.get(3)[COL_CGST]));
        _c.put("samt", amt(list.get(3)[COL_SGST]));
        _c.put("csamt", amt(list.get(3)[COL_CESS]));

        JSONObject _d = new JSONObject();

        _d.put("ty", "ISD");
        _d.put("iamt", amt(list.get(4)[COL_IGST]));
        _d.put("camt", amt(list.get(4)[COL_CGST]));
        _d.put("samt", amt(list.get(4)[COL_SGST]));
        _d.put("csamt", amt(list.get(4)[COL_CESS]));

        JSONObject _e = new JSONObject();

        _e.put("ty", "OTH");
        // Row 5 cells are put as-is without the empty check, because allOtherITC writes all four
        // of them on every setList.
        _e.put("iamt", list.get(5)[COL_IGST]);
        _e.put("camt", list.get(5)[COL_CGST]);
        _e.put("samt", list.get(5)[COL_SGST]);
        _e.put("csamt", list.get(5)[COL_CESS]);

        itc_avl.put(_a);
        itc_avl.put(_b);
        itc_avl.put(_c);
        itc_avl.put(_d);
        itc_avl.put(_e);

        // <-- ITC REV

        JSONArray itc_rev = new JSONArray();

        // The reversal, net, ineligible and interest sections are constant zeros; rows 6-12 and
        // the net row 9 computed by c are not read when building them.
        JSONObject RULL = new JSONObject();

        RULL.put("ty", "RUL");
        RULL.put("iamt", 0);
        RULL.put("camt", 0);
        RULL.put("samt", 0);
        RULL.put("csamt", 0);

        JSONObject OTHH = new JSONObject();

        OTHH.put("ty", "OTH");
        OTHH.put("iamt", 0);
        OTHH.put("camt", 0);
        OTHH.put("samt", 0);
        OTHH.put("csamt", 0);

        itc_rev.put(RULL);
        itc_rev.put(OTHH);

        // <-- ITC NET

        JSONObject itc_net = new JSONObject();

        itc_net.put("iamt", 0);
        itc_net.put("camt", 0);
        itc_net.put("samt", 0);
        itc_net.put("csamt", 0);

        // <-- ITC INELG

        JSONArray itc_inelg = new JSONArray();

        JSONObject RUL = new JSONObject();

        RUL.put("ty", "RUL");
        RUL.put("iamt", 0);
        RUL.put("camt", 0);
        RUL.put("samt", 0);
        RUL.put("csamt", 0);

        JSONObject OTH = new JSONObject();

        OTH.put("ty", "OTH");
        OTH.put("iamt", 0);
        OTH.put("camt", 0);
        OTH.put("samt", 0);
        OTH.put("csamt", 0);

        itc_inelg.put(RUL);
        itc_inelg.put(OTH);

        // <-- INTR LTFEE

        JSONObject intr_ltfee = new JSONObject();
        JSONObject intr_details = new JSONObject();

        intr_details.put("iamt", 0);
        intr_details.put("camt", 0);
        intr_details.put("samt", 0);
        intr_details.put("csamt", 0);

        // Nothing is put into it, so ltfee_details is serialised as an empty object.
        JSONObject ltfee_details = new JSONObject();

        intr_ltfee.put("intr_details", intr_details);
        intr_ltfee.put("ltfee_details", ltfee_details);

        json.put("itc_avl", itc_avl);
        json.put("itc_rev", itc_rev);
        json.put("itc_net", itc_net);
        json.put("itc_inelg", itc_inelg);
        json.put("intr_ltfee", intr_ltfee);

        return json;
    }

    /**
     * A cell that prints as an empty string becomes 0; any other value is returned unchanged.
     */
    private static Object amt(Object v) {
        return String.valueOf(v).isEmpty() ? 0 : v;
    }

    private void setList() {
        // Order matters: the other two methods index into rows that prepareList creates, and c
        // reads row 5, which allOtherITC must fill first.
        prepareList();
        allOtherITC();
        c();
    }

    private void allOtherITC() {

        BigDecimal iGst = BigDecimal.ZERO;
        BigDecimal lGst = BigDecimal.ZERO;
        BigDecimal sGst = BigDecimal.ZERO;
        BigDecimal cGst = BigDecimal.ZERO;
        BigDecimal cess = BigDecimal.ZERO;

        ArrayList<GSTPos> tList = new GSTR3B_Loader().getPurchase(from, to);

        for (GSTPos pos : tList) {
            // Purchases without a GSTIN are skipped entirely, cess included.
            if (pos.getGstin().isEmpty()) {
                continue;
            }
            // Cess is added before the inter-state test, so it counts for inter-state and local
            // purchases alike.
            cess = cess.add(new BigDecimal(pos.getCessAmount()));
            // Any flag containing Y counts as inter-state; an empty or other value goes to the
            // local total.
            if (pos.getIsInterState().contains("Y")) {
                iGst = iGst.add(new BigDecimal(pos.getItaxAmount()));
                continue;
            }
            lGst = lGst.add(new BigDecimal(pos.getItaxAmount()));
        }

        // The local total is split into two equal halves rounded to two places. Example: local tax
        // 101.25 gives 50.625, which HALF_EVEN rounds to 50.62 for each half, so the halves sum to
        // 101.24.
        sGst = lGst.divide(new BigDecimal("2"), 2, RoundingMode.HALF_EVEN);
        cGst = lGst.divide(new BigDecimal("2"), 2, RoundingMode.HALF_EVEN);

        // Only row 5 is written; rows 1-4 keep their empty strings.
        list.get(5)[COL_IGST] = Decimals.get2(iGst);
        list.get(5)[COL_CGST] = Decimals.get2(cGst);
        list.get(5)[COL_SGST] = Decimals.get2(sGst);
        list.get(5)[COL_CESS] = Decimals.get2(cess);

    }

    /**
     * Empty cells count as zero, and every other cell is parsed with new BigDecimal on its
     * toString. A cell that does not print as a plain decimal number makes this throw
     * NumberFormatException.
     */
    private void c() {

        // <-- AVAILABLE
        BigDecimal A_iGst = BigDecimal.ZERO;
        BigDecimal A_sGst = BigDecimal.ZERO;
        BigDecimal A_cGst = BigDecimal.ZERO;
        BigDecimal A_cess = BigDecimal.ZERO;

        // Rows 1-5 are the available-credit lines; header row 0 is excluded. Only row 5 holds
        // figures, so these totals come from row 5 alone.
        for (int i = 1; i <= 5; i++) {
            BigDecimal igst = list.get(i)[COL_IGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_IGST].toString());
            BigDecimal sgst = list.get(i)[COL_CGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_CGST].toString());
            BigDecimal cgst = list.get(i)[COL_SGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_SGST].toString());
            BigDecimal cess = list.get(i)[COL_CESS].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_CESS].toString());

            A_iGst = A_iGst.add(igst);
            A_sGst = A_sGst.add(sgst);
            A_cGst = A_cGst.add(cgst);
            A_cess = A_cess.add(cess);
        }

        // <-- REVERSED
        BigDecimal B_iGst = BigDecimal.ZERO;
        BigDecimal B_sGst = BigDecimal.ZERO;
        BigDecimal B_cGst = BigDecimal.ZERO;
        BigDecimal B_cess = BigDecimal.ZERO;

        // Rows 6-8 include the blank B header, which adds zero.
        for (int i = 6; i <= 8; i++) {
            BigDecimal igst = list.get(i)[COL_IGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_IGST].toString());
            BigDecimal sgst = list.get(i)[COL_CGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_CGST].toString());
            BigDecimal cgst = list.get(i)[COL_SGST].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_SGST].toString());
            BigDecimal cess = list.get(i)[COL_CESS].toString().isEmpty() ? BigDecimal.ZERO
                    : new BigDecimal(list.get(i)[COL_CESS].toString());

            B_iGst = B_iGst.add(igst);
            B_sGst = B_sGst.add(sgst);
            B_cGst = B_cGst.add(cgst);
            B_cess = B_cess.add(cess);
        }

        // <-- C
        BigDecimal C_iGst = A_iGst.subtract(B_iGst);
        BigDecimal C_sGst = A_sGst.subtract(B_sGst);
        BigDecimal C_cGst = A_cGst.subtract(B_cGst);
        BigDecimal C_cess = A_cess.subtract(B_cess);

        // Row 9 is the Net ITC line that getList callers see.
        list.get(9)[COL_IGST] = Decimals.get2(C_iGst);
        list.get(9)[COL_CGST] = Decimals.get2(C_cGst);
        list.get(9)[COL_SGST] = Decimals.get2(C_sGst);
        list.get(9)[COL_CESS] = Decimals.get2(C_cess);

    }

    /**
     * Refills the list with the 13 rows with fixed labels. Every amount cell starts as "", which
     * later readers treat as zero.
     */
    private void prepareList() {

        Object[] A = new Object[] { "A", "ITC Available (Whether in full or part)", "", "", "", "" };
        Object[] A1 = new Object[] { "", "(1) Import of goods", "", "", "", "" };
        Object[] A2 = new Object[] { "", "(2) Import of services", "", "", "", "" };
        Object[] A3 = new Object[] { "", "(3) Inward supplies liable to reverse charge (other than 1 &2 above)", "", "",
                "", "" };
        Object[] A4 = new Object[] { "", "(4) Inward supplies from ISD", "", "", "", "" };
        Object[] A5 = new Object[] { "", "(5) All other ITC", "", "", "", "" };

        Object[] B = new Object[] { "B", "ITC Reversed", "", "", "", "" };
        Object[] B1 = new Object[] { "", "(1) As per Rule 42 and 43 of SGST/CGST rules", "", "", "", "" };
        Object[] B2 = new Object[] { "", "(2) Others", "", "", "", "" };

        Object[] C = new Object[] { "C", "Net ITC Available (A)-(B)", "", "", "", "" };

        Object[] D = new Object[] { "D", "Ineligible ITC", "", "", "", "" };
        Object[] D1 = new Object[] { "", "(1) As per section 17(5) of CGST/SGST Act", "", "", "", "" };
        Object[] D2 = new Object[] { "", "(2) Others", "", "", "", "" };

        list.clear();
        list.add(A);
        list.add(A1);
        list.add(A2);
        list.add(A3);
        list.add(A4);
        list.add(A5);
        list.add(B);
        list.add(B1);
        list.add(B2);
        list.add(C);
        list.add(D);
        list.add(D1);
        list.add(D2);
    }
}
