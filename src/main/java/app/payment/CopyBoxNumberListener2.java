/*
 * Copies the text in the CustomerListFragment's box number view to the system clipboard and shows
 * a short confirmation toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyBoxNumberListener2 implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    CopyBoxNumberListener2(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clipboard manager and the clip are kept on the fragment's fields, which each copy
        // listener overwrites in turn.
        holder.fragment.clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The view is read when the click happens, so the clip matches what is on screen then,
        // empty text included.
        final String textToCopy = holder.fragment.boxNumberView.getText().toString();

        holder.fragment.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.fragment.clipboardManager.setPrimaryClip(holder.fragment.clipData);

        Toast.makeText(holder.fragment.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();
    }
}
