/*
 * Opens a main screen for the customer-list fragment's tabCode. "4" goes to MainActivity3 with
 * Check "0", and "6", "7" or "8" go to MainActivity with Check "0" and Tab 0. It differs from
 * NavigateBackClick only in adding these extras in the MainActivity cases.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateHomeClick implements View.OnClickListener {
    final OpenProfileDialogClick owner;

    NavigateHomeClick(OpenProfileDialogClick fragment) {
        owner = fragment;
    }

    public void onClick(View arg0) {

        Intent intent = null;
        if (owner.host.fragment.tabCode.trim().equals("4")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (owner.host.fragment.tabCode.trim().equals("6")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            // Tab is stored as an int extra, while Check is a String extra.
            intent.putExtra("Tab", 0);

        } else if (owner.host.fragment.tabCode.trim().equals("7")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 0);

        } else if (owner.host.fragment.tabCode.trim().equals("8")) {
            intent = new Intent(owner.host.fragment.getActivity(), MainActivity.class);
            intent.putExtra("Check", "0");
            intent.putExtra("Tab", 0);

        } else {
            // Values outside the four codes start no activity.
            return;
        }
        owner.host.fragment.startActivity(intent);
    }
}
