/*
 * Opens the owner's home screen according to the trimmed userTypeCode. Code "4" opens
 * MainActivity3 with Check="0", and "6", "7" or "8" open MainActivity. Any other code returns
 * without starting anything. Unlike the back handlers, it never calls finish(), so the calling
 * screen stays on the back stack.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

/**
 * Handles navigation button click in dialog
 */
class NavigateClickListener implements View.OnClickListener {
    final CompleteRegOpenDialogListener holder;

    NavigateClickListener(CompleteRegOpenDialogListener h) {
        holder = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (holder.owner.userTypeCode.trim().equals("4")) {
            // The Intent gets the Application context only to resolve the target class. Because
            // startActivity is called on the owner activity, no new-task flag is needed.
            intent = new Intent(holder.owner.getApplication(), MainActivity3.class);
            intent.putExtra("Check", "0");
        } else if (holder.owner.userTypeCode.trim().equals("6")) {
            intent = new Intent(holder.owner.getApplication(), MainActivity.class);
        } else if (holder.owner.userTypeCode.trim().equals("7")) {
            intent = new Intent(holder.owner.getApplication(), MainActivity.class);
        } else if (holder.owner.userTypeCode.trim().equals("8")) {
            intent = new Intent(holder.owner.getApplication(), MainActivity.class);
        } else {
            return;
        }
        holder.owner.startActivity(intent);
    }
}
