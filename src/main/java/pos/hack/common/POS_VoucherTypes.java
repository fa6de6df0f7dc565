/*
 * Returns a newly built InvVoucherType on each getInvVoucherType call and also keeps it in type.
 */
package pos.hack.common;

import px.peasx.models.pos.InvVoucherType;

public class POS_VoucherTypes {
	
	InvVoucherType type;	
	
	public InvVoucherType getInvVoucherType(String vchGroup, int index) {
		type = new InvVoucherType();
		
		
		
		return type;
	}
	
	String vchGroup = "N/A";
}
