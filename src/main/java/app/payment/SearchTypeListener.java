package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

class SearchTypeListener
        implements RadioGroup.OnCheckedChangeListener {
    final DisconnectedCustomersFragment owner;

    SearchTypeListener(DisconnectedCustomersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            default: {
                return;
            }
            case R.id.all: {
                DisconnectedCustomersFragment.searchType = "all";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbmobileno: {
                DisconnectedCustomersFragment.searchType = "mobile";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbname: {
                DisconnectedCustomersFragment.searchType = "name";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbaccount: {
                DisconnectedCustomersFragment.searchType = "account";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
            case R.id.rbccno: {
                DisconnectedCustomersFragment.searchType = "cardno";
                if (!this.owner.searchBox.isEnabled()) return;
                this.owner.searchBox.setText("");
                return;
            }
        }
    }
}
