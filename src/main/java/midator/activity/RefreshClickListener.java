package midator.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final DialogOpenListener owner;

    RefreshClickListener(DialogOpenListener dialogOpenListener) {
        this.owner = dialogOpenListener;
    }

    /**
     * Type "4" runs RefreshTaskForType4, and "6" and "8" run RefreshTask. Other types, including
     * "7", neither refresh nor close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (this.owner.owner.checkType.trim().equals("4")) {
            this.owner.owner.new RefreshTaskForType4().execute(new String[]{""});
        } else if (this.owner.owner.checkType.trim().equals("6")) {
            this.owner.owner.new RefreshTask().execute(new String[]{""});
        } else if (this.owner.owner.checkType.trim().equals("8")) {
            this.owner.owner.new RefreshTask().execute(new String[]{""});
        } else {
            return;
        }
        this.owner.owner.closeDialog();
    }
}
