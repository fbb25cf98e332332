package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the owner's boxNoView text to the system clipboard and confirms with a short toast.
 */
class CopyBoxNumberDetailListener implements View.OnClickListener {
    final PartialPaidCustomersFragment2.GetUserDetailsTask holder;

    CopyBoxNumberDetailListener(PartialPaidCustomersFragment2.GetUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clipboard manager and clip are stored on the owner and replaced on each click.
        holder.owner.clipboardManager = (ClipboardManager) holder.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        final String textToCopy = holder.owner.boxNoView.getText().toString();

        holder.owner.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.owner.clipboardManager.setPrimaryClip(holder.owner.clipData);

        Toast.makeText(holder.owner.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();
    }
}
