/*
 * Submits a complaint from DetailFragment. When the id field is non-blank, it copies name,
 * address, selected issue and mobile into fragment fields, then starts CheckComplaintTask,
 * CheckEmployeeComplaintTask and InsertComplaintTask.
 */
package app.payment;

import android.view.View;
import android.widget.Toast;

class SearchClickListener3 implements View.OnClickListener {
    final DetailFragment fragment;

    SearchClickListener3(DetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String id = fragment.idView.getText().toString();
        if (!id.trim().equals("")) {
            fragment.starPlaceholder = fragment.nameView.getText().toString();
            fragment.atPlaceholder = fragment.addressView.getText().toString();
            fragment.smsSplitInfo = fragment.issueSpinner.getSelectedItem().toString();
            fragment.smsPhone = fragment.mobileView.getText().toString();
            // AsyncTask.execute queues these on one serial executor, so their background steps run
            // in this order. The fields are all captured before any task starts.
            fragment.new CheckComplaintTask().execute("");
            fragment.new CheckEmployeeComplaintTask().execute("");
            fragment.new InsertComplaintTask().execute("");
        } else {
            Toast.makeText(fragment.getActivity(), "Invalid Operation", Toast.LENGTH_LONG).show();
        }
    }
}
