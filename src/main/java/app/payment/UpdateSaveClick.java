/*
 * Save handler for the payment fragment's update dialog: with an active network it starts
 * CustomerUpdateTask, and otherwise it shows "No Internet Connection".
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class UpdateSaveClick implements View.OnClickListener {
    final OpenDisconnectedProfileDialogClick owner;
    UpdateSaveClick(OpenDisconnectedProfileDialogClick fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {

        ConnectivityManager cm =
                (ConnectivityManager) owner.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only a null active network is treated as offline; the network's connected state is not
        // checked.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Because of the &&, the toast appears only when nameBox and mobileBox are both blank
            // after trimming; a filled mobile alone is enough to submit.
            if(!(owner.host.fragment.nameBox.getText().toString().trim().equals("")&&owner.host.fragment.mobileBox.getText().toString().trim().equals("")))
            {
               owner.host.fragment. new CustomerUpdateTask().execute("");
            }
            else {
                Toast.makeText(owner.host.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(owner.host.fragment.getActivity(),"No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
