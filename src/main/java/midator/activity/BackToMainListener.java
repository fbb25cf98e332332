/*
 * Calls printer.b() on the DailyA activity, ignoring any exception it throws, then opens
 * MainActivity3 with extra "Check" set to "2" and finishes the DailyA activity.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {

	final DailyA dailyActivity;

	BackToMainListener(DailyA thisFrag) {
		this.dailyActivity = thisFrag;
	}

	@Override
	public void onClick(View v) {
		try {
			dailyActivity.printer.b();
		} catch (Exception e) {
			e.getMessage();
		}
		Intent intent = new Intent(dailyActivity, MainActivity3.class);
		intent.putExtra("Check", "2");
		dailyActivity.startActivity(intent);
		dailyActivity.finish();
	}
}
