/*
 * Reacts to a box being chosen in the Box_Details_Employee spinner. For any entry but the first,
 * it zeroes the total, unticks selectAllCheck and starts ChannelDropdownTask.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class BoxDetailsSpinnerListener implements  AdapterView.OnItemSelectedListener
{
    final Box_Details_Employee activity;
    BoxDetailsSpinnerListener(Box_Details_Employee activity) { this.activity = activity; }
    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        // Position 0 is skipped, so choosing it keeps the previous total and tick state.
        if(position!=0) {
            activity.totalAmountView.setText("0");
            activity.selectAllCheck.setChecked(false);
            activity.new ChannelDropdownTask().execute("");

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }
}
