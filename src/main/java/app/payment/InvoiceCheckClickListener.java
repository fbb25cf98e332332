/*
 * Opens PostActivityEmployee unless the static invoiceGenerated flag on CustomerListFragment is
 * "False"; in that case it shows a toast instead.
 */
package app.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import midator.activity.PostActivityEmployee;

class InvoiceCheckClickListener implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask owner;

    InvoiceCheckClickListener(CustomerListFragment.LoadUserDetailsTask loadUserDetailsTask) {
        this.owner = loadUserDetailsTask;
    }

    @Override
    public void onClick(View view) {
        // The comparison is trimmed and case-sensitive, so any other value, including "false",
        // lets the activity open.
        if (CustomerListFragment.invoiceGenerated.trim().equals("False")) {
            Toast.makeText(this.owner.fragment.getActivity(), "Invoice Is Not Generated", Toast.LENGTH_LONG).show();
        } else {
            this.owner.fragment.startActivity(new Intent(this.owner.fragment.getActivity(), PostActivityEmployee.class));
        }
    }
}
