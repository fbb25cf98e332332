/*
 * Handles a tap on a complaint list row by taking the ComplaintItem at the tapped position from
 * the complaints list reached through getEmpComplaint.complaintsClose, so position must be a valid
 * index.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.ComplaintItem;

class ComplaintItemClickListener2 implements AdapterView.OnItemClickListener {
	final ComplaintsClose.EmpComplaintsTask getEmpComplaint;

	ComplaintItemClickListener2(ComplaintsClose.EmpComplaintsTask getEmpComplaint) {
		this.getEmpComplaint = getEmpComplaint;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		final ComplaintItem selectedItem = getEmpComplaint.complaintsClose.complaints.get(position);
	}
}
