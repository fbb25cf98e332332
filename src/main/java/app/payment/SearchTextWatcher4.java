package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

class SearchTextWatcher4 implements TextWatcher {
    final ListFragment owner;
    SearchTextWatcher4(ListFragment fragment){
        owner = fragment;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // When enabled, the adapter is filtered with the text lowercased in the default locale.
        // When disabled, every text change starts a new LoadCustomersTask.
        if(owner.searchEdit.isEnabled()) {
            String text = owner.searchEdit.getText().toString()
                    .toLowerCase(Locale.getDefault());
            owner.paymentAdapter.filterItems(text);
        }
        else{
            owner.new LoadCustomersTask().execute("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
