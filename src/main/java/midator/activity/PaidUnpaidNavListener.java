/*
 * Click handler that opens PaidUnpaidA, finishes the ResultPaidUnPaidAdmin screen and then calls
 * its printerService's b method. Any exception from that call is caught and dropped, so navigation
 * still goes ahead.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class PaidUnpaidNavListener implements View.OnClickListener {
      @Override
      public void onClick(View view) {
          Intent nextScreen = new Intent(activity, PaidUnpaidA.class);
          activity.startActivity(nextScreen);
             activity.finish();
             try {

                 activity.printerService.b();
             } catch (Exception e) {
                 String printException = e.getMessage();
             }

      }


      final ResultPaidUnPaidAdmin activity;
      PaidUnpaidNavListener(ResultPaidUnPaidAdmin activity)
      {
         this.activity = activity;
      }
   }
