/*
 * Maps the checked radio button to ListFragment's searchType string, one of "cardno", "name",
 * "mobile", "account" or "all", and clears searchEdit when it is enabled.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class SearchTypeCheckedChange implements RadioGroup.OnCheckedChangeListener {
    final ListFragment owner;

    SearchTypeCheckedChange(ListFragment fragment) {
        owner = fragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case repeats the same clear step, so a new search type needs both its own id case
        // and the same enabled check.
        switch (checkedId) {

            case R.id.rbccno:
                owner.searchType = "cardno";
                if(owner.searchEdit.isEnabled()){
                    // Clearing happens only while searchEdit is enabled; a disabled field keeps
                    // its text when the type changes.
                    owner.searchEdit.setText("");
                }
                break;
            case R.id.rbname:
                owner.searchType = "name";
                if(owner.searchEdit.isEnabled()){
                    owner.searchEdit.setText("");
                }
                break;
            case R.id.rbmobileno:
                owner.searchType = "mobile";
                if(owner.searchEdit.isEnabled()){
                    owner.searchEdit.setText("");
                }
                break;

            case R.id.rbaccount:
                owner.searchType = "account";
                if(owner.searchEdit.isEnabled()){
                    owner.searchEdit.setText("");
                }
                break;
            case R.id.all:
                owner.searchType = "all";
                if (owner.searchEdit.isEnabled()) {
                    owner.searchEdit.setText("");
                }
                break;
            // Any other id leaves searchType as it was.
            default:
                break;
        }

    }
}
