/*
 * Opens the complete-registration dialog on a COmplaintsCloseDummy screen. Each click builds a
 * fresh untitled Dialog, stores its views in the owner's fields and shows it. It then wires the
 * home, back and two button listeners and starts three load tasks on the owner. The submit
 * listener created here reads those owner fields later, so they point at the views of the most
 * recently opened dialog.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import midator.Crmapp.R;

class CompleteRegOpenDialogListener implements android.view.View.OnClickListener {
    final COmplaintsCloseDummy owner;

    CompleteRegOpenDialogListener(COmplaintsCloseDummy dummy) {
        this.owner = dummy;
    }

    public void onClick(View view) {
        Dialog dialog = new Dialog(this.owner);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dia_complete_reg);
        this.owner.employeeSpinner = (Spinner) dialog.findViewById(R.id.empselect);
        this.owner.issueSpinner = (Spinner) dialog.findViewById(R.id.spinnerdata);
        this.owner.focusButton = (Button) dialog.findViewById(R.id.Search123);
        // Field names and view ids differ: userIdLabel holds EdtName, userNameLabel holds EdtId
        // and userDeptLabel holds EdtMobile, and the same mismatch runs through the labels below.
        this.owner.userIdLabel = (TextView) dialog.findViewById(R.id.EdtName);
        this.owner.userNameLabel = (TextView) dialog.findViewById(R.id.EdtId);
        this.owner.userDeptLabel = (TextView) dialog.findViewById(R.id.EdtMobile);
        this.owner.userLocLabel = (TextView) dialog.findViewById(R.id.EdtArea);
        this.owner.userDesigLabel = (TextView) dialog.findViewById(R.id.EdtAdd);
        this.owner.userPhoneLabel = (TextView) dialog.findViewById(R.id.EdtStatus);
        this.owner.userGradeLabel = (TextView) dialog.findViewById(R.id.EdtBal);
        this.owner.commentInput = (EditText) dialog.findViewById(R.id.EdtComment);
        this.owner.searchButton = (Button) dialog.findViewById(R.id.Reg);
        this.owner.nameInput = (EditText) dialog.findViewById(R.id.UserName);
        this.owner.userIdInput = (EditText) dialog.findViewById(R.id.UserId);
        this.owner.progressBar = (ProgressBar) dialog.findViewById(R.id.pbbr);
        // companyId is copied from the static LoginActivity value each time the dialog opens, so a
        // later change there is picked up only on the next open.
        this.owner.companyId = LoginActivity.companyId;
        ImageView home = (ImageView) dialog.findViewById(R.id.home);
        ImageView back = (ImageView) dialog.findViewById(R.id.back);
        dialog.show();
        home.setOnClickListener(new NavigateClickListener(this));
        back.setOnClickListener(new DialogDismissListener(this, dialog));
        // The three tasks start only after every owner field above is assigned, so any owner view
        // field they use already refers to this dialog.
        this.owner.new IssueLoadTask().execute(new String[]{""});
        this.owner.new EmployeeLoadTask().execute(new String[]{""});
        this.owner.new DeviceIdCheckTask().execute(new String[]{""});
        this.owner.focusButton.setOnClickListener(new SubmitClickListener(this));
        this.owner.searchButton.setOnClickListener(new CompleteRegSubmitListener(this));
    }
}
