package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

    class SearchTextWatcher8 implements TextWatcher {
        final PaymentFragment2 fragment;

        SearchTextWatcher8(PaymentFragment2 fragment) {
            this.fragment = fragment;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            if(this.fragment.searchField.isEnabled()) {
                String query = this.fragment.searchField.getText().toString().toLowerCase(Locale.getDefault());
                PaymentFragment2.searchHelper.filter(query);
            } else {
                this.fragment.new SearchTask().execute(new String[]{""});
            }

        }
    }
