/*
 * Save handler for the customer-list update dialog: with an active network it starts
 * SubmitUserTask, and otherwise it shows a toast.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class ProfileSaveClick implements View.OnClickListener {
    final OpenProfileDialogClick owner;
    ProfileSaveClick(OpenProfileDialogClick fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {
        ConnectivityManager cm =
                (ConnectivityManager) owner.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as no connection; a non-null one is accepted without
        // checking isConnected().
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // The save is rejected only when name and mobile are both blank after trimming; for
            // example, an empty name with mobile "98" still submits.
            if(!(owner.host.fragment.nameEdit.getText().toString().trim().equals("")&&owner.host.fragment.mobileEdit.getText().toString().trim().equals("")))
            {
                owner.host.fragment. new SubmitUserTask().execute("");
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
