/*
 * Reloads VisitDeatils' yesterday list on click. With no active network it shows a short toast.
 * Otherwise it empties yesterdayItems and starts a new DetailsYesterdayTask with one empty-string
 * argument.
 */
package midator.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class VisitContactsRefreshListener implements View.OnClickListener {
    final VisitDeatils activity;

    VisitContactsRefreshListener(VisitDeatils visitactivity)
    {
        activity = visitactivity;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager connectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        // Only a null NetworkInfo counts as offline, and in that case the old entries stay in the
        // list.
        if (networkInfo == null) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            activity.yesterdayItems.clear();
            activity.new DetailsYesterdayTask().execute(new String[] {
                ""
            });
        }
    }
}
