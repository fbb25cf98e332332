/*
 * Disconnect-button handler in the settings Bluetooth dialog. It calls b() on the fragment's
 * mainService PrinterConnection and silently drops any exception it throws.
 */
package app.payment;

import android.view.View;

class SyncClickListener
        implements View.OnClickListener {
    final SettingsFragment owner;

    SyncClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            this.owner.mainService.b();
            return;
        } catch (Exception e) {
            e.getMessage();
            return;
        }
    }
}
