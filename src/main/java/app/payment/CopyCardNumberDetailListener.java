package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the owner's userNameView text to the system clipboard and shows a short toast.
 */
class CopyCardNumberDetailListener implements View.OnClickListener {
    final PartialPaidCustomersFragment2.GetUserDetailsTask holder;

    CopyCardNumberDetailListener(PartialPaidCustomersFragment2.GetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clipboard manager and clip are stored on the owner fragment. They are replaced on
        // every click, so only the latest copy is kept.
        holder.owner.clipboardManager = (ClipboardManager) holder.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        final String textToCopy = holder.owner.userNameView.getText().toString();

        holder.owner.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.owner.clipboardManager.setPrimaryClip(holder.owner.clipData);

        Toast.makeText(holder.owner.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();

    }
}
