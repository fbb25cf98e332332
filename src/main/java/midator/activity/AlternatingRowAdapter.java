/*
 * Colours each row of a string list by position parity: ArrayAdapter inflates and fills the row,
 * and getView then paints the returned view's background.
 */
package midator.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Custom adapter for alternating row colors.
 */
class AlternatingRowAdapter extends ArrayAdapter<String> {
    final VisitDeatils.DetailsTomorrowTask visitDetailsHost;

    AlternatingRowAdapter(VisitDeatils.DetailsTomorrowTask task, Context context, int layout, List<String> items) {
        super(context, layout, items);
        visitDetailsHost = task;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        int fillColor;

        // Odd positions such as 1, 3 and 5 get the first colour, and even positions including 0
        // get the second. A recycled convertView is always repainted for its new position.
        if (position % 2 == 1) {
            fillColor = Color.parseColor("#FFB6B546");
        } else {
            fillColor = Color.parseColor("#800000");
        }

        row.setBackgroundColor(fillColor);
        return row;
    }
}
