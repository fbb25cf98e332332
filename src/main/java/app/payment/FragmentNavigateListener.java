/*
 * Click handler that opens a home activity chosen by the SettingsFragment's appKey. Code 4 leads
 * to MainActivity3 and codes 6, 7 and 8 lead to MainActivity, and every route carries Check set to
 * "0".
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER THAT OPENS THE HOME SCREEN AS PER THE CODE 4/6/7/8
 */

class FragmentNavigateListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FragmentNavigateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i;

        // appKey is trimmed before each comparison, so " 7 " matches; a null appKey throws, and
        // any other value returns without navigating.
        if (fragment.appKey.trim().equals("4")) {
            i = new Intent(fragment.getActivity(), MainActivity3.class);
        } else if (fragment.appKey.trim().equals("6")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.appKey.trim().equals("7")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else if (fragment.appKey.trim().equals("8")) {
            i = new Intent(fragment.getActivity(), MainActivity.class);
        } else {
            return;
        }
        i.putExtra("Check", "0");
        fragment.startActivity(i);
    }
}
