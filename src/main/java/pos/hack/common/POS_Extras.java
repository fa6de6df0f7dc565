/*
 * Shows an invoice master's header values in Swing text fields and labels, and sets the keyboard
 * focus order between those fields. The constructor stores the master, and the caller then
 * supplies the widgets through setTextFields, setLabels and setButton. setInfo, setAmounts and
 * setFocus read those widget fields, so they must run after the matching setters or they throw
 * NullPointerException. setHeadline takes its label directly and needs no earlier setter.
 */
package pos.hack.common;

import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import px.peasx.models.pos.InvVoucherMaster;

import uiAction.focus.TField;

public class POS_Extras {
	
		/**
		 * Filled by setAmounts. They stay null until setLabels runs.
		 */
		JLabel L_Headline, L_BillAmountValue, L_ShippedAmountValue, L_ItemTotal, L_ExtraDiscountValue, L_TaxAmount, 
		L_OtherChargeValue, L_AdjustmentValue, L_GrandTotal, L_ExtraDiscount;
		
		/**
		 * Filled by setInfo and wired by setFocus. They stay null until setTextFields runs.
		 */
		JTextField TF_BillNo, TF_BillDate, TF_Weight, TF_Bundle, TF_DiscountPercentage,
		TF_DiscountAmount, TF_OtherCharge, TF_ChargedAmout, TF_Adjustment, TF_RoundOf, TF_Note;
		
		/**
		 * Read only by setFocus, as the last stop in the focus chain after the note field.
		 */
		JButton BtnSave;
		
		/**
		 * Only the reference is kept, so each set call shows the master's values as they are at
		 * the time of that call.
		 */
		InvVoucherMaster master;
		
		public POS_Extras(InvVoucherMaster master) {
			this.master = master;
		}
		
		public void setHeadline(JLabel L) {
			L_Headline = L;
			// Gives, for example, the voucher type followed by " | INVOICE_NO " and the voucher
			// number.
			L_Headline.setText(master.getVchType() + " | INVOICE_NO " + master.getVoucherNo());
		}
		
		public void setInfo() {
			TF_BillNo.setText(master.getBillNo());
			TF_BillDate.setText(master.getBillDate());
			TF_Weight.setText(master.getWeight());
			// The packet count is joined to "" to turn it into text, with no number formatting.
			TF_Bundle.setText("" + master.getPkt());
			// df always gives two decimals, so 7.5 shows as "7.50" and 3 shows as "3.00".
			TF_DiscountPercentage.setText(df.format(master.getDiscountPercentage()));
			TF_DiscountAmount.setText(df.format(master.getDiscountAmount()));
			// An empty other-charge description is shown as the placeholder "Pkg/Freight" rather
			// than a blank field.
			TF_OtherCharge.setText(master.getOtherCharge().isEmpty() ? "Pkg/Freight" : master.getOtherCharge());
			TF_ChargedAmout.setText(df.format(master.getChargedAmount()));
			TF_Adjustment.setText(df.format(master.getAdjustment()));
			TF_RoundOf.setText(df.format(master.getRoundOff()));
			TF_Note.setText(master.getOtherNote());
		}
		
