/*
 * Handles the buttons of a confirmation dialog for a ClipboardFragment, passing a positive answer
 * on to the fragment's disconnectUser together with the fragment's activity.
 */
package app.payment;

import android.content.DialogInterface;
import android.widget.Toast;

class ActionDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The fragment whose disconnectUser and activity are used; it is set once in the constructor
     * and read on every click.
     */
    final ClipboardFragment fragment;

    ActionDialogClickListener(ClipboardFragment unpaidCustomersFragment) {
        this.fragment = unpaidCustomersFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        // Positive disconnects the user through the fragment. Negative shows a toast. Any other
        // button does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.fragment.disconnectUser(this.fragment.getActivity());
                return;
            case DialogInterface.BUTTON_NEGATIVE:
                Toast.makeText(this.fragment.getActivity(), "Action Cancelled", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }
}
