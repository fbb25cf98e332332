package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

/**
 * CLICK LISTENER THAT OPENS THE HOME SCREEN FOR THE CODE 4/6/7/8
 */

class FragmentHomeListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FragmentHomeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent i;

        // Codes 4, 6, 7 and 8 navigate, compared after trimming; any other value ignores the
        // click. Every route carries Check set to "0".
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
