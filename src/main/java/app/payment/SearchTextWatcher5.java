/*
 * Filters DisconnectedFragment's customer list as the search box text changes, or reloads the
 * customers when the box is disabled.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher5 implements TextWatcher {
    final DisconnectedFragment holder;

    SearchTextWatcher5(DisconnectedFragment holder) {
        this.holder = holder;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // The text is read back from searchBox instead of s, lowercased with the default locale
        // and passed to the static searchHelper; the other two callbacks do nothing.
        if (holder.searchBox.isEnabled()) {
            String text = holder.searchBox.getText().toString()
                    .toLowerCase(Locale.getDefault());
            DisconnectedFragment.searchHelper.filter(text);
        } else {
            // While the box is disabled, every text change starts a fresh LoadCustomersTask.
            holder.new LoadCustomersTask().execute("");
        }

    }
}
