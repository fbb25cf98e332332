/*
 * Reruns the filter of the static OfflinePaymentList.paymentAdapter on each text change, taking
 * the text from owner.searchField rather than from the callback's arguments.
 */
package midator.offlinemode;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

/**
 * Filters OfflinePaymentList's customers by the search text, on every column of the row.
 */
class SearchTextWatcher implements TextWatcher {
    final OfflinePaymentList owner;

    SearchTextWatcher(OfflinePaymentList owner) {
        this.owner = owner;
    }

    /**
     * Both other callbacks stay empty; onTextChanged alone drives the filter.
     */
    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The adapter exists only once the list has loaded.
        if (OfflinePaymentList.paymentAdapter == null) {
            return;
        }
        // Lowercased in the device's locale, so typing "RAVI" and "ravi" filter alike.
        String searchText = owner.searchField.getText().toString().toLowerCase(Locale.getDefault());
        // The one text fills all nine filter arguments.
        OfflinePaymentList.paymentAdapter.filter(searchText, searchText, searchText, searchText, searchText, searchText, searchText, searchText, searchText);
    }
}
