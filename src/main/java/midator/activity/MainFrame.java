/*
 * Activity whose only work is to inflate R.layout.main_frame as its content.
 */
package midator.activity;

import android.os.Bundle;

import android.support.v7.app.AppCompatActivity;
import midator.Crmapp.R;

public class MainFrame extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_frame);
    }
}
