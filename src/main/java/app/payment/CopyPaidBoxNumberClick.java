/*
 * Copies the current text of the paid-customers fragment's boxView to the system clipboard on
 * click, then shows a short confirmation toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyPaidBoxNumberClick implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask host;
    CopyPaidBoxNumberClick(PaidCustomersFragment.FetchUserDetailsTask fragment){
        host = fragment;
    }
    public void onClick(View arg0) {
        // The manager and the clip are kept in the fragment's own fields, so each click overwrites
        // whatever an earlier copy stored there.
        host.fragment.clipboardManager = (ClipboardManager) host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        String text = host.fragment.boxView.getText().toString();
        host.fragment.clipData = ClipData.newPlainText("text",text);
        host.fragment.clipboardManager.setPrimaryClip(host.fragment.clipData);
        Toast.makeText(host.fragment.getActivity(),"Box number Copied",Toast.LENGTH_SHORT).show();
    }
}
