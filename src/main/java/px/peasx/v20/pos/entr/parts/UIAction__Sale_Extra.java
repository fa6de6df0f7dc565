/*
 * Binds the extra-details panels of a sale entry window to an InvVoucherMaster, including credit
 * term, due date, reference and transport fields. The caller first hands over components through
 * the four setters. loadData then copies voucher values into the text fields, and updateLabels
 * writes the voucher's totals into the summary labels. The fields lie on two cards of a CardLayout
 * panel: order, charge and credit details on the first, buyer, reference and delivery details on
 * the second. addFocus links them into one keyboard path that flips cards at the boundary.
 * loadData and addFocus depend on setMoreInfo, setBuyersDetails and setShippedDetails, and
 * updateLabels on setAmountDetails, since each dereferences the stored components.
 */
package px.peasx.v20.pos.entr.parts;

import app.utils.xtra.DateTimes;

import java.awt.CardLayout;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import preference.models.Preference;
import preference.models.PreferenceNos;

import px.peasx.models.pos.InvVoucherMaster;

import uiAction.focus.OnEnter;
import uiAction.focus.TField;
import uiAction.tfield.TFieldKeys;

public class UIAction__Sale_Extra {

	JInternalFrame frame;
	/**
	 * Must use a CardLayout with cards named as in cards, because Flip_Card casts its layout and
	 * would throw ClassCastException otherwise.
	 */
	JPanel CardHolder;

	JLabel L_ExtraTittle;

	JTextField TF_BuyerName;
	JTextField TF_BuyerAddress;
	JTextField TF_BuyerPhone;
	JTextField TF_BuyerGSTN;
	JTextField TF_RefBy;
	JTextField TF_RefNo;
	JTextField TF_RefDate;

	JTextField TF_DeliveryAddress;
	JTextField TF_DeliveryMode;
	JTextField TF_Transporter;
	JTextField TF_Route;
	JTextField TF_VehicleNo;
	JTextField TF_EwayBill;
	JTextField TF_Driver;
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
	JTextField TF_CrTerm;
	JTextField TF_DueDate;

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
	 * Filled in setMoreInfo; true only for a preference value of exactly YES, and it controls
	 * whether both discount fields can be edited.
	 */
	boolean allowExtraDisc;
	/**
	 * Same YES rule, controlling only the adjustment field.
	 */
	boolean allowAdjustment;

	/**
	 * Stores a reference to master, not a copy, so later changes to the voucher show on the next
	 * loadData or updateLabels call.
	 */
	public UIAction__Sale_Extra(JInternalFrame frame, JPanel CardHolder, InvVoucherMaster master) {
		this.frame = frame;
		this.CardHolder = CardHolder;
		this.master = master;
	}

	/**
	 * Single DateTimes instance that loadData uses to turn the voucher's due date into display
	 * text.
	 */
	DateTimes dateTimes = new DateTimes();

	/**
	 * Stores the first-card components, including credit term and due date. It also enables or
	 * disables the discount and adjustment fields from the sale preferences each time it is
	 * called.
	 */
	public void setMoreInfo(JLabel L_ExtraTittle, JTextField TF_OrderNo, JTextField TF_OrderDate, JTextField TF_Weight,
			JTextField TF_Bundle, JTextField TF_DiscountPercentage, JTextField TF_DiscountAmount,
			JTextField TF_OtherCharge, JTextField TF_ChargedAmout, JTextField TF_Adjustment, JTextField TF_RoundOf,
			JTextField TF_CrTerm, JTextField TF_DueDate) {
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
		this.TF_CrTerm = TF_CrTerm;
		this.TF_DueDate = TF_DueDate;

		// The match is case-sensitive, so only an upper-case YES enables the extra discount.
		allowExtraDisc = Preference.getValue(PreferenceNos.SALE_EXTRA_DISCOUNT).equals("YES");
		allowAdjustment = Preference.getValue(PreferenceNos.SALE_ADJUSTMENT).equals("YES");
		// One switch covers both discount fields, so they are always enabled or disabled together.
		TF_DiscountPercentage.setEnabled(allowExtraDisc);
		TF_DiscountAmount.setEnabled(allowExtraDisc);
		TF_Adjustment.setEnabled(allowAdjustment);
	}

