package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

/**
 * CLICK LISTENER THAT STARTS THE SEARCH TASK WHEN ONLINE AND A FIELD IS FILLED
 */

class SearchClickListener implements View.OnClickListener {
    final CustomerStuffFragment fragment;

    SearchClickListener(CustomerStuffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // A non-null active network counts as online. Its connection state is not inspected.
        boolean isConnected = activeNetwork != null;
        if (!isConnected) {
            Toast.makeText(fragment.getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        } else {
            // The search is refused only when both name and mobile are blank. One filled field is
            // enough to run it.
            if (fragment.name.getText().toString().trim().equals("") && fragment.mobile.getText().toString().trim().equals("")) {
                Toast.makeText(fragment.getActivity(), "fields should not be empty", Toast.LENGTH_LONG).show();
            } else {
                // CustomerUpdateTask is an inner class, so it is created through this fragment instance.
                // Its single argument is an empty string.
                CustomerStuffFragment.CustomerUpdateTask obj1 = fragment.new CustomerUpdateTask();
                obj1.execute("");
            }
        }
    }
}
