/*
 * Handles both buttons of PaymentOffline's confirm dialog. Yes parses the entered amount and
 * computes the new balance. It then writes the balance, payment-amount and payment-detail records
 * through the activity's OfflineDbHelper, opens OfflineResult and reports success or failure in a
 * toast. No only shows a cancellation toast. The listener reads the activity's fields directly, so
 * onCreate must already have set amountInput and database.
 */
package midator.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import midator.activity.LoginActivity;

class PaymentConfirmListener implements DialogInterface.OnClickListener {
	final PaymentOffline activity;

	PaymentConfirmListener(PaymentOffline paymentOffline) {
		this.activity = paymentOffline;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The same listener is registered for both buttons, so which tells them apart.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.database.getWritableDatabase().beginTransaction();
			try {

				activity.amount = activity.amountInput.getText().toString();
				// For a due amount of "500" and an entered "200", the balance becomes "300.0".
				// Null, empty or non-numeric text throws, which leads to the catch and the error
				// toast.
				float payingAmount = Float.valueOf(activity.amount);
				float dueAmount = Float.valueOf(activity.dueAmountText);
				activity.balance = String.valueOf((dueAmount - payingAmount));

				// Three database writes follow, as one transaction: if a later one throws, the
				// earlier ones are rolled back.
				activity.database.updateUserBalance(
						activity.paymentList.customerId, activity.balance);
				activity.database.updatePaymentAmounts(
						activity.paymentList.customerId,
						activity.paymentList.balance, activity.amount,
						LoginActivity.empId, activity.balance,
						activity.receiptPhone);

				activity.database.insertPaymentDetails(
						activity.paymentList.receiptNumber,
						activity.paymentList.customerId,
						activity.paymentList.connectionDate,
						activity.paymentList.expiryDate,
						activity.paymentList.packageName, activity.paymentList.boxNumber,
						activity.paymentList.outstandingAmount,
						activity.paymentList.previousBalance,
						activity.paymentList.paymentMode,
						activity.paymentList.cardNumber,
						activity.paymentList.collectionDate,
						activity.paymentList.operatorName,
						activity.paymentList.discount, activity.paymentList.balance,
						activity.balance, LoginActivity.empId,
						activity.amount, activity.dateTime,
						activity.paymentList.planAmount, activity.paymentList.dueDate,
						activity.dateTime, activity.paymentList.customerName,
						activity.currentDateTime, activity.paymentList.emailId);
				activity.database.getWritableDatabase().setTransactionSuccessful();

				activity.paymentDone = true;
				if (activity.paymentDone) {

					// finish() does not stop this method, so the transaction is still ended below.
					Intent resultIntent = new Intent(activity,
							OfflineResult.class);
					activity.startActivity(resultIntent);
					activity.finish();

				}

			} catch (Exception e) {
				activity.paymentDone = false;
			}
			// Reached on both paths. It commits after setTransactionSuccessful and rolls back
			// otherwise.
			activity.database.getWritableDatabase().endTransaction();
			Toast.makeText(activity,
					activity.paymentDone ? "Payment Done" : "Error In Payment",
					Toast.LENGTH_LONG).show();

			break;
		case DialogInterface.BUTTON_NEGATIVE:
			Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_LONG)
					.show();
			break;
		}

	}
}
