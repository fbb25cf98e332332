/*
 * Click handler that opens a home activity chosen by the userType at PaymentDialogOpener's
 * parent.fragment. Code 4 gives MainActivity3 with Check "0", and codes 6, 7 and 8 give
 * MainActivity without extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER THAT OPENS THE HOME SCREEN AS PER THE CODE 4/6/7/8
 */

class ReturnNavigateListener implements View.OnClickListener {
    final PaymentDialogOpener fragment;

    ReturnNavigateListener(PaymentDialogOpener fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // userType is trimmed before each comparison, so " 8 " matches. A null userType throws
        // NullPointerException, and any other code returns without starting an activity.
        if (fragment.parent.fragment.userType.trim().equals("4")) {
            i = new Intent(fragment.parent.fragment.getActivity(), MainActivity3.class);
            i.putExtra("Check", "0");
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
