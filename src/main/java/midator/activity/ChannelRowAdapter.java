/*
 * Recolours list rows by position, so that neighbouring rows get different backgrounds. The base
 * ArrayAdapter builds or reuses each row view, and getView then sets its colour.
 */
package midator.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

class ChannelRowAdapter extends ArrayAdapter<String> {
    final VisitDeatils.DetailsTodayTask task;

    ChannelRowAdapter(VisitDeatils.DetailsTodayTask task, Context context, int resource, List items) {
        super(context, resource, items);
        this.task = task;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = super.getView(position, view, parent);
        // The colour is set on every call, not only for new views, because a recycled view still
        // carries the colour of the row it showed before. Odd positions (1, 3, …) get the first
        // colour and even ones get the second.
        if (position % 2 == 1) {
            rowView.setBackgroundColor(Color.parseColor("#FFB6B546"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#800000"));
        }
        return rowView;
    }
}