	public void setBuyersDetails(JTextField TF_BuyerName, JTextField TF_BuyerAddress, JTextField TF_BuyerPhone,
			JTextField TF_BuyerGSTN, JTextField TF_RefBy, JTextField TF_RefNo, JTextField TF_RefDate) {
		this.TF_BuyerName = TF_BuyerName;
		this.TF_BuyerAddress = TF_BuyerAddress;
		this.TF_BuyerPhone = TF_BuyerPhone;
		this.TF_BuyerGSTN = TF_BuyerGSTN;
		this.TF_RefBy = TF_RefBy;
		this.TF_RefNo = TF_RefNo;
		this.TF_RefDate = TF_RefDate;
	}

	/**
	 * Stores the second-card delivery and transport fields; loadData writes into them and addFocus
	 * links them.
	 */
	public void setShippedDetails(JTextField TF_DeliveryAddress, JTextField TF_DeliveryMode, JTextField TF_Transporter,
			JTextField TF_Route, JTextField TF_VehicleNo, JTextField TF_EwayBill, JTextField TF_Driver,
			JTextField TF_DeliveryNote) {
		this.TF_DeliveryAddress = TF_DeliveryAddress;
		this.TF_DeliveryMode = TF_DeliveryMode;
		this.TF_Transporter = TF_Transporter;
		this.TF_Route = TF_Route;
		this.TF_VehicleNo = TF_VehicleNo;
		this.TF_EwayBill = TF_EwayBill;
		this.TF_Driver = TF_Driver;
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
	 * Writes voucher values into the text fields without reading anything back into master. A
	 * component left null by a skipped setter makes setText throw NullPointerException.
	 */
	public void loadData() {

		TF_BuyerName.setText(master.getName());
		TF_BuyerAddress.setText(master.getAddress());
		TF_BuyerPhone.setText(master.getPhoneNo());

		TF_RefBy.setText(master.getReferredBy());
		TF_RefNo.setText(master.getRefNo());
		TF_RefDate.setText(master.getRefDate());

		TF_DeliveryAddress.setText(master.getDeliveryAdderss());
		TF_DeliveryMode.setText(master.getDeliveryMode());
		TF_DeliveryNote.setText(master.getDeliveryNote());
		TF_Transporter.setText(master.getTransporterName());
		TF_Route.setText(master.getTrnsportRoute());
		TF_Driver.setText(master.getDriverDetail());
		TF_VehicleNo.setText(master.getVehicleNo());

		TF_OrderNo.setText(master.getOrderNo());
		TF_OrderDate.setText(master.getOrderDate());
		TF_Weight.setText(master.getWeight());
		// Bundle and both discount values are concatenated as plain text, not formatted through
		// df, so they keep Java's default number text.
		TF_Bundle.setText("" + master.getPkt());
		TF_DiscountPercentage.setText("" + master.getDiscountPercentage());
		TF_DiscountAmount.setText("" + master.getDiscountAmount());
		// An empty other-charge caption falls back to Pkg/Freight; a non-empty one is shown as
		// stored.
		TF_OtherCharge.setText(master.getOtherCharge().isEmpty() ? "Pkg/Freight" : master.getOtherCharge());
		// Money fields go through df, so 12.5 shows as 12.50 and 0 as 0.00.
		TF_ChargedAmout.setText(df.format(master.getChargedAmount()));
		TF_Adjustment.setText(df.format(master.getAdjustment()));
		TF_RoundOf.setText(df.format(master.getRoundOff()));
		// The credit term is turned to text with String.valueOf, while the due date is converted
		// by dateTimes.getStrDate.
		TF_CrTerm.setText(String.valueOf(master.getCreditTerm()));
		TF_DueDate.setText(dateTimes.getStrDate(master.getDueDate()));

		// The title includes the voucher number, for example voucher 105 gives SALE | INVOICE NO :
		// 105.
		L_ExtraTittle.setText(" SALE | INVOICE NO : " + master.getVoucherNo());
	}

	/**
	 * Copies master's current totals into the labels without recomputing any of them, so call it
	 * after anything that changes the totals.
	 */
	public void updateLabels() {
		L_BillAmountValue.setText(df.format(master.getTotalAmountBilled()));
		L_ShippedAmountValue.setText(df.format(master.getTotalAmountShipped()));
		L_ItemTotal.setText(df.format(master.getItemTotal()));
		// The percentage is concatenated unformatted; every other label here goes through df.
		L_ExtraDiscount.setText("Discount " + master.getDiscountPercentage() + " %");
		L_ExtraDiscountValue.setText(df.format(master.getDiscountAmount()));
		L_TaxAmount.setText(df.format(master.getTaxAmount()));
		L_OtherChargeValue.setText(df.format(master.getChargedAmount()));
		L_AdjustmentValue.setText(df.format(master.getAdjustment()));
		L_GrandTotal.setText(df.format(master.getGrandTotal()));
	}

	/**
	 * Shows card_1 for 1 and card_2 for 2; any other value leaves the visible card as it is.
	 */
	private void Flip_Card(int cardNo) {
		CardLayout layout = (CardLayout) CardHolder.getLayout();
		if (cardNo == 1)
			layout.show(CardHolder, cards[0]);
		if (cardNo == 2)
			layout.show(CardHolder, cards[1]);
	}

	/**
	 * Links the keyboard path through card 1 from order number to credit term, then through buyer,
	 * reference and delivery fields on card 2, ending at btnSave. Each TField gets the field it
	 * wraps, optionally a second field, and the target given to moveTo.
	 */
	public void addFocus(JButton btnSave) {

		new TField(TF_OrderNo).moveTo(TF_OrderDate);
		new TField(TF_OrderDate, TF_OrderNo).moveTo(TF_Weight);
		new TField(TF_Weight, TF_OrderDate).moveTo(TF_Bundle);
		// The discount target is fixed when addFocus runs: YES from getDiscInPercent sends the
		// cursor to the percentage field, anything else to the amount field, and a later change of
		// mode is not picked up.
		new TField(TF_Bundle, TF_Weight)
				.moveTo(master.getDiscInPercent().equals("YES") ? TF_DiscountPercentage : TF_DiscountAmount);
		new TField(TF_DiscountPercentage, TF_Bundle).moveTo(TF_OtherCharge);
		new TField(TF_DiscountAmount, TF_Bundle).moveTo(TF_OtherCharge);
		new TField(TF_OtherCharge, TF_DiscountPercentage).moveTo(TF_ChargedAmout);
		new TField(TF_ChargedAmout, TF_OtherCharge).moveTo(TF_Adjustment);
		new TField(TF_Adjustment, TF_ChargedAmout).moveTo(TF_CrTerm);
		// The credit term is the last field on card 1. Its OnEnter callback shows card 2 before
		// focusing TF_BuyerName, since that field lives on the card that is hidden until then.
		new TField(TF_CrTerm, TF_Adjustment).moveTo(TF_BuyerName, new OnEnter() {
			@Override
			public void run() {
				Flip_Card(2);
				TF_BuyerName.grabFocus();
			}
		});

		// ----------------------- CARD 2

		new TField(TF_BuyerName).moveTo(TF_BuyerPhone);
		// On this card phone comes before address.
		new TField(TF_BuyerPhone, TF_BuyerName).moveTo(TF_BuyerAddress);
		new TField(TF_BuyerAddress, TF_BuyerPhone).moveTo(TF_BuyerGSTN);
		new TField(TF_BuyerGSTN, TF_BuyerAddress).moveTo(TF_RefBy);
		new TField(TF_RefBy, TF_BuyerGSTN).moveTo(TF_RefNo);
		new TField(TF_RefNo, TF_RefBy).moveTo(TF_RefDate);
		// The reference date leads from the buyer block into the delivery block.
		new TField(TF_RefDate, TF_RefNo).moveTo(TF_DeliveryAddress);

		// The callback given to setUP reverses the Enter step from TF_CrTerm, showing card 1 again
		// and putting the cursor on the credit term field.
		new TFieldKeys(TF_BuyerName).setUP(() -> {
			Flip_Card(1);
			TF_CrTerm.grabFocus();
		});

		new TField(TF_DeliveryAddress, TF_BuyerGSTN).moveTo(TF_DeliveryMode);
		new TField(TF_DeliveryMode, TF_DeliveryAddress).moveTo(TF_Transporter);
		new TField(TF_Transporter, TF_DeliveryMode).moveTo(TF_Route);
		new TField(TF_Route, TF_Transporter).moveTo(TF_VehicleNo);
		new TField(TF_VehicleNo, TF_Route).moveTo(TF_EwayBill);
		new TField(TF_EwayBill, TF_VehicleNo).moveTo(TF_Driver);
		new TField(TF_Driver, TF_Route).moveTo(TF_DeliveryNote);
		// The delivery note closes the chain by handing over to the save button.
		new TField(TF_DeliveryNote, TF_Driver).moveTo(btnSave);

	}

	long id = 0;
	InvVoucherMaster master;

	int displayCard = 1;

	/**
	 * Must match the constraints used when the cards were added to CardHolder.
	 */
	String[] cards = { "card_1", "card_2" };
	/**
	 * Two-decimal format shared by all displayed amounts, for example 3.456 shows as 3.46.
	 */
	DecimalFormat df = new DecimalFormat("0.00");
}
