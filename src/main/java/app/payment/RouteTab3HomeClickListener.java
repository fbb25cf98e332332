/*
 * Sends the user to a main screen chosen by the userRole of the fragment reached through
 * UpdateDialogClickListener2, asking MainActivity3 for tab 3.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class RouteTab3HomeClickListener implements View.OnClickListener {
	final UpdateDialogClickListener2 holder;

	RouteTab3HomeClickListener(UpdateDialogClickListener2 holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		if (
				holder.owner.fragment.userRole.trim().equals("4")) {
			// Trimmed role "4" opens MainActivity3 with Check "7" and Tab 3, the tab stored as an
			// int extra rather than a string.
			intent = new Intent(holder.owner.fragment.getActivity(),
					MainActivity3.class);
			intent.putExtra("Check", "7");
			intent.putExtra("Tab", 3);
		}
		 else if
				(holder.owner.fragment.userRole.trim().equals("6")) {
			// Roles "6", "7" and "8" go to MainActivity with no extras.
			intent = new Intent(holder.owner.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.owner.fragment.userRole.trim().equals("7")) {
			intent = new Intent(holder.owner.fragment.getActivity(),
					MainActivity.class);
		} else if (holder.owner.fragment.userRole.trim().equals("8")) {
			intent = new Intent(holder.owner.fragment.getActivity(),
					MainActivity.class);
		} else {
			// Any other role returns, so no activity is started.
			return;
		}


		holder.owner.fragment.startActivity(intent);

	}
}
