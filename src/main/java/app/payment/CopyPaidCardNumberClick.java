/*
 * Copies the text in the paid-customers fragment's usernameView to the system clipboard on click;
 * the toast calls this text a card number.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyPaidCardNumberClick implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask host;
    CopyPaidCardNumberClick(PaidCustomersFragment.FetchUserDetailsTask fragment){
        host = fragment;
    }
    public void onClick(View arg0) {
        host.fragment.clipboardManager = (ClipboardManager) host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // The text is read at click time, so it is whatever the view shows then, including an
        // empty string.
        String text = host.fragment.usernameView.getText().toString();
        host.fragment.clipData = ClipData.newPlainText("text",text);
        host.fragment.clipboardManager.setPrimaryClip(host.fragment.clipData);
        Toast.makeText(host.fragment.getActivity(),"Card number Copied",Toast.LENGTH_SHORT).show();
    }
}
