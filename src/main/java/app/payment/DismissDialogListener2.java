/*
 * Click handler that dismisses the Dialog it was constructed with; each instance is bound to one
 * dialog.
 */
package app.payment;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
  final ReportFragment fragment;
  final Dialog d1;

  DismissDialogListener2(ReportFragment fragment, Dialog d1) {
    this.fragment=fragment;
    this.d1 = d1;
  }

  @Override
  public void onClick(View v) {
    this.d1.dismiss();
  }
}
