/*
 * Binds the extra-details panels of a sale entry window to an InvVoucherMaster. The caller hands
 * over text fields and labels through the four setters. loadData then copies the voucher's values
 * into the fields, and updateLabels writes its totals into the summary labels. The fields span two
 * cards of a CardLayout panel: order and charge details on the first, buyer and delivery details
 * on the second. addFocus wires keyboard movement through them and flips cards when the cursor
 * crosses between the two. loadData and addFocus need setMoreInfo, setBuyersDetails and
 * setShippedDetails to have run first, and updateLabels needs setAmountDetails, because each
 * dereferences the stored components.
 */
package px.peasx.v20.pos.entr.parts;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.models.pos.InvVoucherMaster;

import uiAction.focus.OnEnter;
import uiAction.focus.TField;

public class UIAction__ExtraWin {

	JInternalFrame frame;
	/**
	 * Its layout must be a CardLayout holding cards named as in cards, since Flip_Card casts it
	 * and would throw ClassCastException otherwise.
	 */
	JPanel CardHolder;

	JLabel L_ExtraTittle;

	JTextField TF_BuyerName;
	JTextField TF_BuyerAddress;
	JTextField TF_BuyerPhone;

	JTextField TF_OtherNote;
	JTextField TF_DeliveryAddress;
	JTextField TF_DeliveryMode;
	JTextField TF_DeliveryNote;

	JTextField TF_OrderNo;
	JTextField TF_OrderDate;
	JTextField TF_Weight;
	JTextField TF_Bundle;
	JTextField TF_DiscountPercentage;
	JTextField TF_DiscountAmount;
	JTextField TF_OtherCharge;
	JTextField TF_ChargedAmout;
	JTextField TF_Adjustment;
	JTextField TF_RoundOf;

	JLabel L_BillAmountValue;
	JLabel L_ShippedAmountValue;
	JLabel L_ItemTotal;
	JLabel L_ExtraDiscount; // %
	JLabel L_ExtraDiscountValue; // Value
	JLabel L_TaxAmount; // Value
	JLabel L_OtherChargeValue; // Value
	JLabel L_AdjustmentValue;
	JLabel L_GrandTotal;

	/**
	 * Set in setMoreInfo from the sale preferences; true only when the stored value is exactly
	 * YES, and it decides whether both discount fields are editable.
	 */
	boolean allowExtraDisc;
	/**
	 * Same rule as allowExtraDisc, applied to the adjustment field only.
	 */
	boolean allowAdjustment;

	/**
	 * Keeps a reference to master rather than a copy, so changes made to the voucher elsewhere
	 * appear on the next loadData or updateLabels call.
	 */
	public UIAction__ExtraWin(JInternalFrame frame, JPanel CardHolder, InvVoucherMaster master) {
		this.frame = frame;
		this.CardHolder = CardHolder;
		this.master = master;
	}

	/**
	 * Stores the first-card components and also enables or disables the discount and adjustment
	 * fields from the preferences; calling it again rereads them.
	 */
	public void setMoreInfo(JLabel L_ExtraTittle, JTextField TF_OrderNo, JTextField TF_OrderDate, JTextField TF_Weight,
			JTextField TF_Bundle, JTextField TF_DiscountPercentage, JTextField TF_DiscountAmount,
			JTextField TF_OtherCharge, JTextField TF_ChargedAmout, JTextField TF_Adjustment, JTextField TF_RoundOf) {
		this.L_ExtraTittle = L_ExtraTittle;
		this.TF_OrderNo = TF_OrderNo;
		this.TF_OrderDate = TF_OrderDate;
		this.TF_Weight = TF_Weight;
		this.TF_Bundle = TF_Bundle;
		this.TF_DiscountPercentage = TF_DiscountPercentage;
		this.TF_DiscountAmount = TF_DiscountAmount;
		this.TF_OtherCharge = TF_OtherCharge;
		this.TF_ChargedAmout = TF_ChargedAmout;
		this.TF_Adjustment = TF_Adjustment;
		this.TF_RoundOf = TF_RoundOf;

		// The comparison is case-sensitive, so a stored yes in lower case leaves the extra
		// discount disabled.
		allowExtraDisc = Preference.getValue(PreferenceNos.SALE_EXTRA_DISCOUNT).equals("YES");
		allowAdjustment = Preference.getValue(PreferenceNos.SALE_ADJUSTMENT).equals("YES");
		// Both discount fields share one switch, so percentage and amount are enabled or disabled
		// together.
		TF_DiscountPercentage.setEnabled(allowExtraDisc);
		TF_DiscountAmount.setEnabled(allowExtraDisc);
		TF_Adjustment.setEnabled(allowAdjustment);
	}

