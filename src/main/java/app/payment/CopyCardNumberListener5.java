package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

@SuppressWarnings("deprecation")
class CopyCardNumberListener5 implements View.OnClickListener {
    final ContactFragment.UserDetailsTask task;

    CopyCardNumberListener5(ContactFragment.UserDetailsTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.owner.clipboardManager = (ClipboardManager) task.owner.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String copiedText = task.owner.userNameView.getText().toString();
        task.owner.clipData = ClipData.newPlainText("text", copiedText);
        task.owner.clipboardManager.setPrimaryClip(task.owner.clipData);
        Toast.makeText(task.owner.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();

    }
}
