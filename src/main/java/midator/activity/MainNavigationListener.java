/*
 * Routes navigation-drawer selections for MainActivity. About us and privacy policy open their
 * activities with Name set to "MainActivity", and logout shows the owner's dialog; each of these
 * closes the drawer and returns early. Every other item writes the static selectedPage and
 * currentTag, then falls through to mark the item checked and call showCurrentFragment, which uses
 * those two values.
 */
package midator.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import midator.Crmapp.R;

class MainNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    private final MainActivity owner;

    MainNavigationListener(MainActivity activity) {
        this.owner = activity;
    }

    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        switch (menuItem.getItemId()) {
            case R.id.nav_about_us:
                intent = new Intent(owner, AboutUsActivity.class);
                intent.putExtra("Name", "MainActivity");
                owner.startActivity(intent);
                owner.drawerLayout.closeDrawers();
                return true;
            case R.id.nav_customernextvisit:
                MainActivity.selectedPage = 4;
                MainActivity.currentTag = "customervisit";
                break;
            case R.id.nav_home:
                MainActivity.selectedPage = 0;
                MainActivity.currentTag = "home";
                break;
            case R.id.nav_logout:
                owner.showLogoutDialog();
                owner.drawerLayout.closeDrawers();
                return true;
            case R.id.nav_movies:
                MainActivity.selectedPage = 2;
                MainActivity.currentTag = "movies";
                break;
            case R.id.nav_photos:
                MainActivity.selectedPage = 1;
                MainActivity.currentTag = "photos";
                break;
            case R.id.nav_privacy_policy:
                intent = new Intent(owner, PrivacyPolicyActivity.class);
                intent.putExtra("Name", "MainActivity");
                owner.startActivity(intent);
                owner.drawerLayout.closeDrawers();
                return true;
            case R.id.nav_settings:
                MainActivity.selectedPage = 5;
                MainActivity.currentTag = "settings";
                break;
            default:
                // An unknown item sets page 0 but keeps whatever currentTag was last stored.
                MainActivity.selectedPage = 0;
                break;
        }
        if (owner.fragment != null) {
            owner.getFragmentManager();
        }
        // The next line sets the item checked after this toggle, so it ends checked whatever its
        // earlier state.
        if (menuItem.isChecked()) {
            menuItem.setChecked(false);
        } else {
            menuItem.setChecked(true);
        }
        menuItem.setChecked(true);
        owner.showCurrentFragment();
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }
}
