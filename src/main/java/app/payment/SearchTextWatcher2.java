/*
 * Responds to edits of a CustomerListFragment's accountExpiryEdit by filtering the list through
 * the static customerFilter or by reloading it.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher2 implements TextWatcher {

    final CustomerListFragment fragment;

    SearchTextWatcher2(CustomerListFragment customerListFragment) {
        this.fragment = customerListFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // An enabled field means filtering with the text lowercased in the default locale. A
        // disabled field instead starts a LoadCustomersTask on every text change, including
        // changes made by setText.
        if (this.fragment.accountExpiryEdit.isEnabled()) {
            String query = this.fragment.accountExpiryEdit.getText().toString().toLowerCase(Locale.getDefault());
            CustomerListFragment.customerFilter.filter(query);
            return;
        }
        this.fragment.new LoadCustomersTask().execute("");
    }
}
