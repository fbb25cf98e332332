package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the shown card number to the system clipboard and confirms with a short toast.
 */
class CopyCardNumberListener3 implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    CopyCardNumberListener3(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so it reflects whatever the view shows now. The clip
        // stays on the owner fragment.
        holder.owner.clipboardManager = (ClipboardManager) holder.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        final String textToCopy = holder.owner.cardNumberView.getText().toString();

        holder.owner.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.owner.clipboardManager.setPrimaryClip(holder.owner.clipData);

        Toast.makeText(holder.owner.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
