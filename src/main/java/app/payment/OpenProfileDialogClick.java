/*
 * Builds the customer update dialog for the customer-list fragment. It disconnects the printer,
 * inflates dialog_update into the fragment's widget fields and prefills them from
 * CustomerListFragment's static userNameValue, customerName and customerMobile. It then shows the
 * dialog, starts RefreshUserTask, and attaches NavigateHomeClick, NavigateBackClick and
 * ProfileSaveClick. Those listeners read tabCode and the edit fields through this object's host.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

class OpenProfileDialogClick implements View.OnClickListener {

    final CustomerListFragment.LoadUserDetailsTask host;
    OpenProfileDialogClick(CustomerListFragment.LoadUserDetailsTask fragment){
        host = fragment;
    }

    public void onClick(View arg0) {
        try{
            // Errors from disconnect are caught and dropped, so a missing or closed printer does
            // not block the dialog.
            host.fragment.printer.disconnect();
        }
        catch(Exception e){
            String message = e.getMessage();
        }
        final Dialog dialog = new Dialog(host.fragment.getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        host.fragment.updateButton = (Button) dialog.findViewById(R.id.dia__update);
        host.fragment.userNameEdit = (EditText) dialog.findViewById(R.id.userName);
        host.fragment.mobileEdit = (EditText) dialog.findViewById(R.id.edit_mobile);
        host.fragment.backImage = (ImageView) dialog.findViewById(R.id.back);
        host.fragment.homeImage = (ImageView) dialog.findViewById(R.id.home);
        host.fragment.nameEdit = (EditText) dialog.findViewById(R.id.name);



        // The prefill values come from static fields, so they hold whatever was last assigned to
        // them, shared by all instances of the fragment.
        host.fragment.userNameEdit.setText(CustomerListFragment.userNameValue);
         host.fragment.userNameEdit.setEnabled(false);
        host.fragment.nameEdit.setText(CustomerListFragment.customerName);
        host.fragment.nameEdit.setEnabled(false);
        host.fragment.mobileEdit.setText(CustomerListFragment.customerMobile);
        host.fragment.mobileEdit.setEnabled(true);
        dialog.show();
        host.fragment. new RefreshUserTask().execute("");
       host.fragment.backImage.setOnClickListener(new NavigateHomeClick(this));
        host.fragment.homeImage.setOnClickListener(new NavigateBackClick(this));
        host.fragment.updateButton.setOnClickListener(new ProfileSaveClick(this));

    }
}
