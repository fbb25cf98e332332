package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Toast;

/**
 * Search handler. It starts CustomerUpdateTask only when a network is active and at least one field is
 * filled.
 */
class SearchClickListener2 implements View.OnClickListener {
    final UpdateDialogOpener2 owner;

    SearchClickListener2(UpdateDialogOpener2 updateDialogOpener2) {
        this.owner = updateDialogOpener2;
    }

    @Override
    public void onClick(View view) {
        Toast toast;
        // A null active network is treated as no connection.
        if (((ConnectivityManager) this.owner.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            toast = Toast.makeText(this.owner.host.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT);
        } else if (this.owner.host.fragment.mobileEdit.getText().toString().trim().equals("") && this.owner.
                host.fragment.remarkEdit.getText().toString().trim().equals("")) {
            // Rejected only when both mobileEdit and remarkEdit are blank.
            toast = Toast.makeText(this.owner.host.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG);
        } else {
            // Returns so that no toast is shown when the search starts.
            this.owner.host.fragment.new CustomerUpdateTask().execute(new String[]{""});
            return;
        }
        toast.show();
    }
}
