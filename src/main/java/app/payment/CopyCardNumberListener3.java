/*
 * Copies the CustomerListFragment's card number view text to the system clipboard and confirms
 * with a short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyCardNumberListener3 implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    CopyCardNumberListener3(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clipboard manager and clip are written to shared fields of the fragment, so the last
        // copy from any listener is what they hold.
        holder.fragment.clipboardManager = (ClipboardManager) holder.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The view text is taken at click time; an empty view produces an empty clip.
        final String textToCopy = holder.fragment.cardNumberView.getText().toString();

        holder.fragment.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.fragment.clipboardManager.setPrimaryClip(holder.fragment.clipData);

        Toast.makeText(holder.fragment.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
