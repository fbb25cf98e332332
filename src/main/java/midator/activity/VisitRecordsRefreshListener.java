/*
 * Reloads VisitDeatils' today list on click. With no active network it shows a short toast.
 * Otherwise it empties todayItems and starts a new DetailsTodayTask with one empty-string
 * argument.
 */
package midator.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

class VisitRecordsRefreshListener implements View.OnClickListener {
    final VisitDeatils activity;

    VisitRecordsRefreshListener(VisitDeatils visitactivity)
    {
        activity = visitactivity;
    }

    @Override
    public void onClick(View view) {
        ConnectivityManager connectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectionManager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network; the list is then left as
        // it was.
        if (networkInfo == null) {
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            activity.todayItems.clear();
            activity.new DetailsTodayTask().execute(new String[] {
                ""
            });
        }
    }
}
