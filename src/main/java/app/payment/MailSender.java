/*
 * Opens an update dialog for a disconnected customer when clicked. It first closes the fragment's
 * printer connection, then inflates dialog_update, stores each of the dialog's views on the
 * fragment's fields, prefills them from DisconnectedFragment's static values and attaches three
 * listeners that each receive this object.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import midator.Crmapp.R;

    class MailSender implements View.OnClickListener {
        final DisconnectedFragment.UserDetailsTask host;
        final DisconnectedFragment owner;

        /**
         * owner is taken from host.fragment once, at construction time.
         */
        MailSender(DisconnectedFragment.UserDetailsTask host) {
            this.host = host;
            this.owner = host.fragment;
        }

        public void onClick(View view) {
            // Any exception from closing the printer is caught and discarded, so the dialog still
            // opens when no connection was ever made.
            try {
                this.host.fragment.printer.close();
            } catch (Exception exception) {
                exception.getMessage();
            }

            Dialog dialog = new Dialog(this.host.fragment.getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_update);
            // The views are written to fields on the fragment rather than kept locally, so the
            // listeners attached below can reach them through this object's host.
            this.host.fragment.updateButton = (Button)dialog.findViewById(R.id.dia__update);
            this.host.fragment.userNameField = (EditText)dialog.findViewById(R.id.userName);
            this.host.fragment.mobileField = (EditText)dialog.findViewById(R.id.edit_mobile);
            this.host.fragment.backButton = (ImageView)dialog.findViewById(R.id.back);
            this.host.fragment.homeButton = (ImageView)dialog.findViewById(R.id.home);
            this.host.fragment.nameField = (EditText)dialog.findViewById(R.id.name);
            // User name and customer name are shown read-only; only the mobile field stays
            // editable, so it is the one value the user can change in this dialog.
            this.host.fragment.userNameField.setText(DisconnectedFragment.userNameText);
            this.host.fragment.userNameField.setEnabled(false);
            this.host.fragment.nameField.setText(DisconnectedFragment.customerNameText);
            this.host.fragment.nameField.setEnabled(false);
            this.host.fragment.mobileField.setText(DisconnectedFragment.mobileText);
            this.host.fragment.mobileField.setEnabled(true);
            dialog.show();
            // Listeners are attached after show(); the views already exist once setContentView has
            // run, so the order does not affect which views are bound.
            this.host.fragment.backButton.setOnClickListener(new RoleNavigationListener(this));
            this.host.fragment.homeButton.setOnClickListener(new ReturnNavigationListener(this));
            this.host.fragment.updateButton.setOnClickListener(new ConnectivityClickListener(this));
        }
    }
