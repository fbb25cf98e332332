package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

// Sets the search filter type and clears the search box when it is editable
class SearchTypeChangeListener2 implements RadioGroup.OnCheckedChangeListener {
    final ContactFragment fragment;
    SearchTypeChangeListener2(ContactFragment fragment) { this.fragment = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each option sets the static filter type used by the search. The box is cleared only
        // while enabled, because SearchTextWatcher7 filters locally then. On a disabled box, a
        // text change would start a SearchTask. Unknown ids leave the type unchanged.
        switch (checkedId) {
            case R.id.all:
                ContactFragment.searchFilterType = "all";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbmobileno:
                ContactFragment.searchFilterType = "mobile";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbname:
                ContactFragment.searchFilterType = "name";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbaccount:
                ContactFragment.searchFilterType = "account";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
            case R.id.rbccno:
                ContactFragment.searchFilterType = "cardno";
                if (fragment.searchBox.isEnabled()) {
                    fragment.searchBox.setText("");
                }
                break;
        }
    }
}
