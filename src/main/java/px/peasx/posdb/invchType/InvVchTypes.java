/*
 * Keeps an in-memory cache of active voucher types and answers name and group lookups from it
 * without querying again. The static vchList is shared by every caller and starts empty. It is
 * filled from VchTypeLoader.getAll() either by loadAll() or lazily by getVchList(). The lookup
 * methods read the list directly and never load it, so before the first load they find nothing.
 */
package px.peasx.posdb.invchType;

import java.util.ArrayList;

import px.peasx.models.pos.InvVoucherType;

public class InvVchTypes {
    
    /**
     * Returns the first cached type whose group matches, or a new empty InvVoucherType when none
     * does, so callers never get null here.
     */
    public static InvVoucherType getDefaultVoucher(String groupName) {
        InvVoucherType vchType = new InvVoucherType();
        for (InvVoucherType type : vchList) {
            if (type.getGroupName().equals(groupName)) {
                vchType = type;
                break;
            }
        }
        return vchType;
    }

    /**
     * Works like getDefaultVoucher but matches on the voucher name.
     */
    public static InvVoucherType getByName(String vchName) {
        InvVoucherType vchType = new InvVoucherType();
        for (InvVoucherType type : vchList) {
            if (type.getVoucherName().equals(vchName)) {
                vchType = type;
                break;
            }
        }
        return vchType;
    }

    public static ArrayList<InvVoucherType> getByGroup(String groupName) {
        ArrayList<InvVoucherType> groupList = new ArrayList<>();
        for (InvVoucherType type : vchList) {
            if (type.getGroupName().equals(groupName)) {
                groupList.add(type);
            }
        }
        return groupList;
    }

    public static boolean isVchNameExists(String vchName) {
        boolean exist = false;
        for (InvVoucherType type : vchList) {
            if (type.getVoucherName().equals(vchName)) {
                exist = true;
                break;
            }
        }
        return exist;
    }

    public static void loadAll() {
        vchList = new VchTypeLoader().getAll();
    }
    /**
     * Reloads only when the list is empty, so an empty table is queried again on every call.
     */
    public static ArrayList<InvVoucherType> getVchList() {
        
        if (vchList.isEmpty()) {
            vchList = new VchTypeLoader().getAll();
        }
        return vchList;
    }

    /**
     * Public and mutable, so any caller can replace or alter the shared cache.
     */
    public static ArrayList<InvVoucherType> vchList = new ArrayList<>();
}
