/*
 * Closes the dialog only when the fragment's loginUserType, trimmed, is one of the codes 4, 6, 7
 * or 8. For any other value the click does nothing and the dialog stays open.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog only for the known login titles
class DismissOnCodeClickListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;
    final Dialog dialog;

    DismissOnCodeClickListener(CustomerStuffFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String loginTitle = fragment.loginUserType;
        // Trimming lets a value such as " 6 " match the code 6.
        if (loginTitle.trim().equals("4") ||
                loginTitle.trim().equals("6") ||
                loginTitle.trim().equals("7") ||
                loginTitle.trim().equals("8")) {
            dialog.dismiss();
        }
    }
}
