/*
 * Reacts to a selection in the PaidUnpaid spinner by starting AreaIdsTask, unless the entry at
 * position 0 is chosen.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PaidUnpaid paidUnpaidActivity;

    PaidUnpaidItemSelectedListener(PaidUnpaid activity) {
        paidUnpaidActivity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        paidUnpaidActivity.spinnerEmployees.setSelection(position);
        // The position's text is compared with "0", so only the first entry skips the task. Every
        // other position, such as 3, starts a fresh AreaIdsTask each time it is chosen.
        String valueEmpSpinner = String.valueOf(paidUnpaidActivity.spinnerEmployees.getSelectedItemPosition());

        if (!valueEmpSpinner.trim().equals("0")) {
            paidUnpaidActivity.new AreaIdsTask().execute("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
