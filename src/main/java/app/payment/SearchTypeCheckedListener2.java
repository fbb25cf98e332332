package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

/**
 * Sets the static searchType from the checked radio button, and clears amountInput while it is
 * enabled.
 */
class SearchTypeCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
    final BoxNumberFragment owner;

    SearchTypeCheckedListener2(BoxNumberFragment unpaidCustomersFragment22) {
        this.owner = unpaidCustomersFragment22;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // searchType is static, so the chosen type is shared by every instance of the fragment.
        if (i != R.id.all) {
            switch (i) {
                case R.id.rbaccount:
                    BoxNumberFragment.searchType = "account";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbccno:
                    BoxNumberFragment.searchType = "cardno";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbmobileno:
                    BoxNumberFragment.searchType = "mobile";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbname:
                    BoxNumberFragment.searchType = "name";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                // Unknown ids return without changing searchType or the text.
                default:
                    return;
            }
        } else {
            BoxNumberFragment.searchType = "all";
            // When amountInput is disabled the type still changes, but the typed text is kept.
            if (!this.owner.amountInput.isEnabled()) {
                return;
            }
        }
        this.owner.amountInput.setText("");
    }
}
