/*
 * Leaves the invoice screen for the main screen chosen by tabCode. Code "4" opens MainActivity3
 * with Check "0". Codes "6", "7" and "8" open MainActivity with no extras. The printer is
 * disconnected first and any exception is swallowed. Any other code returns and leaves the user on
 * this screen.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceNavigateListener implements  View.OnClickListener
{
    final InvoiceActivityEmployee activity;
    InvoiceNavigateListener(InvoiceActivityEmployee activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        try
        {activity.printerConnection.disconnect();
        }
        catch(Exception ex) {
            ex.getMessage();
        }
        Intent intent = null;
        if(activity.tabCode.trim().equals("4")) {
            intent = new Intent(activity, MainActivity3.class);
            intent.putExtra("Check", "0");
        }
        else if(activity.tabCode.trim().equals("6")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else if(activity.tabCode.trim().equals("7")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else if(activity.tabCode.trim().equals("8")) {
            intent = new Intent(activity, MainActivity.class);
        }
        else
            return;
        // Reached only after one of the four codes has assigned intent.
        activity.startActivity(intent);
    }
}
