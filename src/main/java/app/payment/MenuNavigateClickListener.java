/*
 * Menu-button handler that picks a main screen from the fragment's userRole, reached through
 * PaymentDialogOpener2.owner. Role "4" opens MainActivity3 with Check="0". Roles "6", "7" and "8"
 * open MainActivity. Every other role leaves the screen unchanged.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class MenuNavigateClickListener
        implements View.OnClickListener {
    final PaymentDialogOpener2 parent;

    MenuNavigateClickListener(PaymentDialogOpener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The role is trimmed before each comparison, so surrounding whitespace from its source
        // does not prevent a match.
        if (this.parent.owner.fragment.userRole.trim().equals("4")) {
            intent = new Intent(this.parent.owner.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (this.parent.owner.fragment.userRole.trim().equals("6")) {
            intent = new Intent(this.parent.owner.fragment.getActivity(), MainActivity.class);
        } else if (this.parent.owner.fragment.userRole.trim().equals("7")) {
            intent = new Intent(this.parent.owner.fragment.getActivity(), MainActivity.class);
        } else if (this.parent.owner.fragment.userRole.trim().equals("8")) {
            intent = new Intent(this.parent.owner.fragment.getActivity(), MainActivity.class);
        } else return;
        this.parent.owner.fragment.startActivity(intent);
    }
}
