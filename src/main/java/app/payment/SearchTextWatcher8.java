/*
 * Responds to edits in the report search box: while the box is enabled it filters the shared
 * subscriber adapter by the lowercased text, and while it is disabled every change starts a new
 * ItemSelectTask.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

    class SearchTextWatcher8 implements TextWatcher {
        final AllReportFragment fragment;

        SearchTextWatcher8(AllReportFragment fragment) {
            this.fragment = fragment;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Only onTextChanged acts; the before and after callbacks are left empty.
            if(this.fragment.searchBox.isEnabled()) {
                // The query is read back from the box, not from the sequence argument, and
                // lowercased using the device's default locale.
                String query = this.fragment.searchBox.getText().toString().toLowerCase(Locale.getDefault());
                AllReportFragment.subscriberAdapter.filter(query);
            } else {
                // A new task is started on every text change while the box is disabled, so rapid
                // changes can start several tasks.
                this.fragment.new ItemSelectTask().execute(new String[]{""});
            }

        }
    }
