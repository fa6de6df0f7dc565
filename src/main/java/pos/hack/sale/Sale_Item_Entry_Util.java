/*
 * Holds one InvVoucher, at first a freshly constructed one, which setVoucher replaces and
 * getVoucher returns.
 */
package pos.hack.sale;

import px.peasx.models.pos.InvVoucher;

/**
 * Sale Invoice Item Entry Util
 */

public class Sale_Item_Entry_Util {
	
public void prepareFocus() {
	
	
	
	
}

public void setVoucher( InvVoucher i ) {
	
	this.invVoucher = i;
	
}

public InvVoucher getVoucher() {
	
	return invVoucher;
	
}

InvVoucher invVoucher = new InvVoucher();	



	
}
