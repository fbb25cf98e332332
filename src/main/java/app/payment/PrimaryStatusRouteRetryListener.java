/*
 * Starts a main screen from the host fragment, picked by its trimmed employeeType, which is read
 * through the stored PaymentDialogListener5 on every click.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * Applies the same routing as PrimaryStatusRouteListener, reading employeeType.
 */
class PrimaryStatusRouteRetryListener implements View.OnClickListener {
    private final PaymentDialogListener5 fragment;
    PrimaryStatusRouteRetryListener(final PaymentDialogListener5 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        Intent intent;
        // For example " 4 " trims to 4 and opens MainActivity3 with Check set to "0", while 6, 7
        // or 8 open MainActivity without extras.
        if (fragment.host.fragment.employeeType.trim().equals("4")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (fragment.host.fragment.employeeType.trim().equals("6")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else if (fragment.host.fragment.employeeType.trim().equals("7")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else if (fragment.host.fragment.employeeType.trim().equals("8")) {
            intent = new Intent(fragment.host.fragment.getActivity(), MainActivity.class);
        } else {
            // Unmatched values, such as "5", leave without building or starting an intent.
            return;
        }
        fragment.host.fragment.startActivity(intent);
    }
}
