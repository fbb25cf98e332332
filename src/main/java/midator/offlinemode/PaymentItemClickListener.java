/*
 * Copies a tapped customer into OfflinePaymentList's static fields. The row's values come from the
 * static paymentAdapter. The payment details come from the database through the activity's
 * itemAdapter, keyed by the customer id just copied. Because the fields are static they outlive
 * the finished list and can be read by whichever screen comes next.
 */
package midator.offlinemode;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import midator.activity.collection.RecordItem;

/**
 * A tap on a customer of OfflinePaymentList: copies the customer (UserDetails) and the first
 * payment row (Receive_Payment) into the list's static fields, then opens OfflineHome. A customer
 * without a payment row is not opened, as in CustSearchOffline.
 */
class PaymentItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Only its activity is used, as the screen that starts OfflineHome and is then finished.
	 */
	final OfflinePaymentList.PaymentListLoader owner;

	PaymentItemClickListener(OfflinePaymentList.PaymentListLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		OfflinePaymentList activity = owner.activity;
		// The item holds the UserDetails columns in the order the loader passed them (0, 1, 6, 5,
		// 2, 4, 3, ...); each is read with the meaning CustSearchOffline gives the same column.
		RecordItem item = OfflinePaymentList.paymentAdapter.getItem(position);
		OfflinePaymentList.customerId = item.getName();
		OfflinePaymentList.customerName = item.getNumber();
		OfflinePaymentList.userName = item.getStatus();
		OfflinePaymentList.mobile = item.getAddress();
		OfflinePaymentList.address = item.getCno();
		OfflinePaymentList.status = item.getType();
		OfflinePaymentList.balance = item.getCategory();

		// Only the first row is read when a customer has several; columns 1, 13, 15 and 16 are not
		// copied.
		Cursor detailCursor = activity.itemAdapter.getReceivePaymentsByUser(OfflinePaymentList.customerId);
		if (detailCursor.moveToFirst()) {
			// Receive_Payment columns, in the order PaymentConfirmListener writes them back.
			OfflinePaymentList.receiptNumber = detailCursor.getString(0);
			OfflinePaymentList.connectionDate = detailCursor.getString(2);
			OfflinePaymentList.expiryDate = detailCursor.getString(3);
			OfflinePaymentList.packageName = detailCursor.getString(4);
			OfflinePaymentList.boxNumber = detailCursor.getString(5);
			OfflinePaymentList.outstandingAmount = detailCursor.getString(6);
			OfflinePaymentList.previousBalance = detailCursor.getString(7);
			OfflinePaymentList.paymentMode = detailCursor.getString(8);
			OfflinePaymentList.cardNumber = detailCursor.getString(9);
			OfflinePaymentList.collectionDate = detailCursor.getString(10);
			OfflinePaymentList.operatorName = detailCursor.getString(11);
			OfflinePaymentList.discount = detailCursor.getString(12);
			OfflinePaymentList.lastPaymentAmount = detailCursor.getString(14);
			OfflinePaymentList.lastPaymentDate = detailCursor.getString(17);
			OfflinePaymentList.planAmount = detailCursor.getString(18);
			OfflinePaymentList.dueDate = detailCursor.getString(19);
			OfflinePaymentList.emailId = detailCursor.getString(20);
			// The cursor is closed on both branches, so every tap releases the one cursor it
			// opened.
			detailCursor.close();
			activity.startActivity(new Intent(activity, OfflineHome.class));
			// Finishing the list means back from OfflineHome does not return here;
			// OfflineHomeBackListener starts a new list instead.
			activity.finish();
		} else {
			detailCursor.close();
			// The customer's UserDetails fields were already overwritten above, even though no
			// screen opens.
			Toast.makeText(activity, "No Details Found", Toast.LENGTH_SHORT).show();
		}
	}
}
