/*
 * Copies the box number text from the clipboard fragment's boxNoView to the system clipboard on
 * click, confirming with a toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyUnpaidBoxNumberClick implements View.OnClickListener {
    final ClipboardFragment.FetchUserDetailsTask owner;
    CopyUnpaidBoxNumberClick(ClipboardFragment.FetchUserDetailsTask fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {
        // The manager and the clip go into the outer fragment's clipboard and clip fields, which
        // CopyUnpaidMobileNumberClick also writes, so the last click decides what they hold.
        owner.fragment.clipboard = (ClipboardManager) owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        String text = owner.fragment.boxNoView.getText().toString();
        owner.fragment.clip = ClipData.newPlainText("text",text);
        owner.fragment.clipboard.setPrimaryClip(owner.fragment.clip);
        Toast.makeText(owner.fragment.getActivity(),"Box number Copied",Toast.LENGTH_SHORT).show();
    }
}
