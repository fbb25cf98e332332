/*
 * Submits the complete-registration dialog. When a record is loaded, it copies four dialog values
 * into the owner's sms fields and then starts the insert task and two check tasks.
 */
package midator.activity;

import android.view.View;
import android.widget.Toast;

class CompleteRegSubmitListener implements android.view.View.OnClickListener {
    private final CompleteRegOpenDialogListener owner;

    CompleteRegSubmitListener(CompleteRegOpenDialogListener listener) {
        this.owner = listener;
    }

    public void onClick(View view) {
        // Submission stops while the label bound to EdtId is blank after trim.
        if (this.owner.owner.userNameLabel.getText().toString().trim().equals("")) {
            Toast.makeText(this.owner.owner.getApplication(), "Invalid Operation", Toast.LENGTH_LONG).show();
            return;
        }
        COmplaintsCloseDummy dummy = this.owner.owner;
        // smsName comes from the EdtName view, smsExtra from EdtAdd and smsPhone from EdtMobile,
        // following the label bindings made when the dialog opened.
        dummy.smsName = dummy.userIdLabel.getText().toString();
        COmplaintsCloseDummy dummy2 = this.owner.owner;
        dummy2.smsExtra = dummy2.userDesigLabel.getText().toString();
        COmplaintsCloseDummy dummy3 = this.owner.owner;
        // getSelectedItem returns null when the issue spinner holds no items, and toString then
        // throws before any task starts.
        dummy3.smsSource = dummy3.issueSpinner.getSelectedItem().toString();
        COmplaintsCloseDummy dummy4 = this.owner.owner;
        dummy4.smsPhone = dummy4.userDeptLabel.getText().toString();
        this.owner.owner.new InsertComplaintTask().execute(new String[]{""});
        this.owner.owner.new ComplaintCheckEmployeeTask().execute(new String[]{""});
        this.owner.owner.new ComplaintCheckTask().execute(new String[]{""});
    }
}
