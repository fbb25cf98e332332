/*
 * Connect-button handler for the settings Bluetooth dialog. It calls
 * SettingsFragment.pairBluetoothDevice and drops any exception that escapes, so nothing is
 * reported from here on failure.
 */
package app.payment;

import android.view.View;

class PairDeviceClickListener
        implements View.OnClickListener {
    final SettingsFragment owner;

    PairDeviceClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            this.owner.pairBluetoothDevice();
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }
}
