/*
 * Records which field a PaidCustomersFragment search should match when the radio group changes.
 * The choice is stored in the static searchFilterType as "all", "account", "cardno", "mobile" or
 * "name".
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class SearchTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    final PaidCustomersFragment fragment;

    SearchTypeChangeListener(PaidCustomersFragment paidCustomersFragment) {
        this.fragment = paidCustomersFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known button sets the type and, if the search box is enabled, clears it; break and
        // return lead to the same end, so the paths differ only in the clearing. An unknown id
        // leaves searchFilterType unchanged.
        switch (checkedId) {
            case R.id.all:
                // The type is static, so it is shared by all instances, and it is set even when
                // the box is disabled.
                PaidCustomersFragment.searchFilterType = "all";
                if (this.fragment.searchEditText.isEnabled()) {
                    // setText fires any TextWatcher attached to the box, so a filtering watcher
                    // reruns with an empty query under the new type.
                    this.fragment.searchEditText.setText("");
                    break;
                }
                return;
            case R.id.rbaccount:
                PaidCustomersFragment.searchFilterType = "account";
                if (this.fragment.searchEditText.isEnabled()) {
                    this.fragment.searchEditText.setText("");
                    break;
                }
                return;
            case R.id.rbccno:
                PaidCustomersFragment.searchFilterType = "cardno";
                if (this.fragment.searchEditText.isEnabled()) {
                    this.fragment.searchEditText.setText("");
                    break;
                }
                return;
            case R.id.rbmobileno:
                PaidCustomersFragment.searchFilterType = "mobile";
                if (this.fragment.searchEditText.isEnabled()) {
                    this.fragment.searchEditText.setText("");
                    break;
                }
                return;
            case R.id.rbname:
                PaidCustomersFragment.searchFilterType = "name";
                if (this.fragment.searchEditText.isEnabled()) {
                    this.fragment.searchEditText.setText("");
                    break;
                }
                return;
            default:
                return;
        }
    }
}
