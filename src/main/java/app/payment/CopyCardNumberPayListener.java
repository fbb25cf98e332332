/*
 * Copies the text of DisconnectedFragment's usernameView to the system clipboard and reports it as
 * the card number in a short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyCardNumberPayListener implements View.OnClickListener {
    final DisconnectedFragment.UserDetailsTask holder;

    CopyCardNumberPayListener(DisconnectedFragment.UserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each click fetches the clipboard service again and stores it on the fragment alongside
        // the new ClipData.
        holder.fragment.clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Read at click time, so an empty view copies an empty string.
        final String textToCopy = holder.fragment.usernameView.getText().toString();

        holder.fragment.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.fragment.clipboardManager.setPrimaryClip(holder.fragment.clipData);

        Toast.makeText(holder.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
