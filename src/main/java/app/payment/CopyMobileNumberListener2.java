/*
 * Copies the text of the fragment's mobileView onto the system clipboard under the label "text"
 * and confirms with a toast. The fragment is reached through the LoadUserDetailsTask, and the
 * clipboard manager and clip are kept on it.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
class CopyMobileNumberListener2 implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask host;

    CopyMobileNumberListener2(BoxNumberFragment.LoadUserDetailsTask host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.fragment.clipboardManager = (ClipboardManager) host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Read when clicked, so before details load this copies whatever placeholder or empty text
        // the view holds.
        String copiedText = host.fragment.mobileView.getText().toString();
        host.fragment.clipData = ClipData.newPlainText("text", copiedText);
        host.fragment.clipboardManager.setPrimaryClip(host.fragment.clipData);
        Toast.makeText(host.fragment.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
