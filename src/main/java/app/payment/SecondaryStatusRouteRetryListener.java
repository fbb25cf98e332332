/*
 * On each click, reads userRole from the fragment behind the stored PaymentDialogOpener5 and
 * starts the matching main screen from that fragment.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * Applies the same routing as SecondaryStatusRouteListener, reading userRole.
 */
class SecondaryStatusRouteRetryListener implements View.OnClickListener {
    private final PaymentDialogOpener5 fragment;
    SecondaryStatusRouteRetryListener(final PaymentDialogOpener5 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        Intent intent;
        // Trimming means " 7" counts as 7 and opens MainActivity; 4 alone opens MainActivity3 and
        // is the only case given Check "0".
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
            // A role outside 4, 6, 7 and 8 returns before any intent is started.
            return;
        }
        fragment.host.fragment.startActivity(intent);
    }
}
