package midator.activity;

import android.view.View;

class OverlayCloseClickListener implements android.view.View.OnClickListener {
    final ReportPrintClickListener overlay;
    OverlayCloseClickListener(ReportPrintClickListener paramoverlayview) {
        overlay = paramoverlayview;
    }

    public void onClick(View paramView) {
        // The overlay's print button reprints the receipt through the adapter.
        overlay.reports.printDuplicateReceipt();
    }
}
