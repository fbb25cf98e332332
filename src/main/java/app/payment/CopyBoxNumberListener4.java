/*
 * Copies the box number displayed in the payment fragment's boxNoView to the clipboard on tap,
 * reaching the fragment through holder.host, and shows a confirmation toast.
 */
package app.payment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

    class CopyBoxNumberListener4 implements View.OnClickListener {
        final PaymentDialogOpener5 holder;

        CopyBoxNumberListener4(PaymentDialogOpener5 holder) {
            this.holder = holder;
        }

        public void onClick(View view) {
            // Each tap looks the clipboard service up again through the fragment's activity, so
            // the fragment must be attached or getActivity() fails here.
            this.holder.host.fragment.clipboardManager = (ClipboardManager)this.holder.host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            String text = this.holder.host.fragment.boxNoView.getText().toString();
            // The clip label is the fixed word "text"; only the clip content varies, taken from
            // boxNoView as it reads at the moment of the tap.
            this.holder.host.fragment.clipData = ClipData.newPlainText("text", text);
            this.holder.host.fragment.clipboardManager.setPrimaryClip(this.holder.host.fragment.clipData);
            Activity activity = this.holder.host.fragment.getActivity();
            Toast.makeText(activity, "Box number Copied", Toast.LENGTH_SHORT).show();
        }
    }
