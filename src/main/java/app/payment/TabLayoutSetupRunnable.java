/*
 * Binds PaymentTabsFragment's static tabLayout to its static viewPager. Both fields must already
 * be set when run() executes, or it throws NullPointerException.
 */
package app.payment;

class TabLayoutSetupRunnable
        implements Runnable {
    final PaymentTabsFragment owner;

    TabLayoutSetupRunnable(PaymentTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentTabsFragment.tabLayout.setupWithViewPager(PaymentTabsFragment.viewPager);
    }
}
