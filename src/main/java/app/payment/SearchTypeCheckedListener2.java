package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

/**
 * Sets the static searchFilterType from the checked radio button, and clears searchBox while it is
 * enabled.
 */
class SearchTypeCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
    final BoxNumberFragment owner;

    SearchTypeCheckedListener2(BoxNumberFragment unpaidCustomersFragment22) {
        this.owner = unpaidCustomersFragment22;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // searchFilterType is static, so the chosen type is shared by every instance of the fragment.
        if (i != R.id.all) {
            switch (i) {
                case R.id.rbaccount:
                    BoxNumberFragment.searchFilterType = "account";
                    if (!this.owner.searchBox.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbccno:
                    BoxNumberFragment.searchFilterType = "cardno";
                    if (!this.owner.searchBox.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbmobileno:
                    BoxNumberFragment.searchFilterType = "mobile";
                    if (!this.owner.searchBox.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbname:
                    BoxNumberFragment.searchFilterType = "name";
                    if (!this.owner.searchBox.isEnabled()) {
                        return;
                    }
                    break;
                // Unknown ids return without changing searchFilterType or the text.
                default:
                    return;
            }
        } else {
            BoxNumberFragment.searchFilterType = "all";
            // When searchBox is disabled the type still changes, but the typed text is kept.
            if (!this.owner.searchBox.isEnabled()) {
                return;
            }
        }
        this.owner.searchBox.setText("");
    }
}
