package app.payment;

import android.view.View;
import android.widget.Toast;

class DateRequiredClickListener implements View.OnClickListener {
    final AdminDashboard owner;

    DateRequiredClickListener(AdminDashboard filterFragment) {
        this.owner = filterFragment;
    }

    @Override
    public void onClick(View view) {
        // The date button's (button26) text is treated as the chosen date. Blank text blocks
        // DashBoardDateTask and shows a toast instead.
        if (this.owner.button26.getText().toString().trim().equals("")) {
            Toast.makeText(this.owner.getActivity(), "Please Select Date", Toast.LENGTH_LONG).show();
        } else {
            this.owner.new DashBoardDateTask().execute(new String[]{""});
        }
    }
}
