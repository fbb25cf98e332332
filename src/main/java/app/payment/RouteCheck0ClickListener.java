/*
 * Sends the user to a main screen chosen by the ClipboardFragment's userRole;
 * PaymentDialogClickListener3 attaches it to the payment dialog's header image.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class RouteCheck0ClickListener implements View.OnClickListener {
	final PaymentDialogClickListener3 holder;

	RouteCheck0ClickListener(PaymentDialogClickListener3 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {

		Intent intent = null;
		// Role "4" opens MainActivity3 with extra Check set to "0"; roles "6", "7" and "8" open
		// MainActivity with no extras. The role is trimmed first, so " 7" goes to MainActivity.
		if (holder.holder.fragment.userRole.trim().equals("4")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity3.class);
			intent.putExtra("Check", "0");
		} else if (holder.holder.fragment.userRole.trim().equals("6")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.holder.fragment.userRole.trim().equals("7")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.holder.fragment.userRole.trim().equals("8")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else {
			// Any other role returns before startActivity, so the tap does nothing.
			return;
		}
		holder.holder.fragment.startActivity(intent);
	}
}
