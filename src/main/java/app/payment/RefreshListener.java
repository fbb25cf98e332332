package app.payment;

import android.view.View;

class RefreshListener implements View.OnClickListener {
    final BoxNumberFragment.CopyHost host;

    RefreshListener(BoxNumberFragment.CopyHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.owner.printReceipt();
    }
}
