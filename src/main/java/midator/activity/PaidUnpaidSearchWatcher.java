/*
 * Filters PaidUnpaidA's static adapter as the user types in searchField. Only onTextChanged acts:
 * it lowercases the field text in the default locale and passes that one string as all nine filter
 * arguments.
 */
package midator.activity;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class PaidUnpaidSearchWatcher implements TextWatcher {
    final PaidUnpaidA activity;
    PaidUnpaidSearchWatcher(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void afterTextChanged(Editable paramEditable) {
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        String s = activity.searchField.getText().toString().toLowerCase(Locale.getDefault());
        // The adapter is static, so this filters whichever adapter PaidUnpaidA currently holds in
        // that field.
        PaidUnpaidA.adapter.filter(s, s, s, s, s, s, s, s, s);
    }
}
