/*
 * Starts SubscriberList with the customer-list fragment's idEdit text, read at click time, as the
 * String extra "Id"; an empty field sends an empty string.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.SubscriberList;

class OpenSubscriberListClick implements View.OnClickListener {
    final CustomerListFragment.LoadUserDetailsTask host;
    OpenSubscriberListClick(CustomerListFragment.LoadUserDetailsTask fragment){
        host = fragment;
    }
    public void onClick(View arg0) {
        Intent intent = new Intent(host.fragment.getActivity(), SubscriberList.class);
        intent.putExtra("Id", host.fragment.idEdit.getText().toString());
        host.fragment.startActivity(intent);

    }
}
