package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER THAT OPENS THE HOME SCREEN AS PER THE CODE 4/6/7/8
 */

class NavigateByCodeListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;

    NavigateByCodeListener(CustomerStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent j;

        // Only codes 4, 6, 7 and 8 navigate, compared after trimming, so " 6 " matches. A null
        // loginUserType throws here.
        if (fragment.loginUserType.trim().equals("4")) {
            j = new Intent(fragment.getActivity(), MainActivity3.class);
        } else if (fragment.loginUserType.trim().equals("6")) {
            j = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.loginUserType.trim().equals("7")) {
            j = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.loginUserType.trim().equals("8")) {
            j = new Intent(fragment.getActivity(), MainActivity.class);
        } else {
            // Any other code, including an empty string, ignores the click.
            return;
        }
        // Every accepted code carries Check set to "0".
        j.putExtra("Check", "0");
        fragment.startActivity(j);
    }
}
