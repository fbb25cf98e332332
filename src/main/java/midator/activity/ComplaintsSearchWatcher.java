/*
 * Filters the complaints list while the user types, passing the search box's text as all three
 * filterItems arguments of the static ComplaintsClose.adapter; only onTextChanged does any work.
 */
package midator.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ComplaintsSearchWatcher implements TextWatcher {
    final ComplaintsClose activity;

    ComplaintsSearchWatcher(ComplaintsClose complaintsclose)
    {
        activity = complaintsclose;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The text is taken from searchBox rather than the charsequence argument and is kept in
        // activity.filterText.
        activity.filterText = activity.searchBox.getText().toString();
        if (ComplaintsClose.adapter != null) { // no list came yet
            ComplaintsClose.adapter.filterItems(activity.filterText, activity.filterText, activity.filterText);
        }
    }
}
