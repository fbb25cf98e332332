package midator.activity;

import android.view.View;

class OverlayCloseClickListener implements android.view.View.OnClickListener {
    final OverlayPopup overlay;
    OverlayCloseClickListener(OverlayPopup paramoverlayview) {
        overlay = paramoverlayview;
    }

    public void onClick(View paramView) {
        // Closes through host instead of removing a single view.
        overlay.host.close();
    }
}
