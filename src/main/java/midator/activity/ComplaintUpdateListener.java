/*
 * Handles the popup's update button by recording the spinner's choice on the adapter. It starts
 * UpdateComplaintTask and dismisses the dialog only when the complaint is not Closed and a status
 * other than Select was picked; otherwise it shows a toast and leaves the dialog open.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class ComplaintUpdateListener implements View.OnClickListener {
    final ComplaintItemClickListener3 parent;
    final Dialog dialog;

    ComplaintUpdateListener(ComplaintItemClickListener3 parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Stored before the checks, so the chosen status is already on the adapter when
        // UpdateComplaintTask is started.
        parent.adapter.sortKey = parent.adapter.statusSpinner.getSelectedItem().toString();

        if (parent.adapter.searchType.trim().equals("Closed")) {
            Toast.makeText(parent.adapter.getContext(), "Complaint Already Closed", Toast.LENGTH_LONG).show();
        } else {
            if (!parent.adapter.sortKey.trim().equals("Select")) {
                parent.adapter.new UpdateComplaintTask().execute("");
                dialog.dismiss();
            } else {
                Toast.makeText(parent.adapter.getContext(), "Please Select Status", Toast.LENGTH_LONG).show();
            }
        }
    }
}
