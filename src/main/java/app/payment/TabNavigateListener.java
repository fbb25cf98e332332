/*
 * Click handler that navigates home by the userType on PaymentDialogOpener's parent.fragment. Code
 * 4 opens MainActivity3 with Check "7" and an integer Tab extra of 0, and codes 6, 7 and 8 open
 * MainActivity with no extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER THAT OPENS THE HOME SCREEN AS PER THE CODE 4/6/7/8
 * CODE 4 OPENS THE FIRST TAB
 */

class TabNavigateListener implements View.OnClickListener {
    final PaymentDialogOpener fragment;

    TabNavigateListener(PaymentDialogOpener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // userType is trimmed before each test, so a null value throws. Codes other than 4, 6, 7
        // and 8 return without navigating.
        if (fragment.parent.fragment.userType.trim().equals("4")) {
            i = new Intent(fragment.parent.fragment.getActivity(), MainActivity3.class);
            i.putExtra("Check", "7");
            // Tab is put as an int, not a string, so the receiving activity has to read it with an
            // int getter.
            i.putExtra("Tab", 0);
        } else if (fragment.parent.fragment.userType.trim().equals("6")) {
            i = new Intent(fragment.parent.fragment.getActivity(), MainActivity.class);
        } else if (fragment.parent.fragment.userType.trim().equals("7")) {
            i = new Intent(fragment.parent.fragment.getActivity(), MainActivity.class);
        } else if (fragment.parent.fragment.userType.trim().equals("8")) {
            i = new Intent(fragment.parent.fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }
        fragment.parent.fragment.startActivity(i);
    }
}
