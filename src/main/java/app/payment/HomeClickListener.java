/*
 * Starts MainActivity from the ReportFragment, passing the String extra Check set to "0". No flags
 * are added to the intent.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;

class HomeClickListener  implements View.OnClickListener{
    final ReportFragment fragment;

    HomeClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(fragment.getActivity(), MainActivity.class);
        i.putExtra("Check", "0");
        fragment.startActivity(i);
    }
}
