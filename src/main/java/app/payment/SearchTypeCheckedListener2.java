package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

/**
 * Sets the static searchType from the checked radio button, and clears amountInput while it is
 * enabled.
 */
class SearchTypeCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
    final UnpaidCustomersFragment2 owner;

    SearchTypeCheckedListener2(UnpaidCustomersFragment2 unpaidCustomersFragment22) {
        this.owner = unpaidCustomersFragment22;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // searchType is static, so the chosen type is shared by every instance of the fragment.
        if (i != R.id.all) {
            switch (i) {
                case R.id.rbaccount:
                    UnpaidCustomersFragment2.searchType = "account";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbccno:
                    UnpaidCustomersFragment2.searchType = "cardno";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbmobileno:
                    UnpaidCustomersFragment2.searchType = "mobile";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                case R.id.rbname:
                    UnpaidCustomersFragment2.searchType = "name";
                    if (!this.owner.amountInput.isEnabled()) {
                        return;
                    }
                    break;
                // Unknown ids return without changing searchType or the text.
                default:
                    return;
            }
        } else {
            UnpaidCustomersFragment2.searchType = "all";
            // When amountInput is disabled the type still changes, but the typed text is kept.
            if (!this.owner.amountInput.isEnabled()) {
                return;
            }
        }
        this.owner.amountInput.setText("");
    }
}
