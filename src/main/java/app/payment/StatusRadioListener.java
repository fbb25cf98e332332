/*
 * Maps the checked radio button to the static CustomerListFragment.searchFilterType and clears the
 * fragment's accountExpiryEdit when that field is enabled.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class StatusRadioListener implements RadioGroup.OnCheckedChangeListener {
    final CustomerListFragment owner;

    StatusRadioListener(CustomerListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each known id sets its filter key, then returns early if accountExpiryEdit is disabled
        // so that its text stays. Only after a break does the field get cleared.
        switch (checkedId) {
            case R.id.all:
                CustomerListFragment.searchFilterType = "all";
                if (!owner.accountExpiryEdit.isEnabled())
                    return;
                break;
            case R.id.rbaccount:
                CustomerListFragment.searchFilterType = "account";
                if (!owner.accountExpiryEdit.isEnabled())
                    return;
                break;
            case R.id.rbccno:
                CustomerListFragment.searchFilterType = "cardno";
                if (!owner.accountExpiryEdit.isEnabled())
                    return;
                break;
            case R.id.rbmobileno:
                CustomerListFragment.searchFilterType = "mobile";
                if (!owner.accountExpiryEdit.isEnabled())
                    return;
                break;
            case R.id.rbname:
                CustomerListFragment.searchFilterType = "name";
                if (!owner.accountExpiryEdit.isEnabled())
                    return;
                break;
            // An unrecognised id returns at once, leaving both searchFilterType and the field's
            // text unchanged.
            default:
                return;
        }
        owner.accountExpiryEdit.setText("");
    }
}
