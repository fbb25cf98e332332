package app.payment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CardCopyClickListener
        implements View.OnClickListener {
    final PartialPaidCustomersFragment.LoadUserTask parent;

    CardCopyClickListener(PartialPaidCustomersFragment.LoadUserTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        PartialPaidCustomersFragment fragment = this.parent.owner;
        fragment.clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService("clipboard");
        String cardNumber = this.parent.owner.userNameView.getText().toString();
        this.parent.owner.clipData = ClipData.newPlainText("text", cardNumber);
        this.parent.owner.clipboardManager.setPrimaryClip(this.parent.owner.clipData);
        Toast.makeText(this.parent.owner.getActivity(), "Card number Copied", Toast.LENGTH_SHORT).show();
    }
}
