/*
 * Opens a main screen from the reports fragment picked by its trimmed cableName: MainActivity3 for
 * 4, MainActivity for 6, 7 or 8.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class StatusRouteClickListener implements View.OnClickListener {
    private final ReportsFragment fragment;
    StatusRouteClickListener(final ReportsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        if (fragment.cableName.trim().equals("4")) {
            intent = new Intent(fragment.getActivity(), MainActivity3.class);
        } else if (fragment.cableName.trim().equals("6")) {
            intent = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.cableName.trim().equals("7")) {
            intent = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.cableName.trim().equals("8")) {
            intent = new Intent(fragment.getActivity(), MainActivity.class);
        } else {
            // Unmatched values return here, before the extra is added or anything starts.
            return;
        }
        // Unlike the routes keyed on employeeType or userRole, every intent started here,
        // MainActivity ones included, carries Check set to "0".
        intent.putExtra("Check", "0");
        fragment.startActivity(intent);
    }
}
