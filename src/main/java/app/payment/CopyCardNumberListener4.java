/*
 * Copies the text shown in the BoxNumberFragment's usernameView to the system clipboard as plain
 * text labelled "text", then confirms with a short toast. The clipboard manager and the clip are
 * kept on the fragment reached through LoadUserDetailsTask.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

// Copies the card number to the clipboard
class CopyCardNumberListener4 implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask host;
    CopyCardNumberListener4(BoxNumberFragment.LoadUserDetailsTask host) { this.host = host; }
    @Override
    public void onClick(View v) {
        // The manager is fetched again on every click.
        host.fragment.clipboardManager = (ClipboardManager) host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String textToCopy = host.fragment.usernameView.getText().toString();
        host.fragment.clipData = ClipData.newPlainText("text", textToCopy);
        host.fragment.clipboardManager.setPrimaryClip(host.fragment.clipData);
        Toast.makeText(host.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
