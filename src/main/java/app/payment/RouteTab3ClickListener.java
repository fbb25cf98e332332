/*
 * Sends the user to a main screen chosen by the ClipboardFragment's userRole;
 * PaymentDialogClickListener3 attaches it to the payment dialog's status icon.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class RouteTab3ClickListener implements View.OnClickListener {
	final PaymentDialogClickListener3 holder;

	RouteTab3ClickListener(PaymentDialogClickListener3 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (
				holder.holder.fragment.userRole.trim().equals("4")) {
			// Trimmed role "4" opens MainActivity3 with Check "7" and an int Tab extra of 3, so "
			// 4" also reaches MainActivity3.
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity3.class);
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 3);
		} else if (holder.holder.fragment.userRole.trim().equals("6")) {
			// Roles "6", "7" and "8" open MainActivity with no extras.
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.holder.fragment.userRole.trim().equals("7")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.holder.fragment.userRole.trim().equals("8")) {
			intent = new Intent(holder.holder.fragment.getActivity(),
					MainActivity.class);
		} else {
			// Unknown roles return without starting anything.
			return;
		}
		holder.holder.fragment.startActivity(intent);
	}
}
