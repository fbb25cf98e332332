/*
 * Each keystroke rereads the whole box from searchEditText instead of the callback's text,
 * lowercases it in the device locale and hands it to the adapter held in BillingFragment's static
 * field; the before and after hooks do nothing, so filtering runs once per change.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Filters the billing customer list with the search box text, by the search type the radio group
 * set. Typing before the list has loaded has nothing to filter.
 */
class BillingSearchWatcher implements TextWatcher {
    final BillingFragment fragment;

    BillingSearchWatcher(BillingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = this.fragment.searchEditText.getText().toString().toLowerCase(Locale.getDefault());
        if (BillingFragment.adapter != null) {
            BillingFragment.adapter.filter(query);
        }
    }
}
