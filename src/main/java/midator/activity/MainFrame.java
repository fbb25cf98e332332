package midator.activity;

import android.os.Bundle;

import a.a.d.a.p;
import midator.Crmapp.R;

/**
 * Screen that only shows the main_frame layout.
 */
public class MainFrame extends p {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_frame);
    }
}
