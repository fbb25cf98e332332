/*
 * Radio-group handler that maps the checked button to a search filter on
 * PartialPaidCustomersFragment and clears the fragment's search box when that box is enabled.
 * searchFilter is static, so the choice is shared by every instance of the fragment.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

/**
 * SELECTION LISTENER FOR THE SEARCH TYPE RADIO BUTTONS
 * STORES THE CHOSEN TYPE AND CLEARS THE SEARCH BOX WHEN IT IS ENABLED
 */

class SearchTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PartialPaidCustomersFragment fragment;

    SearchTypeCheckedListener(PartialPaidCustomersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Each known case stores the filter before looking at the box, so a disabled box still
            // gets the new filter; the early return only skips clearing its text.
            case R.id.all:
                PartialPaidCustomersFragment.searchFilter = "all";
                if (!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbaccount:
                PartialPaidCustomersFragment.searchFilter = "account";
                if (!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbccno:
                PartialPaidCustomersFragment.searchFilter = "cardno";
                if (!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbmobileno:
                PartialPaidCustomersFragment.searchFilter = "mobile";
                if (!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbname:
                PartialPaidCustomersFragment.searchFilter = "name";
                if (!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            // An unknown checkedId, such as -1 when the group's check is cleared, leaves both
            // searchFilter and the box untouched.
            default:
                return;
        }
        fragment.searchBox.setText("");
    }
}
