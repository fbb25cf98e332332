/*
 * Click handler for ShowdataListview that opens OfflineApp and finishes the list screen, removing
 * it from the back stack.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class ShowdataBackListener implements
View.OnClickListener {
	ShowdataListview activity;

	ShowdataBackListener(ShowdataListview m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent2 = new Intent(activity, OfflineApp.class);
		activity.startActivity(intent2);

		activity.finish();

	}
}
