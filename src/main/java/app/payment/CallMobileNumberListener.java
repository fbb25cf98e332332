/*
 * Dialing uses ACTION_DIAL, which only fills the dialer with the trimmed tel: number and places no
 * call; EtdMobile is looked up through the clicked view's root, so the button and that view must
 * share a window.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import midator.Crmapp.R;

/**
 * Opens the dialer with the mobile number shown in the customer details dialog (EtdMobile).
 * The details dialogs create it with their task; the number is read from the dialog itself.
 */
class CallMobileNumberListener implements View.OnClickListener {
    CallMobileNumberListener(Object owner) {
    }

    @Override
    public void onClick(View v) {
        TextView mobileView = (TextView) v.getRootView().findViewById(R.id.EtdMobile);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileView.getText().toString().trim()));
        v.getContext().startActivity(intent);
    }
}
