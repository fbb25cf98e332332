/*
 * Follows selections on a PaidUnpaidA spinner by copying the chosen position to spinner2. For
 * non-zero positions, it also starts a fresh AreaIdsTask with one empty-string argument.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PaidUnpaidSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    final PaidUnpaidA activity;

    PaidUnpaidSpinnerListener(PaidUnpaidA paramPaidPaidUnpaid) {
        activity = paramPaidPaidUnpaid;
    }

    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Mirrors the selection onto spinner2. Position 0 stops here, and any other
        // position runs AreaIdsTask.
        activity.spinner2.setSelection(paramInt);
        // The position is compared as text with "0", which amounts to checking for index 0. After
        // setSelection, spinner2's position equals the selected position.
        if (String.valueOf(activity.spinner2.getSelectedItemPosition()).trim().equals("0"))
            return;
        (activity.new AreaIdsTask()).execute(new String[]{""});
    }

    /**
     * Clearing the selection changes nothing.
     */
    public void onNothingSelected(AdapterView<?> paramAdapterView) {
    }
}
