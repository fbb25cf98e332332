/*
 * Sends the user to a home screen chosen by the fragment's trimmed userRole. Role "4" opens
 * MainActivity3 with Check "0", and roles "6", "7" and "8" open MainActivity with no extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateHomeClickListener implements View.OnClickListener {
    final UpdateDialogOpener2 owner;

    NavigateHomeClickListener(UpdateDialogOpener2 updateDialogOpener2) {
        this.owner = updateDialogOpener2;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        if (this.owner.host.fragment.userRole.trim().equals("4")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (this.owner.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        } else if (this.owner.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        } else if (!this.owner.host.fragment.userRole.trim().equals("8")) {
            return;
        } else {
            intent = new Intent(this.owner.host.fragment.getActivity(), MainActivity.class);
        }
        this.owner.host.fragment.startActivity(intent);
    }
}
