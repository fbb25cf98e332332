/*
 * Sends the user to a home activity chosen by holder.owner.userRole. Role "4" goes to
 * MainActivity3 with the String extra Check "0"; roles "6", "7" and "8" go to MainActivity with no
 * extras.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import midator.activity.MainActivity;
import midator.activity.MainActivity3;

class ReturnNavigationListener implements View.OnClickListener {
    final MailSender holder;

    ReturnNavigationListener(MailSender holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // Roles are compared after trimming, so " 4 " matches "4". Any other role makes the click
        // do nothing. userRole must be non-null because trim is called on it.
        if (holder.owner.userRole.trim().equals("4")) {
            Intent i = new Intent(holder.owner.getActivity(), MainActivity3.class);
            i.putExtra("Check", "0");
            holder.owner.startActivity(i);
        } else if (holder.owner.userRole.trim().equals("6")) {
            Intent i = new Intent(holder.owner.getActivity(), MainActivity.class);
            holder.owner.startActivity(i);

        } else if (holder.owner.userRole.trim().equals("7")) {
            Intent i = new Intent(holder.owner.getActivity(), MainActivity.class);
            holder.owner.startActivity(i);

        } else if (holder.owner.userRole.trim().equals("8")) {
            Intent i = new Intent(holder.owner.getActivity(), MainActivity.class);
            holder.owner.startActivity(i);

        }

    }
}
