/*
 * Maps the checked search-filter radio button on DisconnectedFragment to a keyword in the static
 * searchFilterType and clears the search box. Because the field is static, the choice is shared by
 * every DisconnectedFragment instance.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class PaymentModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final DisconnectedFragment holder;

    PaymentModeCheckListener(DisconnectedFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The five buttons map to "account", "mobile", "name", "cardno" and "all"; any other id
        // leaves searchFilterType unchanged.
        switch (checkedId) {
            case R.id.rbaccount:
                DisconnectedFragment.searchFilterType = "account";
                // The box is cleared only while it is enabled, so a disabled box keeps its text
                // after the filter changes.
                if (holder.searchBox.isEnabled()) {
                    holder.searchBox.setText("");
                }
                break;

            case R.id.rbmobileno:
                DisconnectedFragment.searchFilterType = "mobile";
                if (holder.searchBox.isEnabled()) {
                    holder.searchBox.setText("");
                }
                break;

            case R.id.rbname:
                DisconnectedFragment.searchFilterType = "name";
                if (holder.searchBox.isEnabled()) {
                    holder.searchBox.setText("");
                }
                break;

            case R.id.rbccno:
                DisconnectedFragment.searchFilterType = "cardno";
                if (holder.searchBox.isEnabled()) {
                    holder.searchBox.setText("");
                }
                break;
            case R.id.all:
                DisconnectedFragment.searchFilterType = "all";
                if (holder.searchBox.isEnabled()) {
                    holder.searchBox.setText("");
                }
                break;
        }
    }
}
