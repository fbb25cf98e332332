/*
 * Handles the positive and negative buttons of a dialog shown by PaymentOfflineNew. The positive
 * button parses the entered amount and derives the new balance from totalDue. It records the
 * result through three OfflineDbHelper writes in one transaction, then opens OfflineResultNew. The
 * negative button only shows a toast.
 */
package midator.offlinemode;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

class PaymentDialogListener implements
		DialogInterface.OnClickListener {
	PaymentOfflineNew activity;

	PaymentDialogListener(PaymentOfflineNew m) {
		activity = m;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {

		case DialogInterface.BUTTON_POSITIVE:
			// getWritableDatabase returns the helper's cached connection, so the helper methods
			// called below run inside this transaction.
			activity.database.getWritableDatabase().beginTransaction();
			try {
				PaymentOfflineNew.amount = activity.amountInput.getText()
						.toString();
				// Example: totalDue "500" and input "200" give a balance of 300.0, stored as the
				// text "300.0". Empty or non-numeric input throws NumberFormatException here,
				// before any write happens.
				float amount = Float.valueOf(PaymentOfflineNew.amount);
				float balance = Float.valueOf(activity.totalDue) - amount;
				PaymentOfflineNew.balance = String.valueOf(balance);
				String balanceF = PaymentOfflineNew.balance;
				// These three writes run as one transaction. An exception after the first rolls
				// back the earlier writes.
				activity.database.updateUserBalance(activity.custSearch.customerId,
						balanceF);
				activity.database.updatePaymentAmounts(
						activity.custSearch.customerId, activity.custSearch.customerType,
						PaymentOfflineNew.amount, activity.loginSession.empId, balanceF,
						activity.customerPlan);
				activity.database.insertPaymentDetails(
						activity.custSearch.detailId, activity.custSearch.customerId,
						activity.custSearch.detailDate, activity.custSearch.detailAmount,
						activity.custSearch.detailStatus, activity.custSearch.detailNumber,
						activity.custSearch.detailOwner, activity.custSearch.detailBranch,
						activity.custSearch.detailCode, activity.custSearch.detailRegion,
						activity.custSearch.detailCity, activity.custSearch.detailZone,
						activity.custSearch.detailNote, activity.custSearch.customerType,
						PaymentOfflineNew.balance, activity.loginSession.empId,
						PaymentOfflineNew.amount, activity.currentDateTime,
						activity.custSearch.detailUpdated, activity.custSearch.detailFlag,
						activity.currentDateTime, activity.custSearch.customerName,
						activity.currentDateTime, activity.custSearch.detailExtra);
				activity.database.getWritableDatabase().setTransactionSuccessful();
				activity.paymentDone = true;

				// paymentDone was just set, so this always opens OfflineResultNew. The new
				// activity is started before endTransaction below commits the writes.
				if (activity.paymentDone) {
					Intent i = new Intent(activity, OfflineResultNew.class);
					activity.startActivity(i);
					activity.finish();
				}
			} catch (Exception e) {
				activity.paymentDone = false;

			}
			// This runs on both paths. It commits only if setTransactionSuccessful was reached;
			// otherwise every write above is rolled back.
			activity.database.getWritableDatabase().endTransaction();
			if (activity.paymentDone) {
				Toast.makeText(activity, "Payment" + " Done", Toast.LENGTH_LONG)
						.show();
			} else {
				Toast.makeText(activity,
						"Error in Payment", Toast.LENGTH_LONG).show();
			}
			return;

		case DialogInterface.BUTTON_NEGATIVE:

			Toast.makeText(activity, "Payment Cancelled", Toast.LENGTH_LONG)
					.show();

			return;

		}

	}
}