	public void setBuyersDetails(JTextField TF_BuyerName, JTextField TF_BuyerAddress, JTextField TF_BuyerPhone) {
		this.TF_BuyerName = TF_BuyerName;
		this.TF_BuyerAddress = TF_BuyerAddress;
		this.TF_BuyerPhone = TF_BuyerPhone;
	}

	public void setShippedDetails(JTextField TF_OtherNote, JTextField TF_DeliveryAddress, JTextField TF_DeliveryMode,
			JTextField TF_DeliveryNote) {
		this.TF_OtherNote = TF_OtherNote;
		this.TF_DeliveryAddress = TF_DeliveryAddress;
		this.TF_DeliveryMode = TF_DeliveryMode;
		this.TF_DeliveryNote = TF_DeliveryNote;
	}

	public void setAmountDetails(JLabel L_BillAmountValue, JLabel L_ShippedAmountValue, JLabel L_ItemTotal,
			JLabel L_ExtraDiscount, JLabel L_ExtraDiscountValue, JLabel L_TaxAmount, JLabel L_OtherChargeValue,
			JLabel L_AdjustmentValue, JLabel L_GrandTotal) {
		this.L_BillAmountValue = L_BillAmountValue;
		this.L_ShippedAmountValue = L_ShippedAmountValue;
		this.L_ItemTotal = L_ItemTotal;
		this.L_ExtraDiscount = L_ExtraDiscount;
		this.L_ExtraDiscountValue = L_ExtraDiscountValue;
		this.L_TaxAmount = L_TaxAmount;
		this.L_OtherChargeValue = L_OtherChargeValue;
		this.L_AdjustmentValue = L_AdjustmentValue;
		this.L_GrandTotal = L_GrandTotal;
	}

	/**
	 * Pushes voucher values into the text fields and never reads them back into master. Any
	 * component still null makes setText throw NullPointerException.
	 */
	public void loadData() {

		TF_BuyerName.setText(master.getName());
		TF_BuyerAddress.setText(master.getAddress());
		TF_BuyerPhone.setText(master.getPhoneNo());

		TF_OtherNote.setText(master.getOtherNote());
		TF_DeliveryAddress.setText(master.getDeliveryAdderss());
		TF_DeliveryMode.setText(master.getDeliveryMode());
		TF_DeliveryNote.setText(master.getDeliveryNote());

		TF_OrderNo.setText(master.getOrderNo());
		TF_OrderDate.setText(master.getOrderDate());
		TF_Weight.setText(master.getWeight());
		// Bundle and both discount values are concatenated as plain text rather than formatted
		// through df, so they keep Java's default number text.
		TF_Bundle.setText("" + master.getPkt());
		TF_DiscountPercentage.setText("" + master.getDiscountPercentage());
		TF_DiscountAmount.setText("" + master.getDiscountAmount());
		// An empty other-charge caption is shown as Pkg/Freight; a non-empty one is shown as
		// stored.
		TF_OtherCharge.setText(master.getOtherCharge().isEmpty() ? "Pkg/Freight" : master.getOtherCharge());
		// Amounts go through df, so 12.5 shows as 12.50 and 0 as 0.00.
		TF_ChargedAmout.setText(df.format(master.getChargedAmount()));
		TF_Adjustment.setText(df.format(master.getAdjustment()));
		TF_RoundOf.setText(df.format(master.getRoundOff()));

		// The title carries the voucher number, for example voucher 105 gives SALE | INVOICE NO :
		// 105.
		L_ExtraTittle.setText(" SALE | INVOICE NO : " + master.getVoucherNo());
	}

