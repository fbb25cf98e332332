package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class SearchButtonListener implements View.OnClickListener {
    final CustomerUpdateOpener host;
    SearchButtonListener(CustomerUpdateOpener host) { this.host = host; }
    @Override
    public void onClick(View v) {
        // Only a null active network counts as offline.
        ConnectivityManager manager = (ConnectivityManager) host.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo == null) {
            Toast.makeText(host.host.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        } else {
            // Runs the task unless both fields are empty
            if (host.host.fragment.amountEdit.getText().toString().trim().equals("")
                    && host.host.fragment.mobileEdit.getText().toString().trim().equals("")) {
                // The task runs if either field has text. CustomerUpdateOpener fills amountEdit
                // with the read-only account id, so this toast appears only when that id is empty
                // too.
                Toast.makeText(host.host.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            } else {
                host.host.fragment.new UpdateCustomerTask().execute("");
            }
        }
    }
}
