package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

// Filters the list locally while the search box is editable, otherwise reloads it
class SearchTextWatcher7 implements TextWatcher {
    final PaidCustomersFragment2 fragment;
    SearchTextWatcher7(PaidCustomersFragment2 fragment) { this.fragment = fragment; }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While the box is enabled, each change filters the adapter with the lowercased text,
        // using the default locale. Otherwise every change, including a setText, starts a new
        // CustomerLoadTask.
        if (fragment.searchBox.isEnabled()) {
            String text = fragment.searchBox.getText().toString().toLowerCase(Locale.getDefault());
            PaidCustomersFragment2.customerAdapter.filter(text);
        } else {
            fragment.new CustomerLoadTask().execute("");
        }
    }
    @Override
    public void afterTextChanged(Editable s) {}
}
