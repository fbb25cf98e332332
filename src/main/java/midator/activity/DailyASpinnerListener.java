/*
 * Stores the text of DailyA's area spinner selection in DailyA.selectedPeriod. Position 0 is
 * skipped, so choosing the placeholder keeps whatever earlier choice was stored.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class DailyASpinnerListener implements AdapterView.OnItemSelectedListener{

	final DailyA dailyA;

	DailyASpinnerListener(DailyA dailyA) {
		this.dailyA = dailyA;
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		
		// The first entry is a placeholder and is not stored
		if (pos != 0) {
			dailyA.selectedPeriod = dailyA.areaSpinner
					.getSelectedItem().toString();
		}
		
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
