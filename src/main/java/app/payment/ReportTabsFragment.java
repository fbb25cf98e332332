/*
 * Hosts the five report tabs: All, Paid, Partial, UnPaid and Discon. onCreateView inflates the tab
 * layout, publishes its TabLayout and ViewPager in static fields, and attaches a ReportTabAdapter.
 * It selects page 0 or the page in the "Tab" argument, then posts a runnable that later links the
 * tabs to the pager through those statics. onDestroyView clears the statics only while they still
 * belong to this view.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import midator.Crmapp.R;

public class ReportTabsFragment extends Fragment {
    /**
     * These are static so the posted runnables can reach them; whichever view was created most
     * recently, by any instance, wins.
     */
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static int pageCount = 5;
    /**
     * Holds the long-form title of the page most recently asked for by getPageTitle.
     */
    public static String currentTitle = "All";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        View view = inflater.inflate(R.layout.tabsviewforadmin, null);
        Bundle arguments = getArguments();
        // With no arguments the first page is shown; otherwise the "Tab" value picks the page,
        // defaulting to 0 when that key is absent.
        if (arguments == null) {
            tabLayout = view.findViewById(R.id.tabs);
            viewPager = view.findViewById(R.id.viewpager);
            viewPager.setAdapter(new ReportTabAdapter(getChildFragmentManager()));
            prefs.getInt("Value", 0);
            viewPager.setCurrentItem(0);
            prefsEditor.remove("Value");
            // Posted so the link is made on the UI thread after onCreateView returns.
            tabLayout.post(new TabSetupRunnable(this));
        } else {
            tabLayout = view.findViewById(R.id.tabs);
            viewPager = view.findViewById(R.id.viewpager);
            viewPager.setAdapter(new ReportTabAdapter(getChildFragmentManager()));
            viewPager.setCurrentItem(arguments.getInt("Tab"));
            prefsEditor.remove("Value");
            tabLayout.post(new DelayedTabSetupRunnable(this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null) {
            // Cleared only while they still point at this view's widgets. If another instance has
            // since replaced them, nulling them here would break that instance's tabs.
            if (tabLayout == view.findViewById(R.id.tabs)) {
                tabLayout = null;
            }
            if (viewPager == view.findViewById(R.id.viewpager)) {
                viewPager = null;
            }
        }
        super.onDestroyView();
    }

    class ReportTabAdapter extends FragmentPagerAdapter {
        public ReportTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem; positions 5 and above get null from it.
            return ReportTabsFragment.pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each position maps to one report fragment and records its index under "Value" in the
            // editor.
            switch (position) {
                case 0:
                    prefsEditor.putInt("Value", 0);
                    return new AllReportFragment();
                case 1:
                    prefsEditor.putInt("Value", 1);
                    return new PaidCustomersFragment();
                case 2:
                    prefsEditor.putInt("Value", 2);
                    return new PartialPaidCustomersFragment();
                case 3:
                    prefsEditor.putInt("Value", 3);
                    return new ClipboardFragment();
                case 4:
                    prefsEditor.putInt("Value", 4);
                    return new DisconnectedFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The returned tab label and the stored currentTitle differ for positions 2 and 4; for
            // example, position 4 shows "Discon" but sets currentTitle to "Disconnected".
            // Out-of-range positions return null without touching currentTitle.
            switch (position) {
                case 0:
                    currentTitle = "All";
                    return "All";
                case 1:
                    currentTitle = "Paid";
                    return "Paid";
                case 2:
                    currentTitle = "Partial paid";
                    return "Partial";
                case 3:
                    currentTitle = "UnPaid";
                    return "UnPaid";
                case 4:
                    currentTitle = "Disconnected";
                    return "Discon";
                default:
                    return null;
            }
        }
    }
}
