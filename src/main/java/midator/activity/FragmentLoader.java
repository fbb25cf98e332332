package midator.activity;

import a.a.c.b.I;
import a.a.c.b.q;
import midator.Crmapp.R;

/**
 * Runnable that builds the current page's fragment and passes it, with R.id.frame and
 * MainActivity3.currentTag, to a transaction.
 */
class FragmentLoader implements Runnable {
    final MainActivity3 activity;

    FragmentLoader(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        q frag = this.activity.createCurrentFragment();
        I transaction = this.activity.c().a();
        transaction.b(R.id.frame, frag, MainActivity3.currentTag);
        transaction.a();
    }
}
