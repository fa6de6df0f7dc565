/*
 * Copies a voucher master's number into a label and its amounts into text fields; the master is
 * fixed at construction.
 */
package pos.hack.sale;

import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucherMaster;

public class Receipt_Hack {

	public Receipt_Hack( 
			InvVoucherMaster master ) {
		
		this.master = master;
		
		
		
	}
	
	public void setInvoiceDetails(
			JLabel L_ExtraTittle
			) {
		
		L_ExtraTittle.setText( master.getVoucherNo() );

	};
	
	public void setMoreInfo( 
			JTextField TF_Billed_Amount,
			JTextField TF_Receivable_Amount,
			JTextField TF_Tax_Amount,
			JTextField TF_DiscountPercentage,
			JTextField TF_DiscountAmount,
			JTextField TF_Adjustment ) {
		
		// These values are turned into text by string concatenation as the getters return them.
		// Only the adjustment is formatted to two decimals, so 3.5 shows as "3.50".
		TF_Billed_Amount.setText( ""+master.getTotalAmountBilled() );
		TF_Receivable_Amount.setText( ""+master.getGrandTotal() );
		
		TF_Tax_Amount.setText( ""+master.getTaxAmount() );
		TF_DiscountPercentage.setText( ""+master.getDiscountPercentage() );
		TF_DiscountAmount.setText( ""+master.getDiscountAmount() );
		TF_Adjustment.setText( df.format( master.getAdjustment() ) );
		
	};
	
	public void AddFocusMoreInfo(
			JTextField TF_Phone,
			JTextField TF_Customer_Name,
			JComboBox Box,
			JTextField TF_Adjustment,
			JTextField TF_Discount_Percentage,
			JTextField TF_Receivable_Amount,
			JTextField TF_Received_Note,
			JButton Btn_Save ) {
		
	}
	
	long id = 0;
	InvVoucherMaster master;
	int displayCard = 1;

	DecimalFormat df = new DecimalFormat( "0.00" );
	
}
