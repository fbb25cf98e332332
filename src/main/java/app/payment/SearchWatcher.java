package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchWatcher
        implements
        TextWatcher {
    final PaymentFragmentBase owner;

    SearchWatcher(PaymentFragmentBase owner) {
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
            PaymentFragmentBase.listAdapter.filter(query);
        } else {
            this.owner.new LoadCustomersTask().execute(new String[]{""});
        }
    }
}
