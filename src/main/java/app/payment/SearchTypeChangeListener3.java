package app.payment;

import android.widget.RadioGroup;

import midator.Crmapp.R;

@SuppressWarnings("JavaDoc")
class SearchTypeChangeListener3 implements RadioGroup.OnCheckedChangeListener {
    final PaymentFragment2 fragment;

    SearchTypeChangeListener3(PaymentFragment2 fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("JavaDoc")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.all:
                PaymentFragment2.searchType = "all";
                if(!fragment.searchInput.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbname:
                PaymentFragment2.searchType = "name";
                if(!fragment.searchInput.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbaccount:
                PaymentFragment2.searchType = "account";
                if(!fragment.searchInput.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbmobileno:
                PaymentFragment2.searchType = "mobile";
                if(!fragment.searchInput.isEnabled()) {
                    return;
                }
                break;
            case R.id.rbccno:
                PaymentFragment2.searchType = "cardno";
                if(!fragment.searchInput.isEnabled()) {
                    return;
                }
                break;
            default:
                return;
        }

           fragment.searchInput.setText("");

    }
}
