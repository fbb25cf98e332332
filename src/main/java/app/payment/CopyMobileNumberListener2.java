package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
class CopyMobileNumberListener2 implements View.OnClickListener {
    final BoxNumberFragment.LoadUserDetailsTask host;

    CopyMobileNumberListener2(BoxNumberFragment.LoadUserDetailsTask host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.owner.clipboardManager = (ClipboardManager) host.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String copiedText = host.owner.mobileView.getText().toString();
        host.owner.clipData = ClipData.newPlainText("text", copiedText);
        host.owner.clipboardManager.setPrimaryClip(host.owner.clipData);
        Toast.makeText(host.owner.getActivity(), "Mobile number Copied", Toast.LENGTH_SHORT).show();
    }
}
