package midator.activity;

import midator.Crmapp.R;

class MainFragmentRunnable implements Runnable {
    private final MainActivity owner;

    MainFragmentRunnable(MainActivity activity) {
        this.owner = activity;
    }

    /**
     * Passes the platform fade animations, then R.id.frame, the new fragment and
     * MainActivity.currentTag, to the transaction.
     */
    public void run() {
        a.a.c.b.q baseFragment = this.owner.createCurrentFragment();
        a.a.c.b.I beginTransaction = this.owner.c().a();
        beginTransaction.a(android.R.anim.fade_in, android.R.anim.fade_out);
        beginTransaction.b(R.id.frame, baseFragment, MainActivity.currentTag);
        beginTransaction.a();
    }
}
