/*
 * Starts a main screen from the host fragment, picked by the trimmed userRole read through the
 * stored PaymentDialogOpener5 at click time.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * Navigates from the host fragment according to userRole.
 */
class SecondaryStatusRouteListener implements View.OnClickListener {
    private final PaymentDialogOpener5 fragment;
    SecondaryStatusRouteListener(final PaymentDialogOpener5 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Role 4 goes to MainActivity3 with Check set to "0"; roles 6, 7 and 8 share MainActivity
        // and carry no extra.
        if (fragment.host.fragment.userRole.trim().equals("4")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (fragment.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else if (fragment.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else if (fragment.host.fragment.userRole.trim().equals("8")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else {
            // Every other role returns early, so no intent is built and the click does nothing.
            return;
        }
        // The activity is started from the host fragment, not from the object held here.
        fragment.host.fragment.startActivity(intent);
    }
}
