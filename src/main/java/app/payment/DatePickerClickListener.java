package app.payment;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {

    final CustomerListFragment fragment;

    DatePickerClickListener(CustomerListFragment customerListFragment) {
        this.fragment = customerListFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, for example 0
        // for January, which DatePickerDialog also expects.
        Calendar calendar = Calendar.getInstance();
        this.fragment.pickYear = calendar.get(1);
        this.fragment.pickMonth = calendar.get(2);
        this.fragment.pickDay = calendar.get(5);
        new DatePickerDialog(this.fragment.getActivity(), new DatePickedAltListener(this), this.fragment.pickYear, this.fragment.pickMonth, this.fragment.pickDay).show();
    }
}