	/**
	 * Only copies master's current totals into the labels and recomputes nothing, so call it after
	 * the totals change.
	 */
	public void updateLabels() {
		L_BillAmountValue.setText(df.format(master.getTotalAmountBilled()));
		L_ShippedAmountValue.setText(df.format(master.getTotalAmountShipped()));
		L_ItemTotal.setText(df.format(master.getItemTotal()));
		// The percentage is concatenated unformatted, unlike every other label here, which uses
		// df.
		L_ExtraDiscount.setText("Discount " + master.getDiscountPercentage() + " %");
		L_ExtraDiscountValue.setText(df.format(master.getDiscountAmount()));
		L_TaxAmount.setText(df.format(master.getTaxAmount()));
		L_OtherChargeValue.setText(df.format(master.getChargedAmount()));
		L_AdjustmentValue.setText(df.format(master.getAdjustment()));
		L_GrandTotal.setText(df.format(master.getGrandTotal()));
	}

	/**
	 * Shows card_1 for 1 and card_2 for 2; any other number leaves the visible card unchanged.
	 */
	private void Flip_Card(int cardNo) {
		CardLayout layout = (CardLayout) CardHolder.getLayout();
		if (cardNo == 1)
			layout.show(CardHolder, cards[0]);
		if (cardNo == 2)
			layout.show(CardHolder, cards[1]);
	}

	/**
	 * Wires the keyboard path from order number through the charge fields to adjustment on card 1,
	 * then through buyer and delivery fields on card 2, ending at btnSave. Each TField gets the
	 * field it wraps, optionally a second field, and the target passed to moveTo.
	 */
	public void addFocus(JButton btnSave) {

		new TField(TF_OrderNo).moveTo(TF_OrderDate);
		new TField(TF_OrderDate, TF_OrderNo).moveTo(TF_Weight);
		new TField(TF_Weight, TF_OrderDate).moveTo(TF_Bundle);
		// The discount target is chosen once, when addFocus runs: YES from getDiscInPercent sends
		// the cursor to the percentage field, anything else to the amount field, and a later
		// change of mode does not reroute it.
		new TField(TF_Bundle, TF_Weight)
				.moveTo(master.getDiscInPercent().equals("YES") ? TF_DiscountPercentage : TF_DiscountAmount);
		new TField(TF_DiscountPercentage, TF_Bundle).moveTo(TF_OtherCharge);
		new TField(TF_DiscountAmount, TF_Bundle).moveTo(TF_OtherCharge);
		new TField(TF_OtherCharge, TF_DiscountPercentage).moveTo(TF_ChargedAmout);
		new TField(TF_ChargedAmout, TF_OtherCharge).moveTo(TF_Adjustment);
		// TF_BuyerName sits on the second card, so the OnEnter callback flips to card 2 before
		// grabbing focus; without the flip the field would still be on the hidden card.
		new TField(TF_Adjustment, TF_ChargedAmout).moveTo(TF_BuyerName, new OnEnter() {
			@Override
			public void run() {
				Flip_Card(2);
				TF_BuyerName.grabFocus();
			}
		});
		new TField(TF_BuyerName).moveTo(TF_BuyerAddress);
		new TField(TF_BuyerAddress, TF_BuyerName).moveTo(TF_BuyerPhone);
		new TField(TF_BuyerPhone, TF_BuyerAddress).moveTo(TF_OtherNote);

		// WHEN_FOCUSED limits the binding to the up arrow while TF_BuyerName has focus, and the
		// action name KEY_UP must match between the input map and the action map or the key does
		// nothing.
		TF_BuyerName.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false),
				"KEY_UP");
		TF_BuyerName.getActionMap().put("KEY_UP", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Reverses the Enter step above: back to card 1 with the cursor on the adjustment
				// field.
				Flip_Card(1);
				TF_Adjustment.grabFocus();
			}
		});

		new TField(TF_OtherNote, TF_BuyerPhone).moveTo(TF_DeliveryAddress);
		new TField(TF_DeliveryAddress, TF_OtherNote).moveTo(TF_DeliveryMode);
		new TField(TF_DeliveryMode, TF_DeliveryAddress).moveTo(TF_DeliveryNote);
		// The delivery note closes the chain by handing over to the save button.
		new TField(TF_DeliveryNote, TF_DeliveryMode).moveTo(btnSave);

	}

	long id = 0;
	InvVoucherMaster master;

	int displayCard = 1;

	/**
	 * These names must match the constraints used when the cards were added to CardHolder.
	 */
	String[] cards = { "card_1", "card_2" };
	/**
	 * Two-decimal format shared by every amount shown, for example 3.456 displays as 3.46.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
}
