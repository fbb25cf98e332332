/*
 * Drawer toggle for MainActivity's toolbar. The second activity, the drawer, the toolbar and the
 * two string resource ids for the open and closed accessibility descriptions go to
 * ActionBarDrawerToggle, and both drawer callbacks defer entirely to it.
 */
package midator.activity;

import android.app.Activity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {
    private final MainActivity owner;

    MainDrawerToggle(MainActivity activity, Activity activity2, DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
        super(activity2, drawerLayout, toolbar, i, i2);
        this.owner = activity;
    }

    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
    }

    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
    }
}
