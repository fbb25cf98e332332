/*
 * Tapping any visit row leaves VisitDeatils for a main screen. It first requires an active
 * network, then picks the destination from checkType and finishes the current activity. The tapped
 * position and view are not read, so every row leads to the same screen.
 */
package midator.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class VisitItemClickListener implements AdapterView.OnItemClickListener {
    final VisitDeatils visit;

    VisitItemClickListener(VisitDeatils visit) {
        this.visit = visit;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        ConnectivityManager connMgr = (ConnectivityManager)
                visit.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // A null result means no active network; the toast is shown and no navigation happens.
        if (networkInfo == null) {
            Toast.makeText(visit, "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // "4" opens MainActivity3, while "6", "7" and "8" open MainActivity, each with the
            // extra Check "0". Any other value leaves the user here with no message.
            if (visit.checkType.trim().equals("4"))
            {
                Intent intent = new Intent(visit, MainActivity3.class);
                intent.putExtra("Check",  "0");
                visit.startActivity(intent);
                // finish() follows startActivity so that back from the main screen does not return
                // to this list.
                visit.finish();
            }
            else if (visit.checkType.trim().equals("6"))
            {
                Intent intent = new Intent(visit, MainActivity.class);
                intent.putExtra("Check",  "0");
                visit.startActivity(intent);
                visit.finish();
            }
            else if (visit.checkType.trim().equals("7"))
            {
                Intent intent = new Intent(visit, MainActivity.class);
                intent.putExtra("Check",  "0");
                visit.startActivity(intent);
                visit.finish();
            }
            else if (visit.checkType.trim().equals("8"))
            {
                Intent intent = new Intent(visit, MainActivity.class);
                intent.putExtra("Check",  "0");
                visit.startActivity(intent);
                visit.finish();
            }
        }
    }
}
