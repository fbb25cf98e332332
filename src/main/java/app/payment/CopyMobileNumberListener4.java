/*
 * Copies the mobile number shown on the fragment reached through the CopyTask into the system
 * clipboard, then confirms with a short toast. The clipboard service and the clip are kept in that
 * fragment's own fields, so each click overwrites what an earlier copy stored there.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyMobileNumberListener4 implements View.OnClickListener {
    private final AllReportFragment.CopyTask recordList;
    CopyMobileNumberListener4(final AllReportFragment.CopyTask recordList) {
        this.recordList = recordList;
    }
    @Override
    public void onClick(final View view) {
        // The fragment must be attached, because getActivity() supplies the system service here.
        recordList.fragment.clipboardManager = (ClipboardManager) recordList.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read at click time, so the clipboard gets whatever mobileView shows
        // then, even when it is empty.
        String text = recordList.fragment.mobileView.getText().toString();
        recordList.fragment.clipData = ClipData.newPlainText("text", text);
        recordList.fragment.clipboardManager.setPrimaryClip(recordList.fragment.clipData);
        Toast.makeText(recordList.fragment.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
