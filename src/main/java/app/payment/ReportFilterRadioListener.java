/*
 * Sets the static ClipboardFragment.searchBy from the checked radio button and clears the
 * fragment's search box when that box is enabled.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class ReportFilterRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ClipboardFragment owner;

    ReportFilterRadioListener(ClipboardFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // These are five separate switches, each with one case and no break. Resource ids are
        // distinct, so an id matches at most one of them and at most one searchBy value is set per
        // change. An unknown id changes nothing, and a disabled search box keeps its text.
        switch (checkedId) {
            case R.id.all: {
                ClipboardFragment.searchBy = "all";
                if (owner.searchBox.isEnabled()) owner.searchBox.setText("");
            }
        }
        switch (checkedId) {
            case R.id.rbccno: {
                ClipboardFragment.searchBy = "cardno";
                if (owner.searchBox.isEnabled()) owner.searchBox.setText("");
            }
        }
        switch (checkedId) {
            case R.id.rbaccount: {
                ClipboardFragment.searchBy = "account";
                if (owner.searchBox.isEnabled()) owner.searchBox.setText("");
            }
        }
        switch (checkedId) {
            case R.id.rbmobileno: {
                ClipboardFragment.searchBy = "mobile";
                if (owner.searchBox.isEnabled()) owner.searchBox.setText("");
            }
        }
        switch (checkedId) {
            case R.id.rbname: {
                ClipboardFragment.searchBy = "name";
                if (owner.searchBox.isEnabled()) owner.searchBox.setText("");
            }
        }
    }
}
