/*
 * Filters PaidUnpaid's shared static list adapter on every text change in searchBox. It passes the
 * same lower-cased query as all nine filter arguments.
 */
package midator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher implements TextWatcher {
    final PaidUnpaid owner;

    SearchTextWatcher(PaidUnpaid owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is read from searchBox rather than from charSequence and is lower-cased in the
        // default locale. The other two callbacks are left empty.
        String searchText = owner.searchBox.getText().toString().toLowerCase(Locale.getDefault());
        PaidUnpaid.listAdapter.filter(searchText, searchText, searchText, searchText, searchText, searchText, searchText, searchText, searchText);
    }
}
