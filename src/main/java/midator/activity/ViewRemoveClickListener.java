/*
 * Click handler that removes a view through the WindowManager taken from the
 * ReportPrintClickListener's reports.context. The view must still be attached to that window
 * manager when clicked, because removeView throws IllegalArgumentException for a view it does not
 * hold.
 */
package midator.activity;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

class ViewRemoveClickListener implements View.OnClickListener {
    final ReportPrintClickListener overlay;
    final View view;
    ViewRemoveClickListener(ReportPrintClickListener paramoverlayview, View paramView) {
        overlay = paramoverlayview;
        view = paramView;
    }

    /**
     * Removes the view captured at construction, not the clicked view.
     */
    public void onClick(View paramView) {
        ((WindowManager)
                overlay.reports.context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
    }
}
