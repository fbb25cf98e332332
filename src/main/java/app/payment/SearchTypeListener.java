/*
 * Radio-group listener that records which field the customer search uses. It stores "all",
 * "mobile", "name", "account" or "cardno" in the static PaymentFragment.searchType, then clears
 * the search box if it is enabled. An id outside these five returns without changing searchType.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class SearchTypeListener
        implements RadioGroup.OnCheckedChangeListener {
    final PaymentFragment owner;

    SearchTypeListener(PaymentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // The default case comes first in the source, but switch matches labels regardless of
            // order, so the five radio ids below are still reached.
            default: {
                return;
            }
            case R.id.all: {
                // searchType is static, so the choice is shared by every PaymentFragment instance
                // and outlives any single fragment.
                PaymentFragment.searchType = "all";
                if (!this.owner.searchBox.isEnabled()) return;
                // The box is cleared only while enabled, so a disabled box keeps its text when the
                // search type changes.
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbmobileno: {
                PaymentFragment.searchType = "mobile";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbname: {
                PaymentFragment.searchType = "name";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbaccount: {
                PaymentFragment.searchType = "account";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbccno: {
                // The radio button rbccno maps to the stored value "cardno". Whatever reads
                // searchType must compare against these exact strings.
                PaymentFragment.searchType = "cardno";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
        }
    }
}
