package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

// Sets the search filter type and clears the search box when it is editable
class SearchTypeChangeListener2 implements RadioGroup.OnCheckedChangeListener {
    final PaidCustomersFragment2 fragment;
    SearchTypeChangeListener2(PaidCustomersFragment2 fragment) { this.fragment = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each option sets the static filter type used by the search. The box is cleared only
        // while enabled, because SearchTextWatcher7 filters locally then. On a disabled box, a
        // text change would start a CustomerLoadTask. Unknown ids leave the type unchanged.
        switch (checkedId) {
            case R.id.all:
                PaidCustomersFragment2.searchFilterType = "all";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbmobileno:
                PaidCustomersFragment2.searchFilterType = "mobile";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbname:
                PaidCustomersFragment2.searchFilterType = "name";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbaccount:
                PaidCustomersFragment2.searchFilterType = "account";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbccno:
                PaidCustomersFragment2.searchFilterType = "cardno";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
        }
    }
}
