/*
 * Runs the owner's SearchTask only when a network is active and at least one of the name and
 * mobile fields has non-blank text; otherwise it shows a toast. The fragment is reached through
 * holder.owner.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class ConnectivityClickListener implements View.OnClickListener {
    final MailSender holder;

    ConnectivityClickListener(MailSender holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager connManager = (ConnectivityManager) holder.owner.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getActiveNetworkInfo();

        if (mWifi == null) {
            Toast.makeText(holder.owner.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }else{
            // Both fields must be blank to block the search: a blank name with any mobile text
            // still runs it.
            if(holder.owner.nameField.getText().toString().trim().equals("")&&holder.owner.mobileField.getText().toString().trim().equals(""))
            {
                Toast.makeText(holder.owner.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            }else{
                holder.owner.new SearchTask().execute("");
            }
        }
    }
}
