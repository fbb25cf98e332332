/*
 * Turns the selected radio button of the billing search filter into a search-type keyword stored
 * in a static field on BillingFragment, then empties the search box.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

    class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
        final BillingFragment fragment;

        FilterCheckedListener(BillingFragment fragment) {
            this.fragment = fragment;
        }

        public void onCheckedChanged(RadioGroup group, int checkedId) {
            String searchType;
            // Each known radio id maps to one keyword, for example R.id.rbccno gives "cardno"; any
            // other id returns at once, leaving both the stored type and the search text
            // untouched.
            switch(checkedId) {
                case R.id.all:
                    searchType = "all";
                    break;
                case R.id.rbname:
                    searchType = "name";
                    break;
                case R.id.rbmobileno:
                    searchType = "mobile";
                    break;
                case R.id.rbaccount:
                    searchType = "account";
                    break;
                case R.id.rbccno:
                    searchType = "cardno";
                    break;
                default:
                    return;
            }

            // searchType is static, so the choice is shared by every BillingFragment instance and
            // outlives this listener.
            BillingFragment.searchType = searchType;
            this.fragment.searchEditText.setText("");
        }
    }
