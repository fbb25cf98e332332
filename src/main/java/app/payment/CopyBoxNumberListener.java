/*
 * Copies the text of boxNoView in the partial-paid customers fragment to the clipboard as plain
 * text labelled "text", then shows a short toast. The clipboard manager and the clip are kept in
 * that fragment's fields.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyBoxNumberListener implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask owner;

    CopyBoxNumberListener(PartialPaidCustomersFragment.LoadUserTask holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        owner.fragment.clipboardManager = ((ClipboardManager) owner.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE));
        // The text is read at click time, so the box number the view shows at that moment is what
        // gets copied.
        String text = owner.fragment.boxNoView.getText().toString();
        owner.fragment.clipData = ClipData.newPlainText("text", text);
        owner.fragment.clipboardManager.setPrimaryClip(owner.fragment.clipData);
        Toast.makeText(owner.fragment.getActivity(), "Box number Copied", Toast.LENGTH_SHORT).show();
    }
}
