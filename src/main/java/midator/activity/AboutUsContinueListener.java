/*
 * Handles the continue button on AboutUsActivity by routing on its trimmed userType. Type 4 opens
 * MainActivity3; types 6 and 7 open MainActivity; type 8 opens OfflineApp. Each route passes Check
 * "0", and any other type leaves the screen as it is.
 */
package midator.activity;

import android.content.Intent;
import android.view.View;

import midator.offlinemode.OfflineApp;

class AboutUsContinueListener implements android.view.View.OnClickListener {

    final AboutUsActivity aboutUs;
    AboutUsContinueListener(AboutUsActivity paramAboutUsActivity) {
        aboutUs = paramAboutUsActivity;
    }

    public void onClick(View paramView) {
        Intent intent = null;

        // Unlike the other types, type 4 starts MainActivity3 without finishing AboutUsActivity.
        if (aboutUs.userType.trim().equals("4"))
        {
            Intent intent1 = new Intent(aboutUs.getApplicationContext(), midator.activity.MainActivity3.class);
            intent1.putExtra("Check", "0");
            aboutUs.startActivity(intent1);
            return;
        }
        if (aboutUs.userType.trim().equals("6"))
            intent = new Intent(aboutUs, MainActivity.class);
        else if (aboutUs.userType.trim().equals("7"))
            intent = new Intent(aboutUs, MainActivity.class);
        else if (aboutUs.userType.trim().equals("8"))
            intent = new Intent(aboutUs, OfflineApp.class);
        else
            return;

        // Only types 6, 7 and 8 reach this point, so intent is always set.
        intent.putExtra("Check", "0");
        aboutUs.startActivity(intent);
        aboutUs.finish();
    }
}
