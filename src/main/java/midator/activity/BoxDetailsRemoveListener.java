/*
 * Removes one bouquet row when its remove cell is clicked, reversing what
 * BoxDetailsBouquetSelectedListener added. The bouquet id leaves the screen's packageIds, and the
 * row's amount is subtracted from the package amount, bAmount, box price and GST totals. The owner
 * here is the bouquet listener, so screen state is reached through owner.owner.
 */
package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class BoxDetailsRemoveListener implements View.OnClickListener {

    final BoxDetailsBouquetSelectedListener owner;
    final String packageName;

    BoxDetailsRemoveListener(BoxDetailsBouquetSelectedListener owner, String packageName) {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {

        // The clicked cell's parent is its own row, so each remove cell deletes the row it sits
        // in.
        TableRow tr = (TableRow) v.getParent();

        String pkgstr[] = owner.owner.packageIds.split(",");
        List<String> al = new ArrayList<String>(Arrays.asList(pkgstr));
        // ArrayList.remove drops only the first matching id. Rebuilding with commas turns '5,9,12'
        // minus '9' into '5,12', and an emptied list leaves ''.
        al.remove(packageName);

        String[] result = al.toArray(new String[0]);

        owner.owner.packageIds = "";
        for (int i = 0; i < result.length; i++) {

            if (owner.owner.packageIds.trim().equals("")) {
                owner.owner.packageIds = result[i].toString();
            } else {
                owner.owner.packageIds = owner.owner.packageIds + "," + result[i].toString();
            }
        }

        //packageName,packamount
        TextView amount = (TextView) tr.getChildAt(1);
        // The amount comes from the row's own text, which is the string that was added, so the
        // same value is subtracted.
        String pamount = amount.getText().toString();


        owner.owner.packageDetailsNewTable.removeView(tr);
        float pkgPrice = Float.valueOf(pamount);
        float cpackpri = Float.valueOf(owner.owner.boxPricesText.getText().toString());
        float packageamount = Float.valueOf(owner.owner.packageAmountText.getText().toString());
        float final_pkgamt = packageamount - pkgPrice;
        String TotalAmount = String.format(Locale.US, "%.2f", final_pkgamt);
        owner.owner.packageAmountText.setText(TotalAmount);

        float pkgSubAmt = Float.valueOf(owner.owner.bAmountText.getText().toString());
        float final_pkgSubAmt = pkgSubAmt - pkgPrice;
        String TotalAmount2 = String.format(Locale.US, "%.2f", final_pkgSubAmt);
        owner.owner.bAmountText.setText(TotalAmount2);


        float pkgamtValue_type2 = Float.valueOf(pamount);
        float final_pkgprice = cpackpri - pkgamtValue_type2;

        float gamt = Float.parseFloat(owner.owner.packAmountText.getText().toString());

        float f = Float.parseFloat(owner.owner.packageAmountText.getText().toString());

        float c2 = Float.valueOf(owner.owner.gstText.getText().toString());
        // The GST removed is the same 18/118 share that was added; for example, 18.00 for a price
        // of 118.
        float Gamt = (18 * pkgPrice) / 118;
        float Final_gst = c2 - Gamt;

        String pkgValue = String.format(Locale.US, "%.2f", final_pkgprice);
        owner.owner.boxPricesText.setText(pkgValue);
        String gst = String.format(Locale.US, "%.2f", Final_gst);
        owner.owner.gstText.setText(gst);
        owner.owner.gstHeaderText.setText("Gst[18%]");
        Toast.makeText(owner.owner, "Package Removed", Toast.LENGTH_LONG).show();
    }
}
