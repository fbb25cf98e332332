/*
 * Responds to edits of a PaidCustomersFragment's searchEditText by filtering the static
 * paidCustomerAdapter or by reloading the paid customer list.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher3 implements TextWatcher {

    final PaidCustomersFragment fragment;

    SearchTextWatcher3(PaidCustomersFragment paidCustomersFragment) {
        this.fragment = paidCustomersFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // While the box is enabled, the lowercased text, for example "Ram" becoming "ram", goes to
        // filterByQuery. While it is disabled, each change starts a FetchPaidCustomersTask.
        if (this.fragment.searchEditText.isEnabled()) {
            String query = this.fragment.searchEditText.getText().toString().toLowerCase(Locale.getDefault());
            PaidCustomersFragment.paidCustomerAdapter.filterByQuery(query);
            return;
        }
        this.fragment.new FetchPaidCustomersTask().execute("");
    }
}
