/*
 * Opens the details of a tapped entry. It pulls a user id out of the item's text into lookupUserId
 * and starts the details task that matches loginUserType.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidItemClickListener implements AdapterView.OnItemClickListener {
    final PaidUnpaid owner;

    PaidUnpaidItemClickListener(PaidUnpaid owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        String selected = owner.lv.getItemAtPosition(position).toString();
        // '=' is turned into ',' before splitting, so "x=1,y=2" yields [x, 1, y, 2] and parts[3]
        // is "2". Text with fewer than four tokens throws ArrayIndexOutOfBoundsException.
        String[] parts = selected.replace("=", ",").split(",");
        owner.lookupUserId = parts[3].toString();
        // "4", "6" and "8" start UserDetailsTask, "7" starts EmployeeUserDetailsTask, and any
        // other value does nothing. A fresh task is created each time because an AsyncTask can
        // execute only once.
        if (owner.loginUserType.trim().equals("4")) {
            owner.new UserDetailsTask().execute("");
        } else if (owner.loginUserType.trim().equals("6")) {
            owner.new UserDetailsTask().execute("");
        } else if (owner.loginUserType.trim().equals("7")) {
            owner.new EmployeeUserDetailsTask().execute("");
        } else if (owner.loginUserType.trim().equals("8")) {
            owner.new UserDetailsTask().execute("");
        }
    }
}
