/*
 * Copies the card number for the payment fragment, reached through its UserDetailsTask, to the
 * clipboard and shows a short confirmation toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyCardNumberListener implements View.OnClickListener {
    final PaymentFragment.UserDetailsTask owner;

    CopyCardNumberListener(PaymentFragment.UserDetailsTask task) {
        owner = task;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.clipboardManager = ((ClipboardManager) owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        // The copied text comes from usernameView; only the toast calls it a card number.
        String text = owner.fragment.usernameView.getText().toString();
        owner.fragment.clipData = ClipData.newPlainText("text", text);
        owner.fragment.clipboardManager.setPrimaryClip(owner.fragment.clipData);
        Toast.makeText(owner.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
