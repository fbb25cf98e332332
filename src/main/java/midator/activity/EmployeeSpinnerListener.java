package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class EmployeeSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {
    private final PostActivityEmployee owner;

    EmployeeSpinnerListener(PostActivityEmployee activity) {
        this.owner = activity;
    }

    /**
     * Listens on the channel-category spinner. Position 0 is skipped, so only a choice past the
     * first entry starts ChannelDropdownTask, which loads that category's channels into the
     * channel spinner.
     */
    public void onItemSelected(AdapterView<?> adapterView, View selectedView, int i, long l) {
        if (i != 0) {
            this.owner.new ChannelDropdownTask().execute(new String[]{""});
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
