/*
 * Runnable that puts the fragment MainActivity3 builds for the current page into the frame
 * container. The fragment is tagged with the static currentTag that the navigation handler sets.
 */
package midator.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import midator.Crmapp.R;

class FragmentLoader implements Runnable {
    final MainActivity3 activity;

    FragmentLoader(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Fragment frag = this.activity.createCurrentFragment();
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in R.id.frame, so only one page fragment
        // sits in the frame. commit schedules the change rather than running it at once.
        transaction.replace(R.id.frame, frag, MainActivity3.currentTag);
        transaction.commit();
    }
}
