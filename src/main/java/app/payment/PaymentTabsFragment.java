/*
 * Hosts a five-page tab bar of customer lists. onCreateView inflates the tab layout, stores the
 * TabLayout and ViewPager in static fields, and attaches a PaymentTabAdapter. It selects either
 * the first page or the page given by the "Tab" argument, then posts a runnable that links the
 * tabs to the pager afterwards. The adapter creates a fragment for each page and records the page
 * index under "Value" in the editor opened in onCreateView.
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

public class PaymentTabsFragment extends Fragment {
    /**
     * These are static so that the posted setup runnable can read them; each new view of this
     * fragment overwrites them.
     */
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static int pageCount = 5;
    /**
     * Overwritten by getPageTitle with the title of the last page it was asked about.
     */
    public static String currentTitle = "All";
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        prefs = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        View webView = inflater.inflate(R.layout.tabsviewforadmin, null);
        Bundle arguments = getArguments();
        // With no arguments the pager starts on page 0; otherwise it starts on the page stored
        // under "Tab", which is 0 if that key is absent.
        if (arguments == null) {
            tabLayout = webView.findViewById(R.id.tabs);
            viewPager = webView.findViewById(R.id.viewpager);
            viewPager.setAdapter(new PaymentTabAdapter(getChildFragmentManager()));
            prefs.getInt("Value", 0);
            viewPager.setCurrentItem(0);
            prefsEditor.remove("Value");
            // Posted rather than called directly, so the tab bar is linked to the pager after this
            // method returns.
            tabLayout.post(new TabLayoutSetupRunnable(this));
        } else {
            tabLayout = webView.findViewById(R.id.tabs);
            viewPager = webView.findViewById(R.id.viewpager);
            viewPager.setAdapter(new PaymentTabAdapter(getChildFragmentManager()));
            viewPager.setCurrentItem(arguments.getInt("Tab"));
            prefsEditor.remove("Value");
            tabLayout.post(new TabLayoutSetupRunnableCopy(this));
        }
        return webView;
    }

    class PaymentTabAdapter extends FragmentPagerAdapter {

        public PaymentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must equal the number of cases in getItem; positions 5 and above get null from it.
            return PaymentTabsFragment.pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no stored fragment for the
            // position, and each call here returns a new instance.
            switch (position) {
                case 0:
                    prefsEditor.putInt("Value", 0);
                    return new CustomerListFragment();
                case 1:
                    prefsEditor.putInt("Value", 1);
                    return new PaidCustomersFragment2();
                case 2:
                    prefsEditor.putInt("Value", 2);
                    return new ListFragment();
                case 3:
                    prefsEditor.putInt("Value", 3);
                    return new BoxNumberFragment();
                case 4:
                    prefsEditor.putInt("Value", 4);
                    return new PaymentFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Switches on position + 1, so position 0 maps to case 1; for example, position 2 hits
            // case 3 and returns "Partial". Positions outside 0 to 4 return null and leave
            // currentTitle unchanged.
            switch ((position + 1)) {
                case 1:
                    currentTitle = "All";
                    break;
                case 2:
                    currentTitle = "Paid";
                    break;
                case 3:
                    currentTitle = "Partial";
                    break;
                case 4:
                    currentTitle = "UnPaid";
                    break;
                case 5:
                    currentTitle = "Discon";
                    break;
                default:
                    return null;
            }
            return currentTitle;
        }
    }
}
