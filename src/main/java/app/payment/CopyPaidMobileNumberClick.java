/*
 * Copies the paid-customers fragment's mobileView text to the system clipboard on click and
 * confirms with a short toast.
 */
package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyPaidMobileNumberClick implements View.OnClickListener {
    final PaidCustomersFragment.FetchUserDetailsTask host;
    CopyPaidMobileNumberClick(PaidCustomersFragment.FetchUserDetailsTask fragment){
        host = fragment;
    }
    public void onClick(View arg0) {
        // getActivity() is used both to look up the service and to show the toast, so the fragment
        // must still be attached when the click arrives.
        host.fragment.clipboardManager = (ClipboardManager) host.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        String text = host.fragment.mobileView.getText().toString();
        host.fragment.clipData = ClipData.newPlainText("text",text);
        host.fragment.clipboardManager.setPrimaryClip(host.fragment.clipData);
        Toast.makeText(host.fragment.getActivity(),"Mobile number Copied",Toast.LENGTH_SHORT).show();
    }
}
