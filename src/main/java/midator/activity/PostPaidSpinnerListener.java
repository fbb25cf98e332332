/*
 * Starts PostPaidActivity's ChannelDropdownTask, with one empty-string argument, each time a
 * spinner entry after the first is selected; position 0 and an empty selection do nothing.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class PostPaidSpinnerListener implements AdapterView.OnItemSelectedListener {
    final PostPaidActivity activity;

    PostPaidSpinnerListener(PostPaidActivity postidactivity)
    {
        activity = postidactivity;
    }
    @Override
    public void onItemSelected(AdapterView<?> spin, View view, int pos, long id) {
        // Also skips the spinner's callback for its first selection.
        if (pos == 0) {
            return;
        } else {
            activity.new ChannelDropdownTask().execute(new String[] {
                    ""
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
