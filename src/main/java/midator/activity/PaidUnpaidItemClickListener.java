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
        String selected = owner.resultList.getItemAtPosition(position).toString();
        String[] parts = selected.replace("=", ",").split(",");
        owner.loginUserId = parts[3].toString();
        if (owner.loginRoleCode.trim().equals("4")) {
            owner.new UserDetailsTask().execute("");
        } else if (owner.loginRoleCode.trim().equals("6")) {
            owner.new UserDetailsTask().execute("");
        } else if (owner.loginRoleCode.trim().equals("7")) {
            owner.new UserStatusTask().execute("");
        } else if (owner.loginRoleCode.trim().equals("8")) {
            owner.new UserDetailsTask().execute("");
        }
    }
}
