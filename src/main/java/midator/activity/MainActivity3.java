/*
 * Shows one of nine pages in R.id.frame behind a navigation drawer. onCreate reads the "Check"
 * extra: "1" to "8" commit the page from createFragmentForIndex at once, tagged with that value,
 * and pages 7 and 8 also get "Tab". Any other value resets selectedPage to 0 and the tag to
 * "admin", then goes through showCurrentFragment. That method posts a FragmentLoader unless a
 * fragment with currentTag is already attached. The drawer side keeps its page index in static
 * selectedPage and builds pages with createCurrentFragment, and Back offers logout or opens
 * OfflineApp depending on userType.
 */
package midator.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import app.payment.AdminDashboard;
import app.payment.BillingFragment;
import app.payment.CustomerStuffFragment;
import app.payment.DatePickerFragment;
import app.payment.DetailFragment;
import app.payment.PaymentWebFragment;
import app.payment.ReportsFragment;
import app.payment.ReportTabsFragment;
import app.payment.SettingsFragment;
import midator.Crmapp.R;
import midator.offlinemode.OfflineApp;

public class MainActivity3 extends AppCompatActivity{
	public TextView versionView;
	
	/**
	 * Static, so it keeps its value across instances while the process lives. onCreate sets it
	 * only on the fallback path, so after a "Check" page it holds whatever index it had before,
	 * and the options menu reads that.
	 */
	public static int 	selectedPage	=  0;
	private Toolbar toolbar	;
	private NavigationView navigationView;
	public TextView websiteView;

	/**
	 * Tag of the page last chosen; showCurrentFragment skips loading when an attached fragment
	 * already carries it.
	 */
	public static String 	currentTag 	= "admin";
	private String[] 	navTitles;
	/**
	 * Made in onCreate on the main thread, so runnables posted to it run there after the current
	 * callback returns.
	 */
	private Handler 	handler;
	private ImageView 	headerBackground;
	private View 		headerView;
	private ImageView 	profileImage;
	DrawerLayout drawerLayout;
	final String  contactUrl = "https://crm.example/example.asmx?op=getContact";
	private boolean 	reloadPending 	= false;
	private boolean 	firstLaunch 	= true;
	/**
	 * networkName and userType are copied from this object once, when the activity is constructed.
	 */
	LoginActivity       account         = new LoginActivity();
	String              networkName     = account.companyCountry;
	String              userType        = account.userType;
	Fragment            fragment        = null;
	String                  versionName;
	public TextView networkNameView;


	/**
	 * Maps selectedPage to a new fragment; 1 and 7 both give ReportTabsFragment, and an index
	 * outside 0 to 8 gives AdminDashboard.
	 */
	final Fragment createCurrentFragment() {

		switch (selectedPage) {
			case 0:
				return new AdminDashboard();
			case 1:
				return new ReportTabsFragment();
			case 2:
				return new ReportsFragment();
			case 3:
				return new DetailFragment();
			case 4:
				return new CustomerStuffFragment();
			case 5:
				return new DatePickerFragment();
			case 6:
				return new SettingsFragment();
			case 7:
				return new ReportTabsFragment();
			case 8:
				return  new PaymentWebFragment();
			default:
				return new AdminDashboard();
		}

	}

	final void showCurrentFragment() {

		checkSelectedMenuItem();
		prepareNavigation();

		// fragment with this tag is already shown
		if (getSupportFragmentManager().findFragmentByTag(currentTag) != null) {
			drawerLayout.closeDrawers();
			return;
		}

		// Posting defers the swap, so the drawer close and menu refresh below come first.
		FragmentLoader mPendingRunnable = new FragmentLoader(this);
		handler.post(mPendingRunnable);
		drawerLayout.closeDrawers();
		invalidateOptionsMenu();

	}

	private void checkSelectedMenuItem() {

		// Item i of the drawer menu is taken to be page i, so the menu order has to follow
		// createCurrentFragment.
		navigationView.getMenu().getItem(selectedPage).setChecked(true);

	}
	private void prepareNavigation() {
	}

	private void setupDrawer() {

		navigationView.setNavigationItemSelectedListener(new NavigationItemListener(MainActivity3.this));

		MainActivity3DrawerToggle mActionBarDrawerToggle = new MainActivity3DrawerToggle(this, this, drawerLayout,
				toolbar,
				R.string.openDrawer, R.string.closeDrawer);

		drawerLayout.setDrawerListener(mActionBarDrawerToggle);
		mActionBarDrawerToggle.syncState();
	}

