/*
 * Reads rows from the JOURNAL view into AcVoucher objects over JDBC. Each loadPayment overload
 * opens a new connection, runs one query, passes the result set to addToList, then closes
 * everything in finally. Connection, statement and result set live in the shared conn, stmt and rs
 * fields, so two loads on the same instance should not run at once. A SQLException is printed and
 * swallowed, so callers receive the list as far as it got, possibly empty but never null.
 */
package accounts.journal;

import accounts.models.AcVoucher;

import data.Kanexon;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

public class Journal_Loader {
	Connection conn = null;
	DatabaseMetaData md = null;
	ResultSet rs = null;
	Statement stmtt = null;	
	PreparedStatement stmt = null;
	
	/**
	 * Concatenated directly into both query strings; it decides which view every load reads.
	 */
	String VIEW_NAME = "JOURNAL";
	
	public ArrayList<AcVoucher> loadPayment() {
		ArrayList<AcVoucher> list = new ArrayList<AcVoucher>();
		// Newest rows first by LONGDATE, limited to 100; a smaller view returns all of its rows.
		String query = "SELECT * FROM "+VIEW_NAME+" ORDER BY LONGDATE DESC FETCH FIRST 100 ROWS ONLY ";
		try {
			conn = (new Kanexon()).db();
			stmt = conn.prepareStatement(query);
			
			rs=stmt.executeQuery();			
			list = addToList(list,rs);				
		}
		catch (SQLException ex) {
			System.out.println("Error in Class : "+getClass().getName()+" : Function : loadPayment.");
			System.out.println(""+ex);
		} 
		finally {
			// If the connection or statement failed to open, stmt or rs may still be null here,
			// so each is checked before it is closed.
			try {
		        if (stmt != null) stmt.close();
				if (rs != null) rs.close();
				if (conn != null) conn.close();
		    } 
			catch (SQLException e) { /* ignored */}
		}
		return list;
	}
	
	public ArrayList<AcVoucher> loadPayment(long fromDate,long toDate) {
		ArrayList<AcVoucher> list = new ArrayList<AcVoucher>();
		// Both bounds are inclusive: fromDate 500 and toDate 900 return rows whose LONGDATE lies
		// from 500 to 900. A reversed range matches nothing and leaves the list empty. This query
		// has no row cap.
		String query = "SELECT * FROM "+VIEW_NAME+" WHERE LONGDATE>= ? AND LONGDATE <=? ORDER BY LONGDATE DESC ";
		try {
			conn = (new Kanexon()).db();
			stmt = conn.prepareStatement(query);
			stmt.setLong(1, fromDate);
			stmt.setLong(2,toDate);
			
			rs=stmt.executeQuery();			
			list = addToList(list,rs);				
		}
		catch (SQLException ex) {
			System.out.println("Error in Class : "+getClass().getName()+" : Function : loadPayment.");
			System.out.println(""+ex);
		} 
		finally {
			try {
		        if (stmt != null) stmt.close();
				if (rs != null) rs.close();
				if (conn != null) conn.close();
		    } 
			catch (SQLException e) { /* ignored */}
		}
		return list;
	}
	/**
	 * Adds one AcVoucher per remaining row to the given list and returns that same list object, so
	 * an exception midway keeps the rows already read.
	 */
	private ArrayList<AcVoucher> addToList(ArrayList<AcVoucher> list, ResultSet r) throws SQLException{
		while(r.next()) {
			AcVoucher vch = new AcVoucher();
			vch.setId(rs.getLong("ID"));
			vch.setLogdate(rs.getLong("LONGDATE"));
			vch.setPrefix(rs.getString("PREFIX"));
			vch.setFyear(rs.getString("FYEAR"));
			vch.setNum(rs.getInt("NUM"));
			vch.setVoucherNo(rs.getString("VCH_NO"));
			vch.setVoucherType(rs.getString("VCH_TYPE"));
			vch.setDr_ledgerId(rs.getLong("DR_LEDGER_ID"));
			vch.setCrLedgerId(rs.getLong("CR_LEDGER_ID"));
			vch.setDr_ledgerName(rs.getString("DR_LEDGER_NAME"));
			vch.setCrLedgerName(rs.getString("CR_LEDGER_NAME"));
			vch.setParticulars(rs.getString("PARTICULARS"));
			// JDBC getDouble and getLong give 0 for SQL NULL, so a missing amount, id or date
			// becomes 0 rather than null.
			vch.setAmount(rs.getDouble("AMOUNT"));
			vch.setMode(rs.getString("MODE"));
			vch.setInstNo(rs.getString("INST_NO"));
			vch.setInstDate(rs.getString("INST_DATE"));
			vch.setInstDate(rs.getString("INST_DATE"));
			vch.setBankName(rs.getString("BANK_NAME"));
			vch.setRefType(rs.getString("REF_TYPE"));
			vch.setRefNo(rs.getString("REF_NO"));
			vch.setRefDate(rs.getString("REF_DATE"));
			vch.setRefAmount(rs.getDouble("REF_AMOUNT"));
			vch.setRefDueDate(rs.getString("REF_DUE_DATE"));
			vch.setCreateBy( r.getString("CREATE_BY"));
			vch.setCreateOn(r.getLong("CREATE_ON"));
			vch.setModifyBy(r.getString("MODIFY_BY"));
			vch.setModifyOn(r.getLong("MODIFY_ON"));
			vch.setIsActive(r.getString("IS_ACTIVE"));
			
			list.add(vch);
		}
		return list;
	}
	
}
