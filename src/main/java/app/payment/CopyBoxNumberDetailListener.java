/*
 * Copies the text currently shown in the ListFragment's box number view to the system clipboard
 * and confirms with a short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyBoxNumberDetailListener implements View.OnClickListener {
    final ListFragment.ListFragmentGetUserDetailsTask holder;

    CopyBoxNumberDetailListener(ListFragment.ListFragmentGetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clipboard service is looked up on every click and stored on the fragment together
        // with the new ClipData, so both fields always hold the most recent copy.
        holder.fragment.clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so an empty view copies an empty string.
        final String textToCopy = holder.fragment.boxNoView.getText().toString();

        holder.fragment.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.fragment.clipboardManager.setPrimaryClip(holder.fragment.clipData);

        Toast.makeText(holder.fragment.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();
    }
}
