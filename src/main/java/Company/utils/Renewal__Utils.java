/*
 * Drives a subscription renewal screen by asking remote services for unpaid invoices and the
 * company's validity date. It then enables or disables the renew, pay and invoice buttons and sets
 * the headline and message labels. setUI must be called before loadReceivable, checkCompany or
 * showMessage, since they use the stored widgets. loadReceivable should run before checkCompany,
 * which reads the unpaid amount it sets.
 */
package Company.utils;

import Company.localdb.CompanyData;
import Company.localdb.Company_Model;
import Company.localdb.Company_Save;

import app.http.connect.Http_Post;
import app.http.connect.JParser;
import app.http.connect.JSONParser;
import app.http.connect.MySQLQuery;
import app.http.crm.req.Company__Loader;
import app.http.crm.req.Company__Save;
import app.http.crm.req.Mdl_Renewal;
import app.http.crm.req.Req_Invoice;

import java.awt.Color;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;

import uiAction.win.OnWinKey;
import uiAction.win.WinKeysAction;

public class Renewal__Utils {

	JInternalFrame frame;
	JButton btnRenew;
	JButton btnPay;
	JButton btnInvoice;

	JLabel l_msg;
	JLabel l_headline;

	/**
	 * Outstanding amount from the last loadReceivable; it stays 0.0 until that runs.
	 */
	double unpaid = 0.0D;

	public Renewal__Utils(JInternalFrame frame) {
		this.frame = frame;

	}

	public void setUI(JButton btnRenew, JButton btnPay, JButton bntInvoice, JLabel msg, JLabel headline) {

		this.btnRenew = btnRenew;
		this.btnPay = btnPay;
		this.btnInvoice = bntInvoice;
		this.l_msg = msg;
		this.l_headline = headline;

	}

	public void setActions() {

		WinKeysAction wKey = new WinKeysAction(frame);

		wKey.runOnKey(KeyEvent.VK_ESCAPE, "ESC", new OnWinKey() {

			@Override
			public void run() {

			}
		});

	}

	public Mdl_Renewal loadConfig() {

		MySQLQuery query = new MySQLQuery("COMPANY_RENEWAL")
				.selectAll()
				.where("ID = " + CompanyData.getCompany().getPlanId());

		Http_Post post = new Http_Post()
				.setUrl("http://crm.example:8080/crm/db/get_row")
				.setData(query.getParam());

		String response = post.getJSON();
		System.out.println("Response:" + response);

		return parseResponse(response);

	}

	/**
	 * Holds the last parsed config; a reply without success keeps the earlier value, or null if
	 * none was ever parsed.
	 */
	Mdl_Renewal renewal;

	public Mdl_Renewal parseResponse(String resp) {

		JParser<Mdl_Renewal> parse = new JParser<>(Mdl_Renewal.class)
				.setString(resp);

		if (parse.getIntSuccess() > 0) {
			renewal = parse.getModel();
		}

		return renewal;

	}

	public void loadReceivable() {

		Req_Invoice inv = new Req_Invoice();
		unpaid = inv.getUnpaid();

		// Any positive balance blocks renewal and turns the pay button into a payment prompt.
		if (unpaid > 0) {
			showMessage(true, "You have pending payment");
			btnRenew.setEnabled(false);
			btnPay.setText("PAY NOW");
			btnInvoice.setEnabled(true);
		} else {
			showMessage(false, "No pending payment");
			btnRenew.setEnabled(true);
			btnPay.setText("RESTART");
			btnInvoice.setEnabled(false);
		}

	}

	public void checkCompany() {

		Company__Loader loader = new Company__Loader();
		Company_Model model = loader.loadThisCompany();

		// Saves the freshly loaded company to local storage before its validity date is read.
		new Company_Save().update(model);

		long validtill = model.getValidTill();

		// validTill is compared with System.currentTimeMillis, so it is read as an
		// epoch-milliseconds timestamp.
		if (validtill > System.currentTimeMillis()) {

			l_headline.setText("SUBSCRIPTION UP-TO-DATE");
			btnRenew.setEnabled(false);

		} else {
			l_headline.setText("SUBSCRIPTION EXPIRED");
			// An expired subscription can be renewed only when nothing is unpaid.
			btnRenew.setEnabled(unpaid > 0 ? false : true);
		}

	}

	public void updateSubscription(long till) {

		String response = new Company__Save().updateSubscription(till);

		JSONParser parser = new JSONParser(response);
		parser.parse();

		// Only a positive success flag refreshes the headline and renew button.
		if (parser.getIntSuccess() > 0) {
			checkCompany();
		}

	}

	public void showMessage(boolean isErr, String msg) {
		l_msg.setForeground(isErr ? Color.red : Color.black);
		l_msg.setText(msg);
	}

}
