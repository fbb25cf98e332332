/*
 * Click handler that builds a new CustSearchTask of the activity on each click, because an
 * AsyncTask instance can execute only once.
 */
package midator.offlinemode;

import android.view.View;

class CustSearchTaskListener implements
		View.OnClickListener {
	CustSearchOffline activity;

	CustSearchTaskListener(CustSearchOffline m) {
		activity = m;
	}

	@Override
	public void onClick(View v) {
		activity.new CustSearchTask().execute("");
	}

}
