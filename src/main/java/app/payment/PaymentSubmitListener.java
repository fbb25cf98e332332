/*
 * On each click, hands the current activity to the fragment's loadVisits, where all the submit
 * work happens.
 */
package app.payment;

import android.view.View;

class PaymentSubmitListener implements View.OnClickListener {
    private final DatePickerFragment fragment;
    PaymentSubmitListener(final DatePickerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(final View view) {
        fragment.loadVisits(fragment.getActivity());
    }
}
