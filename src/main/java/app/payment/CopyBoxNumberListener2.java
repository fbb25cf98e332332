package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Copies the shown box number to the system clipboard and confirms with a short toast.
 */
class CopyBoxNumberListener2 implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask holder;

    CopyBoxNumberListener2(CustomerListFragment.LoadUserDetailsTask holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Reads the view text at click time. The clipboard manager and clip are kept on the owner
        // fragment.
        holder.owner.clipboardManager = (ClipboardManager) holder.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        final String textToCopy = holder.owner.boxNumberView.getText().toString();

        holder.owner.clipData = ClipData
                .newPlainText("text", textToCopy);

        holder.owner.clipboardManager.setPrimaryClip(holder.owner.clipData);

        Toast.makeText(holder.owner.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();
    }
}
