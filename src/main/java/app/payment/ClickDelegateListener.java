package app.payment;

import android.view.View;

/**
 * CLICK LISTENER THAT STARTS THE BLUETOOTH PAIRING OF THE FRAGMENT
 */

class ClickDelegateListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ClickDelegateListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // All pairing work is done by the fragment. This listener holds no state of its own.
        fragment.pairBluetoothDevice();
    }
}
