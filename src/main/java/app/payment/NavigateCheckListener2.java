/*
 * Picks a destination from the userRole of the fragment reached through the
 * OpenUpdateDialogClick's host. Role "4" opens MainActivity3 with Check "7" and Tab 2, roles "6",
 * "7" and "8" open MainActivity with no extras, and any other role makes the click do nothing.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class NavigateCheckListener2 implements View.OnClickListener {

    final OpenUpdateDialogClick host;

    NavigateCheckListener2(OpenUpdateDialogClick opener) {
        this.host = opener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        // The role is trimmed again in each branch, so surrounding spaces are ignored, but
        // matching is otherwise exact, so "04" does not count as "4".
        if (this.host.host.fragment.userRole.trim().equals("4")) {
            Intent intent2 = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity3.class);
            intent2.putExtra("Check", "7");
            intent2.putExtra("Tab", 2);
            intent = intent2;
        } else if (this.host.host.fragment.userRole.trim().equals("6")) {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        } else if (this.host.host.fragment.userRole.trim().equals("7")) {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        } else if (!this.host.host.fragment.userRole.trim().equals("8")) {
            return;
        } else {
            intent = new Intent(this.host.host.fragment.getActivity(), (Class<?>) MainActivity.class);
        }
        this.host.host.fragment.startActivity(intent);
    }
}
