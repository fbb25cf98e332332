package app.payment;

import android.view.View;
import android.widget.Toast;

class DateRequiredClickListener implements View.OnClickListener {
    final FilterFragment owner;

    DateRequiredClickListener(FilterFragment filterFragment) {
        this.owner = filterFragment;
    }

    @Override
    public void onClick(View view) {
        // The refresh button's text is treated as the chosen date. Blank text blocks
        // LoadReportTask and shows a toast instead.
        if (this.owner.refreshButton.getText().toString().trim().equals("")) {
            Toast.makeText(this.owner.getActivity(), "Please Select Date", 1).show();
        } else {
            this.owner.new LoadReportTask().execute(new String[]{""});
        }
    }
}
