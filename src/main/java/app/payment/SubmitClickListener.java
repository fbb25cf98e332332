/*
 * Submits the update dialog for AllReportFragment. Without an active network it shows a toast;
 * otherwise it starts UpdateDetailsTask if the name or remark box has text, and asks for input if
 * both are empty.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final UpdateDialogClickListener owner;

    SubmitClickListener(UpdateDialogClickListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(View view) {
        NetworkInfo networkInfo = ((ConnectivityManager) owner.owner.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. Any non-null value is
        // treated as online, even one that is not yet connected.
        if (networkInfo == null) {
            Toast.makeText(owner.owner.fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else if ((!(owner.owner.fragment.nameBox.getText().toString().trim().equals(""))
                || !(owner.owner.fragment.remarkBox.getText().toString().trim().equals("")))) {
            owner.owner.fragment.new UpdateDetailsTask().execute("");
        } else {
            Toast.makeText(owner.owner.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
        }
    }
}
