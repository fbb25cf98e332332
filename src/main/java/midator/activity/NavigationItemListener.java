/*
 * Drawer menu handler for MainActivity3. Page items write a page number to the static selectedPage
 * and a tag to the static currentTag, then ask the activity to show the current fragment, which is
 * chosen from those shared statics. Privacy policy, about us and logout open another screen or a
 * dialog, close the drawer and return early. Those three items leave the page state and the
 * checked item untouched.
 */
package midator.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import midator.Crmapp.R;

class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity3 activity;

    NavigationItemListener(MainActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        String tag;
        // Page numbers do not follow menu order: home maps to 7 and admin to 0. Any code reading
        // selectedPage must use these same values.
        switch (item.getItemId()) {
            case R.id.nav_home:
                MainActivity3.selectedPage = 7;
                tag = "home";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_settings:
                MainActivity3.selectedPage = 6;
                tag = "settings";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_admin:
                MainActivity3.selectedPage = 0;
                tag = "admin";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_customernextvisit:
                MainActivity3.selectedPage = 5;
                tag = "customervisit";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_photos:
                MainActivity3.selectedPage = 2;
                tag = "photos";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_movies:
                MainActivity3.selectedPage = 3;
                tag = "movies";
                MainActivity3.currentTag = tag;
                break;
            case R.id.nav_privacy_policy:
                // Both info screens receive "MainActivity3" as the Name extra, naming the activity
                // that opened them.
                Intent j = new Intent(this.activity, PrivacyPolicyActivity.class);
                j.putExtra("Name", "MainActivity3");
                this.activity.startActivity(j);
                this.activity.drawerLayout.closeDrawers();
                return true;
            case R.id.nav_about_us:
                Intent i = new Intent(this.activity, AboutUsActivity.class);
                i.putExtra("Name", "MainActivity3");
                this.activity.startActivity(i);
                this.activity.drawerLayout.closeDrawers();
                return true;
            case R.id.nav_logout:
                this.activity.showLogoutDialog();
                this.activity.drawerLayout.closeDrawers();
                return true;
            default:
                // An unknown item selects page 0 but leaves currentTag as it was, so the fragment
                // shown for page 0 is tagged with the previous page's tag.
                MainActivity3.selectedPage = 0;
                break;
        }
        if (this.activity.fragment != null) {
            this.activity.getFragmentManager();
        }
        // Whatever this toggle does, the next line sets the item checked, so the selected item
        // always ends checked.
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        item.setChecked(true);
        // Runs only after selectedPage and currentTag are updated, because the fragment that is
        // shown is picked from them.
        this.activity.showCurrentFragment();
        return true;
    }
}
