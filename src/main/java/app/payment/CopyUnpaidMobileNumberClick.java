/*
 * Copies the clipboard fragment's mobileView text to the system clipboard on click, then shows a
 * short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyUnpaidMobileNumberClick implements View.OnClickListener {
    final ClipboardFragment.FetchUserDetailsTask owner;
    CopyUnpaidMobileNumberClick(ClipboardFragment.FetchUserDetailsTask fragment){
        owner = fragment;
    }
    public void onClick(View arg0) {
        // Uses the same fragment fields as CopyUnpaidBoxNumberClick, so whichever listener ran
        // last decides what clip holds.
        owner.fragment.clipboard = (ClipboardManager) owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is read at click time; an empty view copies an empty string.
        String text = owner.fragment.mobileView.getText().toString();
        owner.fragment.clip = ClipData.newPlainText("text",text);
        owner.fragment.clipboard.setPrimaryClip(owner.fragment.clip);
        Toast.makeText(owner.fragment.getActivity(),"Mobile number Copied",Toast.LENGTH_SHORT).show();
    }
}
