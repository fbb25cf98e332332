/*
 * Maps the checked radio button to the static AllReportFragment.searchType: all, name, account,
 * mobile or cardno. When the search box is enabled it is cleared, so earlier text does not carry
 * over to the new type. When the box is disabled it keeps its text.
 */
package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

@SuppressWarnings("JavaDoc")
class SearchTypeChangeListener3 implements RadioGroup.OnCheckedChangeListener {
    final AllReportFragment fragment;

    SearchTypeChangeListener3(AllReportFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("JavaDoc")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // searchType is static, so the choice is shared by every AllReportFragment instance. An
        // unrecognised id returns at once and leaves both searchType and the box unchanged.
        switch (checkedId) {
            case R.id.all:
                AllReportFragment.searchType = "all";
                if(!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbname:
                AllReportFragment.searchType = "name";
                if(!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbaccount:
                AllReportFragment.searchType = "account";
                if(!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbmobileno:
                AllReportFragment.searchType = "mobile";
                if(!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbccno:
                AllReportFragment.searchType = "cardno";
                if(!fragment.searchBox.isEnabled()) {
                    return;
                }
                break;
            default:
                return;
        }

           // Reached only for the five known buttons while the box is enabled. For example,
           // checking rbname with an enabled box sets searchType to "name" and empties the box.
           fragment.searchBox.setText("");

    }
}
