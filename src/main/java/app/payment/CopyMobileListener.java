/*
 * Copies the mobile number shown in the partial-paid customers fragment's mobileView to the
 * clipboard and confirms with a short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyMobileListener implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask owner;

    CopyMobileListener(PartialPaidCustomersFragment.LoadUserTask holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        // The service and the new clip are stored on the fragment, so after this click its
        // clipboardManager and clipData fields hold the mobile-number clip.
        owner.fragment.clipboardManager = ((ClipboardManager) owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        String text = owner.fragment.mobileView.getText().toString();
        owner.fragment.clipData = ClipData.newPlainText("text", text);
        owner.fragment.clipboardManager.setPrimaryClip(owner.fragment.clipData);
        Toast.makeText(owner.fragment.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
