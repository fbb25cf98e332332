/*
 * Forwards each click to loadPairedDevice on the DeviceActivity given to its constructor, and adds
 * no logic of its own.
 */
package midator.offlinemode;

import android.view.View;

class DelegatingClickListener implements View.OnClickListener {
	final DeviceActivity offlineActions;

	DelegatingClickListener(DeviceActivity offlineActions) {
		this.offlineActions = offlineActions;
	}

	@Override
		public void onClick(View v) {
			offlineActions.loadPairedDevice();
		} 
	}
