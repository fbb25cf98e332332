/*
 * Copies the mobile number shown in a PaymentFragment's mobileView to the system clipboard as a
 * plain-text clip labelled "text". The clipboard manager and clip are kept on the fragment, and a
 * short toast confirms the copy.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyMobileListener2 implements View.OnClickListener {

    final PaymentFragment.UserDetailsTask fragment;

    CopyMobileListener2(PaymentFragment.UserDetailsTask task) {
        this.fragment = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PaymentFragment detailFragment = this.fragment.fragment;
        // The clipboard service is looked up on every click through the fragment's activity, so
        // the fragment must be attached when the view is pressed.
        detailFragment.clipboardManager = (ClipboardManager) detailFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String string = this.fragment.fragment.mobileView.getText().toString();
        // The text is read at click time, so the clip holds what mobileView shows now, not what it
        // showed when the listener was made.
        this.fragment.fragment.clipData = ClipData.newPlainText("text", string);
        this.fragment.fragment.clipboardManager.setPrimaryClip(this.fragment.fragment.clipData);
        Toast.makeText(this.fragment.fragment.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
