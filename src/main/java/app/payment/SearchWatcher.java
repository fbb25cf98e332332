/*
 * Text watcher for PartialPaidCustomersFragment's search box. While the box is enabled, it
 * lowercases the box text with the default locale and passes it to the static listAdapter's
 * filter. While the box is disabled, every change starts a new LoadCustomersTask.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchWatcher
        implements
        TextWatcher {
    final PartialPaidCustomersFragment owner;

    SearchWatcher(PartialPaidCustomersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (this.owner.searchBox.isEnabled()) {
            String query = this.owner.searchBox.getText().toString().toLowerCase(Locale.getDefault());
            // listAdapter is static, so the filter applies to whichever adapter was last stored
            // there, not necessarily this owner's.
            PartialPaidCustomersFragment.listAdapter.filter(query);
        } else {
            // A separate LoadCustomersTask starts per change; nothing here cancels one that is
            // still running.
            this.owner.new LoadCustomersTask().execute(new String[]{""});
        }
    }
}
