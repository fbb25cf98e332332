/*
 * Swaps MainActivity's content frame to the fragment for the current page, tagged with the static
 * currentTag and faded in and out.
 */
package midator.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import midator.Crmapp.R;

class MainFragmentRunnable implements Runnable {
    private final MainActivity owner;

    MainFragmentRunnable(MainActivity activity) {
        this.owner = activity;
    }

    public void run() {
        Fragment baseFragment = this.owner.createCurrentFragment();
        FragmentTransaction beginTransaction = this.owner.getSupportFragmentManager().beginTransaction();
        beginTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // replace removes any fragment already in R.id.frame; commit is applied later and throws
        // IllegalStateException if the activity has already saved its state.
        beginTransaction.replace(R.id.frame, baseFragment, MainActivity.currentTag);
        beginTransaction.commit();
    }
}
