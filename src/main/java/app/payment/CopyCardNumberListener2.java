package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the text of usernameView to the clipboard as plain text labelled "text". The manager and
 * clip are kept on the fragment, and a short toast confirms.
 */
class CopyCardNumberListener2 implements View.OnClickListener {

    final ClipboardFragment.FetchUserDetailsTask host;

    CopyCardNumberListener2(ClipboardFragment.FetchUserDetailsTask task) {
        this.host = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ClipboardFragment unpaidFragment = this.host.fragment;
        unpaidFragment.clipboard = (ClipboardManager) unpaidFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String string = this.host.fragment.usernameView.getText().toString();
        this.host.fragment.clip = ClipData.newPlainText("text", string);
        this.host.fragment.clipboard.setPrimaryClip(this.host.fragment.clip);
        Toast.makeText(this.host.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
