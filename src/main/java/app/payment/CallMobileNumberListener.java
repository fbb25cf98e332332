package app.payment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

/**
 * Mobile-call button of the customer detail dialog: opens the phone dialer on the mobile number
 * the dialog shows.
 */
class CallMobileNumberListener implements View.OnClickListener {
    final Fragment fragment;
    final TextView mobileView;

    CallMobileNumberListener(ListFragment.ListFragmentGetUserDetailsTask holder) {
        this.fragment = holder.fragment;
        this.mobileView = holder.fragment.mobileView;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileView.getText().toString().trim()));
        fragment.startActivity(intent);
    }
}
