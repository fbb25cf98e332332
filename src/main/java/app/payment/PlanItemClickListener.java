/*
 * Item-tap handler for the customer list of PartialPaidCustomersFragment. It takes the
 * CustomerRecord at the tapped position, stores its user id in searchUserId, and starts a new
 * LoadUserTask on the fragment.
 */
package app.payment;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CustomerRecord;

class PlanItemClickListener
        implements AdapterView.OnItemClickListener {
    final PartialPaidCustomersFragment.LoadCustomersTask parent;

    PlanItemClickListener(PartialPaidCustomersFragment.LoadCustomersTask parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,View view,int n,long l) {
        PartialPaidCustomersFragment paymentFragmentBase =this.parent.owner;
        // The tapped position indexes paymentRecords directly, so that list must stay in the same
        // order and length as the list shown. Otherwise the wrong user loads or get throws
        // IndexOutOfBoundsException.
        CustomerRecord customerRecord = paymentFragmentBase.paymentRecords.get(n);
        this.parent.owner.paymentListView.getItemAtPosition(n).toString().replace("=", ",").split(",");
        this.parent.owner.searchUserId = customerRecord.getUserId();
        this.parent.owner.new LoadUserTask().execute(new String[]{""});
    }
}
