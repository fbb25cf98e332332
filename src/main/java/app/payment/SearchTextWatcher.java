/*
 * Filters or reloads a ClipboardFragment's customer list whenever the text of its searchBox
 * changes.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher implements TextWatcher {

    final ClipboardFragment fragment;

    SearchTextWatcher(ClipboardFragment unpaidCustomersFragment) {
        this.fragment = unpaidCustomersFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // When the box is enabled, its text is lowercased with the default locale and passed to
        // the static customerAdapter filter, for example "AbC" becomes "abc". When it is disabled,
        // each change starts a new LoadUnpaidCustomersTask instead.
        if (this.fragment.searchBox.isEnabled()) {
            String query = this.fragment.searchBox.getText().toString().toLowerCase(Locale.getDefault());
            ClipboardFragment.customerAdapter.filter(query);
            return;
        }
        this.fragment.new LoadUnpaidCustomersTask().execute("");
    }
}
