/*
 * Drawer toggle for MainActivity3. The ActionBarDrawerToggle base keeps the toolbar icon in step
 * with the drawer and supplies the open and close descriptions. The overridden open and closed
 * callbacks add nothing to it.
 */
package midator.activity;

import android.app.Activity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainActivity3DrawerToggle extends ActionBarDrawerToggle {
    final MainActivity3 mainActivity;

    /**
     * setupDrawer passes the same MainActivity3 as both of the first two arguments.
     */
    MainActivity3DrawerToggle(MainActivity3 mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);

    }
}
