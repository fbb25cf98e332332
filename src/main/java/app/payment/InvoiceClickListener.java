package app.payment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import midator.activity.PostPaidActivity;

/**
 * CLICK LISTENER THAT OPENS THE POSTPAID SCREEN, OR SHOWS A MESSAGE WHEN NO INVOICE IS GENERATED
 */

class InvoiceClickListener implements View.OnClickListener {
    final AllReportFragment.CopyTask owner;

    InvoiceClickListener(AllReportFragment.CopyTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the exact text "False", ignoring surrounding spaces, blocks the postpaid screen.
        // Case matters, and any other value, including empty, opens it.
        if (AllReportFragment.userSubStatus.trim().equals("False")) {
            Toast.makeText(owner.fragment.getActivity(), "Invoice Is Not Generated", Toast.LENGTH_LONG).show();
        } else {
            Intent i = new Intent(owner.fragment.getActivity(), PostPaidActivity.class);
            owner.fragment.startActivity(i);
        }
    }
}
