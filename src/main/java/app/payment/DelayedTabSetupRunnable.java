/*
 * Links ReportTabsFragment's static TabLayout to its static ViewPager, after being posted from
 * onCreateView.
 */
package app.payment;

class DelayedTabSetupRunnable implements Runnable {
    final ReportTabsFragment owner;

    DelayedTabSetupRunnable(ReportTabsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        ReportTabsFragment.tabLayout.setupWithViewPager(ReportTabsFragment.viewPager);
    }
}
