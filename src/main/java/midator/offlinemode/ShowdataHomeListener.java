/*
 * Click handler that opens OfflineApp from ShowdataListview and finishes the list, so the list
 * does not remain beneath OfflineApp.
 */
package midator.offlinemode;

import android.content.Intent;
import android.view.View;

class ShowdataHomeListener implements
View.OnClickListener {
	ShowdataListview activity;

	ShowdataHomeListener(ShowdataListview m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, OfflineApp.class);
		activity.startActivity(intent);

		activity.finish();

	}
}
