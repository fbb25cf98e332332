/*
 * Leaves the invoice screen for the main screen that matches the user's tabCode and tells it which
 * tab to open. It first tries to disconnect the printer, then builds an intent. Code "4" goes to
 * MainActivity3 with Check "0". Codes "6", "7" and "8" go to MainActivity, with extras chosen from
 * screenName. Any other code returns without navigating, and this activity is never finished here.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceNavigateAfterRefreshListener implements  View.OnClickListener
{
    final InvoiceActivityEmployee activity;
    InvoiceNavigateAfterRefreshListener(InvoiceActivityEmployee activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // The disconnect is attempted first, and any exception is swallowed so that a failed
        // disconnect does not stop the navigation.
        try
        {activity.printerConnection.disconnect();
        }
        catch(Exception ex) {
            ex.getMessage();
        }
        Intent intent = null;
        if(activity.tabCode.trim().equals("4"))
        {
            intent = new Intent(activity, MainActivity3.class);
            // Role "4" ignores screenName entirely here.
            intent.putExtra("Check", "0");
        }
        else if(activity.tabCode.trim().equals("6"))
        {
            intent = new Intent(activity, MainActivity.class);
            // The home screen gets Check "1" and Tab as the String "0", while each customer tab
            // gets Check "0" and Tab as an int. A receiver reading Tab with getIntExtra gets its
            // default for the String form.
            if(activity.screenName.trim().equals("MainActivity"))
            {
                intent.putExtra("Check", "1");
                intent.putExtra("Tab", "0");
            }
            else
            {
                // Tab indexes follow this order: All 0, Paid 1, Partial Paid 2, UnPaid 3,
                // Disconnected 4. trim tolerates surrounding spaces in screenName, but case must
                // match exactly.
                if(activity.screenName.trim().equals("All_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 0);
                }
                else if(activity.screenName.trim().equals("Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 1);
                }
                else if(activity.screenName.trim().equals("Partial_Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 2);
                }
                else if(activity.screenName.trim().equals("UnPaid_Customers_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 3);
                }
                else if(activity.screenName.trim().equals("Disconnected_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    // An unrecognised screenName still navigates, but without extras.
                    intent.putExtra("Tab", 4);
                }

            }
        }
        else if(activity.tabCode.trim().equals("7"))
        {
            // Code "7" repeats the code "6" mapping line for line, so a change to one branch must
            // be copied to the others.
            intent = new Intent(activity, MainActivity.class);
            if(activity.screenName.trim().equals("MainActivity"))
            {
                intent.putExtra("Check", "1");
                intent.putExtra("Tab", "0");
            }
            else
            {
                if(activity.screenName.trim().equals("All_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 0);
                }
                else if(activity.screenName.trim().equals("Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 1);
                }
                else if(activity.screenName.trim().equals("Partial_Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 2);
                }
                else if(activity.screenName.trim().equals("UnPaid_Customers_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 3);
                }
                else if(activity.screenName.trim().equals("Disconnected_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 4);
                }

            }
        }
        else if(activity.tabCode.trim().equals("8"))
        {
            // Code "8" repeats the same mapping as codes "6" and "7".
            intent = new Intent(activity, MainActivity.class);
            if(activity.screenName.trim().equals("MainActivity"))
            {
                intent.putExtra("Check", "1");
                intent.putExtra("Tab", "0");
            }
            else
            {
                if(activity.screenName.trim().equals("All_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 0);
                }
                else if(activity.screenName.trim().equals("Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 1);
                }
                else if(activity.screenName.trim().equals("Partial_Paid_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 2);
                }
                else if(activity.screenName.trim().equals("UnPaid_Customers_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 3);
                }
                else if(activity.screenName.trim().equals("Disconnected_Customer_Tab_Employee"))
                {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 4);
                }

            }
        }
        else
            return;
        // intent is non-null here, because every branch that reaches this line has assigned it and
        // the only other case has returned.
        activity.startActivity(intent);
    }
}
