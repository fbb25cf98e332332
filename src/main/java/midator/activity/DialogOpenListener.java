/*
 * On each click, builds a new title-less dialog from the dia_last5trancs layout, copies the login
 * company id into the ColDum activity, and stores the dialog's views in ColDum's fields. The
 * print, dismiss, home and refresh listeners attached here are given either the activity or this
 * listener, so those fields are reachable through them. Because every click overwrites the fields,
 * they always refer to the views of the most recently opened dialog.
 */
package midator.activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import midator.Crmapp.R;

class DialogOpenListener implements View.OnClickListener {

    final ColDum thisFrag;

    DialogOpenListener(ColDum thisFrag) {
        this.thisFrag = thisFrag;
    }

    @Override
    public void onClick(View v) {
        final Dialog pin = new Dialog(thisFrag);
        pin.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pin.setContentView(R.layout.dia_last5trancs);

        thisFrag.companyId = thisFrag.loginRef.companyId;
        thisFrag.refreshButton = (Button) pin.findViewById(R.id.button2);
        thisFrag.accountInput = (EditText) pin.findViewById(R.id.Userid);
        thisFrag.ownerInput = (EditText) pin.findViewById(R.id.CName);
        thisFrag.nameInput = (EditText) pin.findViewById(R.id.USerID12);
        thisFrag.detailsList = (ListView) pin.findViewById(R.id.abcd);
        thisFrag.codeInput = (EditText) pin.findViewById(R.id.phone);
        thisFrag.logoView = (ImageView) pin.findViewById(R.id.back);
        ImageView home = (ImageView) pin.findViewById(R.id.home);
        thisFrag.summaryView = (TextView) pin.findViewById(R.id.printPA);
        thisFrag.summaryView.setOnClickListener(new ColDumPrintClickListener(thisFrag));
        // The dismiss listener receives pin, the dialog created on this click, not any earlier
        // one.
        thisFrag.logoView.setOnClickListener(new DialogDismissListener2(this, pin));
        home.setOnClickListener(new MainOpenListener(this));
        thisFrag.refreshButton.setOnClickListener(new RefreshClickListener(this));
        // Shown only after every view is bound and every listener attached, so no click can reach
        // a listener that is not yet set.
        pin.show();
    }
}
