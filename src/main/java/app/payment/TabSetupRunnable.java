/*
 * Links ReportTabsFragment's static TabLayout to its static ViewPager, reading both fields at the
 * moment the posted runnable runs.
 */
package app.payment;

class TabSetupRunnable implements Runnable {
    final ReportTabsFragment owner;

    TabSetupRunnable(ReportTabsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        ReportTabsFragment.tabLayout.setupWithViewPager(ReportTabsFragment.viewPager);
    }
}
