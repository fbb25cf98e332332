/*
 * Opens a details popup for the complaint row whose control was tapped. It copies that row's
 * fields into shared fields on the ComplaintAdapter so that the popup and the update listener read
 * the same values. The row index comes from the clicked view's tag, and the popup's status spinner
 * is stored on the adapter. The close and update buttons get listeners that hold this object and
 * the dialog. ComplaintUpdateListener later reads the spinner selection and searchType from the
 * adapter, so these fields must be set here before update is pressed.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import midator.Crmapp.R;
import midator.activity.collection.ComplaintItem;

class ComplaintItemClickListener3 implements View.OnClickListener {
    final ComplaintsClose.ComplaintAdapter adapter;

    ComplaintItemClickListener3(ComplaintsClose.ComplaintAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer row position; a missing tag fails the unboxing with
        // a NullPointerException.
        int position = (Integer) v.getTag();
        ComplaintItem complaint = adapter.getItem(position);

        // Values come from filteredItems at the tag's position, so the tag must index the filtered
        // list that is currently shown.
        adapter.nameFilter = adapter.filteredItems.get(position).getEmployeeName();
        adapter.userId = adapter.filteredItems.get(position).getAccountNo();
        adapter.phoneFilter = adapter.filteredItems.get(position).getName();
        adapter.emailFilter = adapter.filteredItems.get(position).getComplaintType();
        adapter.searchType = adapter.filteredItems.get(position).getStatus();
        adapter.lastFilter = adapter.filteredItems.get(position).getComment();
        adapter.defaultSort = adapter.filteredItems.get(position).getComplaintId();

        Dialog dialog = new Dialog(adapter.enclosingActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.complaintpopup);

        ImageView closeButton = (ImageView) dialog.findViewById(R.id.close);
        TextView empNameView = (TextView) dialog.findViewById(R.id.TxtEmpName);
        TextView acNoView = (TextView) dialog.findViewById(R.id.TxtAcNo);
        TextView nameView = (TextView) dialog.findViewById(R.id.TxtName);
        TextView compTypeView = (TextView) dialog.findViewById(R.id.TxtCompType);
        TextView statusView = (TextView) dialog.findViewById(R.id.TxtStatus);
        TextView commentView = (TextView) dialog.findViewById(R.id.TxtComment);
        Button updateButton = (Button) dialog.findViewById(R.id.update);
        adapter.statusSpinner = (Spinner) dialog.findViewById(R.id.spinnerComp);

        dialog.show();

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(
                adapter.getContext(),
                android.R.layout.simple_list_item_1,
                adapter.statusOptions
        );
        statusAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        adapter.statusSpinner.setAdapter(statusAdapter);

        // A complaint whose status is already Closed gets a disabled spinner preset to index 2
        // without animation. The update listener rejects it separately.
        if (adapter.searchType.trim().equals("Closed")) {
            adapter.statusSpinner.setEnabled(false);
            adapter.statusSpinner.setSelection(2, false);
        }

        empNameView.setText(adapter.nameFilter);
        acNoView.setText(adapter.userId);
        nameView.setText(adapter.phoneFilter);
        compTypeView.setText(adapter.emailFilter);
        statusView.setText(adapter.searchType);
        commentView.setText(adapter.lastFilter);

        closeButton.setOnClickListener(new DialogDismissListener3(this, dialog));
        updateButton.setOnClickListener(new ComplaintUpdateListener(this, dialog));
    }
}