	/**
	 * Builds the page for a "Check" value in onCreate. It matches createCurrentFragment at every
	 * index except 1, which gives BillingFragment here instead of ReportTabsFragment.
	 */
	public Fragment createFragmentForIndex(int mIndex) {

		switch (mIndex) {
			case 1:
				return new BillingFragment();
			case 2:
				return new ReportsFragment();

			case 0:
				return new AdminDashboard();
			case 3:
				return new DetailFragment();
			case 4:
				return new CustomerStuffFragment();
			case 5:
				return new DatePickerFragment();
			case 6:
			{
				return new SettingsFragment();
			}
			case 7:
				return new ReportTabsFragment();
			case 8:
				return  new PaymentWebFragment();
			default:
				return new AdminDashboard();
		}

	}

	public void showLogoutDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Are you sure want to logout?");
		builder.setPositiveButton("Yes", new LogoutConfirmListener(this));
		builder.setNegativeButton("NO", new LogoutCancelListener(this));
		builder.show();
	}

	@Override
	public void onBackPressed() {
		// super is never called, so Back never closes this activity. "4", "6" and "7" get the
		// logout dialog, "8" opens OfflineApp on top, and any other type makes Back do nothing.
		if(userType.trim().equals("4")||
                userType.trim().equals("6")||
                userType.trim().equals("7"))
		{
			showLogoutDialog();
		}
			else if(userType.trim().equals("8"))
			{
                startActivity(new Intent(getApplicationContext(),OfflineApp.class));
            }
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main2);
		try {
			versionName = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		toolbar =  (Toolbar) findViewById(R.id.toolbar);
	    setSupportActionBar(toolbar);
		handler = new Handler();
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		navigationView=(NavigationView) findViewById(R.id.nav_view);
		headerView = navigationView.getHeaderView(0);
		versionView = (TextView) headerView.findViewById(R.id.version_name);
		// If the lookup above failed, versionName is null and this shows "Version:null".
		versionView.setText("Version:"+ versionName);
		networkNameView = (TextView) headerView.findViewById(R.id.net_work_name);
		networkNameView.setText(networkName);
		websiteView = (TextView) headerView.findViewById(R.id.website);
		headerBackground = (ImageView) headerView.findViewById(R.id.img_header_bg);
		profileImage     = (ImageView) headerView.findViewById(R.id.img_profile);
		navTitles = getResources().getStringArray(R.array.nav_item_activity_titless);
		navigationView.setItemIconTintList(null);
		try {
			versionName = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0).versionName;
		} catch (Exception e) {

		}

		setupDrawer();
		Intent intent = getIntent();
		Fragment fragment = null;
		FragmentTransaction transaction;
		// A caller that passes no "Check" reads as "null", which shows the dashboard.
		String check = String.valueOf(intent.getStringExtra("Check"));
		// A page picked by "Check" gets a tag of its own, so the drawer can still swap in any page.
		currentTag = check;
		// Defaults to -1 here and is passed only to pages 7 and 8.
		int Tab = intent.getIntExtra("Tab",-1);


				// Each branch commits asynchronously and skips showCurrentFragment, so the drawer
				// item is not checked and the page is attached only after onCreate returns.
				if (check.equals("1")) {
					fragment = createFragmentForIndex(1);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("2")) {
					fragment = createFragmentForIndex(2);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("3")) {
					fragment = createFragmentForIndex(3);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("4")) {
					fragment = createFragmentForIndex(4);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("5")) {
					fragment = createFragmentForIndex(5);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("6")) {
					fragment = createFragmentForIndex(6);
					transaction = getSupportFragmentManager().beginTransaction();
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("7")) {
					fragment = createFragmentForIndex(7);
					transaction = getSupportFragmentManager().beginTransaction();
					Bundle data = new Bundle();
					data.putInt("Tab", Tab);
					// Arguments go in before the transaction commits, since a fragment's arguments
					// must be set before it is added.
					fragment.setArguments(data);
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				} else if (check.equals("8")) {
					fragment = createFragmentForIndex(8);
					transaction = getSupportFragmentManager().beginTransaction();
					Bundle data = new Bundle();
					data.putInt("Tab", Tab);
					fragment.setArguments(data);
					transaction.replace(R.id.frame, fragment, currentTag);
					transaction.commit();
				}
				else {
					// Reached for "null", "0" and any other value outside "1" to "8".
					selectedPage = 0;
					currentTag = "admin";
					showCurrentFragment();
				}



	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only pages 0 and 3 add menu items; selectedPage here is the static value, which a
		// "Check" page in onCreate leaves unchanged.
		if (selectedPage == 0) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
		}
		if (selectedPage == 3) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.notifications, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every item is reported as handled, with no action taken.
		int id = item.getItemId();

		return true;
	}

}
