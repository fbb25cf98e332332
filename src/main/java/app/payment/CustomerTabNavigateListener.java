/*
 * Sends the user from the customer update dialog to a main screen chosen by the ListFragment's
 * user type, like CustomerNavigateListener, but also asks MainActivity for a tab.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class CustomerTabNavigateListener implements View.OnClickListener {
    final CustomerUpdateOpener host;
    CustomerTabNavigateListener(CustomerUpdateOpener host) { this.host = host; }
    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (host.host.fragment.userType.trim().equals("4")) {
            intent = new Intent(host.host.fragment.getActivity(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else {
            if (host.host.fragment.userType.trim().equals("6")) {
                intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
            } else if (host.host.fragment.userType.trim().equals("7")) {
                intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
            } else if (host.host.fragment.userType.trim().equals("8")) {
                intent = new Intent(host.host.fragment.getActivity(), MainActivity.class);
            } else {
                return;
            }
            intent.putExtra("Check", "0");
            intent.putExtra("Tab",2);
        }
        host.host.fragment.startActivity(intent);
    }
}
