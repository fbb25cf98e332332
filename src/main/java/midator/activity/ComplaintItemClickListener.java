/*
 * Responds to a tap in the complaints list by fetching the complaint at the tapped position from
 * the owning screen's list and hiding the soft keyboard.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.ComplaintItem;

class ComplaintItemClickListener implements AdapterView.OnItemClickListener {
    final ComplaintsClose.AllComplaintsTask task;

    ComplaintItemClickListener(ComplaintsClose.AllComplaintsTask parentTask) {
        task = parentTask;
    }

    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
        // Assumes the complaints list lines up with the adapter's rows; a position past its end
        // throws IndexOutOfBoundsException.
        ComplaintItem item = task.complaintsClose.complaints.get(position);
        task.complaintsClose.hideKeyboard();
    }
}
