/*
 * Shows one page at a time in R.id.frame behind a navigation drawer. The page index lives in
 * static selectedPage and the fragment tag in static currentTag. onCreate sets both from the
 * "Check" extra and then calls showCurrentFragment. That method checks the matching drawer item
 * and, unless a fragment with currentTag is already attached, posts a MainFragmentRunnable to load
 * the page. createCurrentFragment maps an index to its fragment, and Back offers logout, opens
 * OfflineApp or does nothing, depending on userType.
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
import android.support.v7.app.AppCompatActivity;
import app.payment.BillingFragment;
import app.payment.CustomerStuffFragment;
import app.payment.DatePickerFragment;
import app.payment.DetailFragment;
import app.payment.PaymentTabsFragment;
import app.payment.ReportFragment;
import app.payment.SettingsFragment;
import midator.Crmapp.R;
import midator.offlinemode.OfflineApp;

public class MainActivity extends AppCompatActivity {
	public TextView versionView;
	/**
	 * This is static, so every instance shares it and it keeps its value while the process lives.
	 * onCreate sets it from the "Check" extra, or to 0, before the first page is shown.
	 */
	public static int 	selectedPage	=  0;
	private Toolbar 	toolbar	;
	private NavigationView navigationView;
	public TextView websiteView;
	public TextView networkNameView;
	/**
	 * Static like selectedPage; showCurrentFragment looks for an attached fragment under this tag
	 * to decide whether to load anything.
	 */
	public static String 	currentTag 		= "home";
	private String[] 	navTitles;
	/**
	 * Created in onCreate on the main thread, so posted runnables run there after the current
	 * callback returns.
	 */
	private Handler 	handler;
	private ImageView 	headerBackground;
	private View 		headerView;
	private ImageView 	profileImage;
	DrawerLayout drawerLayout;
	final String  contactUrl = "https://crm.example/example.asmx?op=getContact";
	private boolean 	firstLaunch 	= true;
	/**
	 * userType and networkName are copied from this object once, when the activity is constructed,
	 * before onCreate runs.
	 */
	LoginActivity       account         = new LoginActivity();
	String				userType		= account.userType;
	String              networkName     = account.companyCountry;
	Fragment            fragment        = null;
	String 				versionName;

	/**
	 * Maps selectedPage to a new fragment: 0 to 5 have their own pages, and any other index, such
	 * as 6 or -1, gives BillingFragment.
	 */
	final Fragment createCurrentFragment() {

        switch (selectedPage) {
			case 0:
				return new PaymentTabsFragment();
			case 1:
				return new ReportFragment();
            case 2:
                return new DetailFragment();
            case 3:
                return new CustomerStuffFragment();
            case 4:
                return new DatePickerFragment();
			case 5:
				return new SettingsFragment();
			default:
				return new BillingFragment();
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

		// Posting defers the swap, so the drawer close and menu refresh below start before the
		// runnable runs.
		MainFragmentRunnable mPendingRunnable = new MainFragmentRunnable(this);
		handler.post(mPendingRunnable);
		drawerLayout.closeDrawers();
		// Makes onCreateOptionsMenu run again, so the action bar menu matches the new
		// selectedPage.
		invalidateOptionsMenu();

	}

	private void checkSelectedMenuItem() {

		// Item i of the drawer menu is taken to stand for page i.
		navigationView.getMenu().getItem(selectedPage).setChecked(true);

	}
	private void prepareNavigation() {
	}

	private void setupDrawer() {

		navigationView.setNavigationItemSelectedListener( new MainNavigationListener(MainActivity.this));

		MainDrawerToggle mActionBarDrawerToggle = new MainDrawerToggle(this, this, drawerLayout,
				toolbar,
				R.string.openDrawer, R.string.closeDrawer);

		drawerLayout.setDrawerListener(mActionBarDrawerToggle);
		mActionBarDrawerToggle.syncState();
	}

	public void showLogoutDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Are you sure you want to logout?");
		builder.setPositiveButton("Yes", new MainLogoutListener(this));
		builder.setNegativeButton("NO", new MainDialogNoopListener(this));
		builder.show();
	}

	@Override
	public void onBackPressed() {
		// super is never called, so Back never closes this activity itself. Types "4", "6" and "7"
		// get the logout dialog, and "8" opens OfflineApp while this activity stays. Any other
		// type makes Back do nothing.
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
		// is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		try {
			// If the package lookup fails, versionName stays null and the header shows
			// "Version:null".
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
		websiteView = (TextView) headerView.findViewById(R.id.website);
		headerBackground = (ImageView) headerView.findViewById(R.id.img_header_bg);
		profileImage     = (ImageView) headerView.findViewById(R.id.img_profile);
		versionView = (TextView) headerView.findViewById(R.id.version_name);
		versionView = (TextView) headerView.findViewById(R.id.version_name);
		versionView.setText("Version:"+versionName);
		networkNameView = (TextView) headerView.findViewById(R.id.net_work_name);
		networkNameView.setText(networkName);
		networkNameView = (TextView) headerView.findViewById(R.id.net_work_name);
		networkNameView.setText(networkName);
		navTitles = getResources().getStringArray(R.array.nav_item_activity_titless);
		// A null tint list shows the drawer icons in their own colours instead of tinting them.
		navigationView.setItemIconTintList(null);
		setupDrawer();
		Intent intent = getIntent();
		String Check = intent.getStringExtra("Check");
		int Tab = intent.getIntExtra("Tab",0);
		// A "Check" that names one of the pages opens it under a tag of its own, the first page on
		// the caller's "Tab"; any other value, such as the login's "-1", opens the first page.
		if (Check != null && Check.matches("[0-5]")) {
			// matches needs the whole string to fit, so "3" opens CustomerStuffFragment under tag
			// "3", while "10" or " 3" fall to the else branch.
			selectedPage = Integer.parseInt(Check);
			currentTag = Check;
			Fragment page = createCurrentFragment();
			if (selectedPage == 0) {
				Bundle data = new Bundle();
				data.putInt("Tab", Tab);
				page.setArguments(data);
			}
			// commitNow attaches the page at once, so showCurrentFragment below finds it under
			// currentTag and posts no runnable.
			getSupportFragmentManager().beginTransaction().replace(R.id.frame, page, currentTag).commitNow();
		} else {
			selectedPage = 0;
			currentTag =  "home";
		}
				showCurrentFragment();

}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	// Only pages 0 and 3 get menu items; returning true still lets the menu show, empty for the
	// other pages.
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
		int id = item.getItemId();

		return true;
	}
	
}
