/*
 * Local SQLite store holding four tables: UserDetails, Receive_Payment, PaymentDetails and
 * senderid. The helper creates all four tables on first open and offers insert, update, delete,
 * count and lookup methods. Each method fetches its connection from SQLiteOpenHelper, which caches
 * it, so calls share one database and can run inside a caller's transaction. Every column is TEXT
 * except date_time, and no table declares a key, so rows are matched by column values or by rowid.
 * Lookup methods return open cursors, which the caller reads and closes.
 */
package midator.offlinemode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfflineDbHelper extends SQLiteOpenHelper {

	public OfflineDbHelper(Context context) {
		// The database file is SQLiteExample.db at schema version 1. onCreate runs only when the
		// file does not exist yet. Because onUpgrade is empty, raising the version alone leaves
		// existing tables unchanged.
		super(context, "SQLiteExample.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE UserDetails"
				+ "(UserId TEXT, Name TEXT, UserName TEXT, MobNo TEXT, "
				+ "Status TEXT, Area TEXT, Bal TEXT, LastPaidDate TEXT, OldExpiryDate TEXT)");
		db.execSQL("CREATE TABLE Receive_Payment"
				+ "(CustRegId TEXT, UserId TEXT, ActivationDate TEXT, OldExpiryDate TEXT, "
				+ "PackageId TEXT, NoOfExtraConn TEXT, InstallCharge TEXT, "
				+ "ChargesPerConn TEXT, PayBy TEXT, ChequeNo TEXT, ChequeDate TEXT,"
				+ " BankName TEXT, DiscountToPay TEXT, AmountToPay TEXT, "
				+ "PyingAmount TEXT, EmpId TEXT, Balance TEXT, LastPaidDate TEXT, "
				+ "Company_Id TEXT, ExpiryDateForSlip TEXT, Machine_Id TEXT)");
		db.execSQL("CREATE TABLE PaymentDetails"
				+ "(CustRegId_Pay TEXT, UserId_Pay TEXT, ActivationDate_Pay TEXT, OldExpiryDate_Pay TEXT,"
				+ " PackageId_Pay TEXT, NoOfExtraConn_Pay TEXT, InstallCharge_Pay TEXT, "
				+ "ChargesPerConn_Pay TEXT, PayBy_Pay TEXT, ChequeNo_Pay TEXT, ChequeDate_Pay TEXT, "
				+ "BankName_Pay TEXT, DiscountToPay_Pay TEXT, AmountToPay_Pay TEXT, PyingAmount_Pay TEXT,"
				+ " EmpId_Pay TEXT, Balance_Pay TEXT, LastPaidDate_Pay TEXT, "
				+ "Company_Id_Pay TEXT, ExpiryDateForSlip_Pay TEXT, Emp_name TEXT, Customer_name TEXT, date_time INTEGER, Machine_Id_Pay TEXT)");
		db.execSQL("CREATE TABLE senderid(sendid TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Integer deleteAllUsers() {
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row. The return value is the number of rows removed,
		// which is 0 on an empty table.
		return db.delete("UserDetails", null, null);
	}
	public Integer deleteAllReceivePayments() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("Receive_Payment", null, null);
	}
	public Integer deletePaymentsByUser(final String userId) {
		SQLiteDatabase db = this.getWritableDatabase();
		// String.valueOf(null) yields the text "null", so a null userId matches only rows whose
		// UserId_Pay holds that literal text.
		return db.delete("PaymentDetails", "UserId_Pay" + "=?",
				new String[] { String.valueOf(userId) });
	}
	public Integer deletePayment(final String userId, final String dateTime, final String paid, final String balance) {
		SQLiteDatabase db = this.getWritableDatabase();
		// one stored payment: the customer's row of that time, amount paid and balance
		return db.delete("PaymentDetails", "rowid IN (SELECT rowid FROM PaymentDetails WHERE UserId_Pay=? AND date_time=?"
				+ " AND Balance_Pay=? AND PyingAmount_Pay=? LIMIT 1)", new String[] { userId, dateTime, paid, balance });
	}
	public boolean updateUserBalance(final String userId, final String bal) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("Bal", bal);
		// Sets Bal on every UserDetails row with that UserId, and returns true even when no row
		// matched.
		db.update("UserDetails", contentValues, "UserId" + "=?",
				new String[] { String.valueOf(userId) });
		return true;
	}

	public Cursor getAllUsers() {
		SQLiteDatabase db = this.getReadableDatabase();
		// The cursor starts before the first row and stays open until the caller closes it.
		Cursor res = db.rawQuery("SELECT * FROM UserDetails", null);
		return res;
	}

	public Cursor countUsers() {
		SQLiteDatabase db = this.getReadableDatabase();
		// Returns a cursor with one row and one column; moveToFirst followed by getInt(0) reads
		// the count, which is 0 for an empty table.
		Cursor res = db.rawQuery("SELECT Count(*) FROM UserDetails", null);
		return res;
	}

	public Cursor countReceivePayments() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT Count(*) FROM Receive_Payment", null);
		return res;
	}

	public Cursor getReceivePaymentsByUserIdentity(final String id) {
		SQLiteDatabase db = this.getReadableDatabase();
		// This query, getReceivePaymentsByUser and getReceivePaymentsByCustomer all select
		// Receive_Payment rows by the UserId column, so they return the same rows for the same
		// argument.
		Cursor res = db.query("Receive_Payment"
				, null, "UserId" + " = ?",
				new String[] { id }, null, null, null);
		return res;
	}

	public Cursor countPayments() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT Count(*) FROM PaymentDetails", null);
		return res;
	}

	public Cursor getUserById(final String id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.query("UserDetails"
				, null, "UserId" + " = ?", new String[] { id }, null, null,
				null);
		return res;
	}

	public Cursor getUserByUserName(final String userName) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.query("UserDetails"
				, null, "UserName" + " = ?",
				new String[] { userName }, null, null, null);
		return res;
	}

	public Cursor getUserByMobile(final String mobNo) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.query("UserDetails"
				, null, "MobNo" + " = ?", new String[] { mobNo }, null,
				null, null);
		return res;
	}

	public Cursor getAllPayments() {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("SELECT * FROM PaymentDetails", null);
		return res;
	}

	public Cursor getReceivePaymentsByUser(final String id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.query("Receive_Payment"
				, null, "UserId" + " = ?", new String[] { id }, null, null, null);
		return res;
	}

	public Cursor getReceivePaymentsByCustomer(final String custId) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.query("Receive_Payment"
				, null, "UserId" + " = ?",
				new String[] { custId }, null, null, null);
		return res;
	}

	public boolean insertPaymentDetails(final String p1,
			final String p2, final String p3, final String p4,
			final String p5, final String p6, final String p7,
			final String p8, final String p9, final String p10,
			final String p11, final String p12, final String p13,
			final String p14, final String p15, final String p16,
			final String p17, final String p18, final String p19,
			final String p20, final String p21, final String p22,
			final String p23, final String p24) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Parameters map by position, from p1 into CustRegId_Pay through p24 into Machine_Id_Pay,
		// in the order of the puts. p23 goes into date_time, the one INTEGER column, so numeric
		// text is stored there as an integer.
		contentValues.put("CustRegId_Pay", p1);
		contentValues.put("UserId_Pay", p2);
		contentValues.put("ActivationDate_Pay", p3);
		contentValues.put("OldExpiryDate_Pay", p4);
		contentValues.put("PackageId_Pay", p5);
		contentValues.put("NoOfExtraConn_Pay", p6);
		contentValues.put("InstallCharge_Pay", p7);
		contentValues.put("ChargesPerConn_Pay", p8);
		contentValues.put("PayBy_Pay", p9);
		contentValues.put("ChequeNo_Pay", p10);
		contentValues.put("ChequeDate_Pay", p11);
		contentValues.put("BankName_Pay", p12);
		contentValues.put("DiscountToPay_Pay", p13);
		contentValues.put("AmountToPay_Pay", p14);
		contentValues.put("PyingAmount_Pay", p15);
		contentValues.put("EmpId_Pay", p16);
		contentValues.put("Balance_Pay", p17);
		contentValues.put("LastPaidDate_Pay", p18);
		contentValues.put("Company_Id_Pay", p19);
		contentValues.put("ExpiryDateForSlip_Pay", p20);
		contentValues.put("Emp_name", p21);
		contentValues.put("Customer_name", p22);
	contentValues.put("date_time", p23);
		contentValues.put("Machine_Id_Pay", p24);
		// The insert result is not checked, so true comes back even when SQLite rejects the row.
		db.insert("PaymentDetails"
				, null, contentValues);
		return true;
	}

	public boolean insertReceivePayment(final String p1,
			final String p2, final String p3, final String p4,
			final String p5, final String p6, final String p7,
			final String p8, final String p9, final String p10,
			final String p11, final String p12, final String p13,
			final String p14, final String p15, final String p16,
			final String p17, final String p18, final String p19,
			final String p20, final String p21) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// p1 through p21 land in the Receive_Payment columns in table order, from CustRegId
		// through Machine_Id.
		contentValues.put("CustRegId", p1);
		contentValues.put("UserId", p2);
		contentValues.put("ActivationDate", p3);
		contentValues.put("OldExpiryDate", p4);
		contentValues.put("PackageId", p5);
		contentValues.put("NoOfExtraConn", p6);
		contentValues.put("InstallCharge", p7);
		contentValues.put("ChargesPerConn", p8);
		contentValues.put("PayBy", p9);
		contentValues.put("ChequeNo", p10);
		contentValues.put("ChequeDate", p11);
		contentValues.put("BankName", p12);
		contentValues.put("DiscountToPay", p13);
		contentValues.put("AmountToPay", p14);
		contentValues.put("PyingAmount", p15);
		contentValues.put("EmpId", p16);
		contentValues.put("Balance", p17);
		contentValues.put("LastPaidDate", p18);
		contentValues.put("Company_Id", p19);
		contentValues.put("ExpiryDateForSlip", p20);
		contentValues.put("Machine_Id", p21);
		db.insert("Receive_Payment"
				, null, contentValues);
		return true;
	}

	public boolean insertUser(final String p1, final String p2,
			final String p3, final String p4, final String p5,
			final String p6, final String p7, final String p8,
			final String p9) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Parameter order differs from the table's column order. p5 is Bal, p6 is Status, p7 is
		// Area, p8 is LastPaidDate and p9 is OldExpiryDate, while the table lists Status and Area
		// before Bal.
		contentValues.put("UserId", p1);
		contentValues.put("Name", p2);
		contentValues.put("UserName", p3);
		contentValues.put("MobNo", p4);
		contentValues.put("Bal", p5);
		contentValues.put("Status", p6);
		contentValues.put("LastPaidDate", p8);
		contentValues.put("OldExpiryDate", p9);
		contentValues.put("Area", p7);
		db.insert("UserDetails"
				, null, contentValues);
		return true;
	}

	public boolean updatePaymentAmounts(final String p1,
			final String p2, final String p3, final String p4,
			final String p5, final String p6) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// p1 only selects rows by UserId. p2 through p6 overwrite AmountToPay, PyingAmount, EmpId,
		// Balance and LastPaidDate on every matching Receive_Payment row, and other columns keep
		// their values.
		contentValues.put("AmountToPay", p2);
		contentValues.put("PyingAmount", p3);
		contentValues.put("EmpId", p4);
		contentValues.put("Balance", p5);
		contentValues.put("LastPaidDate", p6);
		db.update("Receive_Payment"
				, contentValues, "UserId" + "=?", new String[] { String.valueOf(p1) });
		return true;
	}
	
	public boolean saveSenderId(String senderId) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("sendid", senderId);
		// Each call appends a row and does not replace an existing identical sendid, so repeated
		// saves produce duplicate rows.
		db.insert("senderid", null, cv);
		return true;
	}

}
