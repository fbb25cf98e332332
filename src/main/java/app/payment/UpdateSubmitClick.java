/*
 * Submit handler for the partial-paid update dialog: it starts UpdateUserTask when a network is
 * active and at least one of the two fields is filled.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class UpdateSubmitClick implements View.OnClickListener {
    final OpenUpdateDialogClick owner;
    UpdateSubmitClick(OpenUpdateDialogClick fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {
        ConnectivityManager cm =
                (ConnectivityManager) owner.host.fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result from getActiveNetworkInfo is the only offline case handled.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Blank means empty after trimming, and the submit is rejected only when amountEdit
            // and remarkInput are both blank; for example, "  " and "" show the toast.
            if(!(owner.host.fragment.amountEdit.getText().toString().trim().equals("")&&owner.host.fragment.remarkInput.getText().toString().trim().equals(""))) {
                owner.host.fragment.new UpdateUserTask().execute("");
            }
            else{
                Toast.makeText(owner.host.fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            }
        }
        else {
            Toast.makeText(owner.host.fragment.getActivity(),"No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
}