		public void setAmounts() {
			L_BillAmountValue.setText(df.format(master.getTotalAmountBilled()));
			L_ShippedAmountValue.setText(df.format(master.getTotalAmountShipped()));
			L_ItemTotal.setText(df.format(master.getItemTotal()));

			// The percentage is joined as a raw double, without df, so 2.5 reads "Extra Discount
			// 2.5 %".
			L_ExtraDiscount.setText("Extra Discount " + master.getDiscountPercentage() + " %");
			L_ExtraDiscountValue.setText(df.format(master.getDiscountAmount()));
			L_TaxAmount.setText(df.format(master.getTaxAmount()));
			// The other-charge label shows the charged amount, not the charge description.
			L_OtherChargeValue.setText(df.format(master.getChargedAmount()));
			L_AdjustmentValue.setText(df.format(master.getAdjustment()));
			L_GrandTotal.setText(df.format(master.getGrandTotal()));
		}

		
		public void setTextFields(JTextField TF_BillNo, JTextField TF_BillDate, JTextField TF_Weight, 
				JTextField TF_Bundle, JTextField TF_DiscountPercentage, JTextField TF_DiscountAmount, 
				JTextField TF_OtherCharge, JTextField TF_ChargedAmout, JTextField TF_Adjustment,
				JTextField TF_RoundOf, JTextField TF_Note) {
			
			this.TF_BillNo = TF_BillNo;
			this.TF_BillDate = TF_BillDate;
			this.TF_Weight = TF_Weight;
			this.TF_Bundle = TF_Bundle;
			this.TF_DiscountPercentage = TF_DiscountPercentage;
			this.TF_DiscountAmount = TF_DiscountAmount;
			this.TF_OtherCharge = TF_OtherCharge;
			this.TF_ChargedAmout = TF_ChargedAmout;
			this.TF_Adjustment = TF_Adjustment;
			this.TF_RoundOf = TF_RoundOf;
			this.TF_Note = TF_Note;
		}
		
		public void setLabels(JLabel L_BillAmountValue, JLabel L_ShippedAmountValue, JLabel L_ItemTotal, JLabel L_ExtraDiscountValue,
				JLabel L_TaxAmount, JLabel L_OtherChargeValue, JLabel L_AdjustmentValue, JLabel L_GrandTotal, JLabel L_ExtraDiscount) {
			
			this.L_BillAmountValue = L_BillAmountValue;
			this.L_ShippedAmountValue = L_ShippedAmountValue;
			this.L_ItemTotal = L_ItemTotal;
			this.L_ExtraDiscountValue = L_ExtraDiscountValue;
			this.L_TaxAmount = L_TaxAmount;
			this.L_OtherChargeValue = L_OtherChargeValue;
			this.L_AdjustmentValue = L_AdjustmentValue;
			this.L_GrandTotal = L_GrandTotal;
			this.L_ExtraDiscount = L_ExtraDiscount;
			
		}
		
		public void setButton(JButton BtnSave) {
			this.BtnSave = BtnSave;
		}

		/**
		 * Each TField takes the field itself and, when a second argument is given, the field
		 * before it in the chain. moveTo names the next stop.
		 */
		public void setFocus() {
			new TField(TF_BillNo).moveTo(TF_BillDate);
			new TField(TF_BillDate, TF_BillNo).moveTo(TF_Weight);
			new TField(TF_Weight, TF_BillDate).moveTo(TF_Bundle);
			// Only one discount field is in the forward path. If getDiscInPercent returns "YES",
			// the percentage field is used. Any other value leads to the amount field.
			new TField(TF_Bundle, TF_Weight)
				.moveTo(master.getDiscInPercent().equals("YES") ? TF_DiscountPercentage : TF_DiscountAmount);
			new TField(TF_DiscountPercentage, TF_Bundle).moveTo(TF_OtherCharge);
			new TField(TF_DiscountAmount, TF_Bundle).moveTo(TF_OtherCharge);
			// The back link from other charge always points to the percentage field, even when the
			// forward path used the amount field.
			new TField(TF_OtherCharge, TF_DiscountPercentage).moveTo(TF_ChargedAmout);
			new TField(TF_ChargedAmout, TF_OtherCharge).moveTo(TF_Adjustment);
			new TField(TF_Adjustment, TF_ChargedAmout).moveTo(TF_Note);
			new TField(TF_Note, TF_Adjustment).moveTo(BtnSave);
		}
		
		
		
		/**
		 * Neither displayCard nor cards is read by any method in this class.
		 */
		int displayCard = 1;
		String[] cards = {"card_1", "card_2"};
		
		
		/**
		 * Although it is declared last, df is set up when the object is constructed, before any
		 * method can use it.
		 */
		DecimalFormat df = new DecimalFormat("0.00");
		
	}
