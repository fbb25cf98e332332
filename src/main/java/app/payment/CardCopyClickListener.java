/*
 * Copies the text currently shown in the fragment's userNameView to the system clipboard as a
 * plain-text clip labelled "text", then confirms with a short toast. The clipboard manager and the
 * clip are stored on the owning PartialPaidCustomersFragment, not kept locally.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CardCopyClickListener
        implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask parent;

    CardCopyClickListener(PartialPaidCustomersFragment.LoadUserTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        PartialPaidCustomersFragment fragment = this.parent.fragment;
        // The clipboard service is looked up on every click through getActivity(). If the fragment
        // is no longer attached, getActivity() returns null and this line throws.
        fragment.clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String cardNumber = this.parent.fragment.userNameView.getText().toString();
        this.parent.fragment.clipData = ClipData.newPlainText("text", cardNumber);
        this.parent.fragment.clipboardManager.setPrimaryClip(this.parent.fragment.clipData);
        Toast.makeText(this.parent.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
