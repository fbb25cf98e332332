/*
 * Performs the same binding of the static tabLayout to the static viewPager; run() throws
 * NullPointerException if either field is still null.
 */
package app.payment;

class TabLayoutSetupRunnableCopy
        implements Runnable {
    final PaymentTabsFragment owner;

    TabLayoutSetupRunnableCopy(PaymentTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PaymentTabsFragment.tabLayout.setupWithViewPager(PaymentTabsFragment.viewPager);
    }
}
