/*
 * Copies the mobile number shown by the owning task's fragment to the system clipboard when the
 * bound view is tapped, then confirms with a short toast; the fragment must still be attached to
 * an activity when the click arrives.
 */
package app.payment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

    class CopyAccountMobileListener implements View.OnClickListener {
        final PaidCustomersFragment2.UserDetailsTask owner;

        CopyAccountMobileListener(PaidCustomersFragment2.UserDetailsTask owner) {
            this.owner = owner;
        }

        public void onClick(View view) {
            // The clipboard manager and the clip are stored on the fragment's fields rather than
            // in locals, so every tap overwrites them; the text is read from mobileText at tap
            // time, not at construction.
            this.owner.fragment.clipboardManager = (ClipboardManager)this.owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            String text = this.owner.fragment.mobileText.getText().toString();
            this.owner.fragment.clipData = ClipData.newPlainText("text", text);
            this.owner.fragment.clipboardManager.setPrimaryClip(this.owner.fragment.clipData);
            Activity activity = this.owner.fragment.getActivity();
            Toast.makeText(activity, "Mobile number Copied", Toast.LENGTH_SHORT).show();
        }
    }
