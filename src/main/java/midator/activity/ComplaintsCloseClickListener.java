/*
 * Click handler for a COmplaintsCloseDummy screen that opens ComplaintsClose; the calling activity
 * is not finished, so Back returns to it.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class ComplaintsCloseClickListener implements View.OnClickListener {

   @Override
   public void onClick(View view) {
      Intent nextScreen = new Intent(activity.getApplication(), ComplaintsClose.class);
      activity.startActivity(nextScreen);

   }


   final COmplaintsCloseDummy activity;
   ComplaintsCloseClickListener(COmplaintsCloseDummy activity)
   {
      this.activity = activity;
   }
}
