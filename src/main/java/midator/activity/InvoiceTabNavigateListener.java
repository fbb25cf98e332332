/*
 * Navigates from the invoice screen back to the screen or customer tab named by screenName. After
 * a best-effort printer disconnect, tabCode picks the target: "4" opens MainActivity3, and "6",
 * "7" or "8" open MainActivity. screenName then picks the extras. Returning to the home screen
 * sets Check "1" with Tab as the String "0", while a customer tab sets Check "0" with Tab as an
 * int from 0 to 4. Any other tabCode returns without navigating.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class InvoiceTabNavigateListener implements  View.OnClickListener
{
    final InvoiceActivityEmployee activity;
    InvoiceTabNavigateListener(InvoiceActivityEmployee activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // Any exception from disconnect is swallowed, so navigation continues even if the printer
        // cannot be disconnected.
        try
        {activity.printerConnection.disconnect();
        }
        catch(Exception ex) {
            ex.getMessage();
        }
        Intent intent = null;
        if(activity.tabCode.trim().equals("4")) {
            intent = new Intent(activity, MainActivity3.class);
            // For code "4" the home screen is matched as "MainActivity3", and the tab names lack
            // the "_Employee" suffix that codes "6", "7" and "8" expect.
            if(activity.screenName.trim().equals("MainActivity3")) {
                intent.putExtra("Check", "1");
                // Tab is stored here as a String, a different extra type from the int tabs below;
                // a reader using getIntExtra gets its default value instead.
                intent.putExtra("Tab", "0");
            }
            else {
                // Tab indexes follow this order: All 0, Paid 1, Partial Paid 2, UnPaid 3,
                // Disconnected 4. trim tolerates surrounding spaces, but case must match exactly.
                if(activity.screenName.trim().equals("All_Customer_Tab")) {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 0);
                }
                else if(activity.screenName.trim().equals("Paid_Customer_Tab")) {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 1);
                }
                else if(activity.screenName.trim().equals("Partial_Paid_Customer_Tab")) {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 2);
                }
                else if(activity.screenName.trim().equals("UnPaid_Customers_Tab")) {
                    intent.putExtra("Check", "0");
                    intent.putExtra("Tab", 3);
                }
                else if(activity.screenName.trim().equals("Disconnected_Customer_Tab")) {
                    intent.putExtra("Check", "0");
                    // If screenName matches none of these names, the intent is still started, but
                    // without Check or Tab extras.
                    intent.putExtra("Tab", 4);
                }

            }
        }
        else if(activity.tabCode.trim().equals("6"))
        {
            intent = new Intent(activity, MainActivity.class);
            // Codes "6", "7" and "8" share one mapping that uses the "_Employee" screen names and
            // "MainActivity" as the home screen. The three blocks are identical, so edit them
            // together.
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
        else if(activity.tabCode.trim().equals("7"))
        {
            // Same mapping as code "6".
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
            // Same mapping as codes "6" and "7".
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
        // Reached only after one of the four codes has assigned intent, so it is not null here.
        activity.startActivity(intent);
    }
}
