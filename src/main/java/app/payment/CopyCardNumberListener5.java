/*
 * Copies the text of the fragment's et_username onto the system clipboard under the label "text"
 * and confirms with a "Card number Copied" toast. The fragment is reached through the
 * UserDetailsTask, and the manager and clip are stored on it.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
class CopyCardNumberListener5 implements View.OnClickListener {
    final PaidCustomersFragment2.UserDetailsTask task;

    CopyCardNumberListener5(PaidCustomersFragment2.UserDetailsTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.fragment.clipboardManager = (ClipboardManager) task.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Taken at click time, so the clipboard gets whatever the field holds then, even if empty.
        String copiedText = task.fragment.et_username.getText().toString();
        task.fragment.clipData = ClipData.newPlainText("text", copiedText);
        task.fragment.clipboardManager.setPrimaryClip(task.fragment.clipData);
        Toast.makeText(task.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();

    }
}
