/*
 * Copies the text of the ListFragment's userNameView to the system clipboard and reports it to the
 * user as the card number.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyCardNumberDetailListener implements View.OnClickListener {
    final ListFragment.ListFragmentGetUserDetailsTask holder;

    CopyCardNumberDetailListener(ListFragment.ListFragmentGetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Each click fetches the clipboard service again and stores it, with the ClipData built
        // below, on fields of the fragment.
        holder.fragment.clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Whatever userNameView shows at the moment of the click is copied, so an empty view
        // yields an empty clip.
        final String textToCopy = holder.fragment.userNameView.getText().toString();

        holder.fragment.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.fragment.clipboardManager.setPrimaryClip(holder.fragment.clipData);

        Toast.makeText(holder.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();

    }
}
