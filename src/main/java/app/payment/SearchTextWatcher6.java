/*
 * Reacts to each text change in BoxNumberFragment's searchBox. While the box is enabled, it
 * lowercases the text with the default locale and filters the static customerAdapter. While it is
 * disabled, it reloads the list through LoadCustomersTask instead.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher6 implements TextWatcher {
    final BoxNumberFragment owner;

    SearchTextWatcher6(BoxNumberFragment unpaidCustomersFragment22) {
        this.owner = unpaidCustomersFragment22;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.owner.searchBox.isEnabled()) {
            // The query is read again from searchBox, not from the charSequence passed in.
            String query = this.owner.searchBox.getText().toString().toLowerCase(Locale.getDefault());
            // customerAdapter is static, so this filter applies to the one adapter that every
            // instance of the fragment shares.
            BoxNumberFragment.customerAdapter.filterCustomers(query);
            return;
        }
        // While searchBox is disabled, every text change starts a fresh LoadCustomersTask.
        this.owner.new LoadCustomersTask().execute(new String[]{""});
    }
}
