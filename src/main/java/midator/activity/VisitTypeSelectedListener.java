/*
 * Stores the text of the chosen spinner item in the static VisitDeatils.areaName, which is shared
 * across instances. The value is read from owner.spinner, not from the adapterView argument.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

class VisitTypeSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    private final VisitDeatils owner;

    VisitTypeSelectedListener(VisitDeatils deatils) {
        this.owner = deatils;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        VisitDeatils.areaName = owner.spinner.getSelectedItem().toString();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
