package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

// Main navigate listener (returns to main activity)
class MainNavigateListener implements View.OnClickListener {
    final DetailFragment fragment;
    MainNavigateListener(DetailFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        Intent i = null;

        // fcmId holds LoginActivity.userType and is compared with its codes. "4" goes to
        // MainActivity3, and "6", "7" and "8" go to MainActivity. Every target gets Check "0", and
        // other values return early.
        if (fragment.fcmId.trim().equals("4")) {
            i = new Intent(fragment.getActivity(), MainActivity3.class);
        } else if (fragment.fcmId.trim().equals("6")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.fcmId.trim().equals("7")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.fcmId.trim().equals("8")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }
        i.putExtra("Check", "0");
        fragment.startActivity(i);
    }
}
