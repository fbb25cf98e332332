/*
 * Copies the box number shown in the fragment's boxNoText onto the system clipboard under the
 * label "text" and confirms with a toast. The fragment is reached through the task, and the
 * manager and clip are stored back on it.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
class CopyBoxNumberInContactListener implements View.OnClickListener {
    final PaidCustomersFragment2.UserDetailsTask task;

    CopyBoxNumberInContactListener(PaidCustomersFragment2.UserDetailsTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.fragment.clipboardManager = (ClipboardManager) task.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Read at click time, so the copy is whatever the view shows then, including an empty
        // string.
        String copiedText = task.fragment.boxNoText.getText().toString();
        task.fragment.clipData = ClipData.newPlainText("text", copiedText);
        task.fragment.clipboardManager.setPrimaryClip(task.fragment.clipData);
        Toast.makeText(task.fragment.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();

    }
}
