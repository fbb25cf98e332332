/*
 * Handles a choice in the bouquet spinner: it parses the selected item's text into fields and
 * refuses an id already in the owner's comma-separated packageIds. Otherwise it appends a table
 * row with the name, the amount and a remove cell, and adds the amount to the running totals. The
 * owning BoxDetails holds all the state: the id list, the table, and the amount, GST and price
 * text views. Those text views both show the sums and store them. BoxDetailsRemoveListener,
 * attached to each row's remove cell, reverses one row by subtracting the same amount.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;
import java.util.Locale;

class BoxDetailsBouquetSelectedListener implements AdapterView.OnItemSelectedListener {

    final BoxDetails owner;

    BoxDetailsBouquetSelectedListener(BoxDetails owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Position 0 is skipped, so choosing the first entry changes nothing.
        if (position != 0) {

            // The total and the monthly check are reset before the duplicate test, so a refused
            // bouquet still clears them.
            owner.totalAmountText.setText("0");
            owner.monthlyCheck.setChecked(false);

            String selectedItem = owner.packageSpinner.getSelectedItem().toString();

            // Each of '(', ')' and '=' becomes a comma before splitting, so 'A(B=C)' gives [A, B,
            // C]. Indexes 3, 5 and 6 are then read as id, name and amount, so the text must yield
            // at least seven fields.
            String dataArr[] = selectedItem.replace("(", ",").replace(")", ",").replace("=", ",").split(",");

            String amt = dataArr[6].toString();
            String bouqid = dataArr[3].toString();

            // Ids are matched as whole comma-separated entries, so an id of 1 does not match an
            // existing 12.
            if (Arrays.asList(owner.packageIds.split(",")).contains(bouqid)) {
                Toast.makeText(owner, "Bouquet Already Added", Toast.LENGTH_LONG).show();
                return;
            }
            // An empty list takes the id alone, which avoids a leading comma: '' then '5' then '9'
            // gives '5,9'.
            if (owner.packageIds.trim().equals("")) {
                owner.packageIds = bouqid;
            } else {
                owner.packageIds = owner.packageIds + "," + bouqid;
            }

            // The row is stored on the owner and replaced on each add. The remove listener finds
            // its row through the clicked view's parent instead.
            owner.packageRow = new TableRow(owner.getApplicationContext());
            owner.packageRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            owner.packageRow.setBackgroundColor(Color.BLUE);


            // Child order matters: name is 0, amount is 1 and the remove cell is 2, and
            // BoxDetailsRemoveListener reads the amount from child 1.
            TextView pn1 = new TextView(owner.getApplicationContext());
            pn1.setText(dataArr[5].toString());
            pn1.setTextColor(Color.BLACK);
            pn1.setPadding(10, 10, 10, 10);
            pn1.setWidth(owner.columnWidth);
            pn1.setTextSize(12);
            owner.packageRow.addView(pn1);

            pn1.setBackgroundResource(R.drawable.table_border);


            TextView amt2 = new TextView(owner.getApplicationContext());
            amt2.setText(amt);
            amt2.setTextColor(Color.BLACK);
            amt2.setPadding(10, 10, 10, 10);
            amt2.setWidth(owner.columnWidth);
            amt2.setTextSize(12);
            owner.packageRow.addView(amt2);

            amt2.setBackgroundResource(R.drawable.table_border);


            owner.deleteButtonText = new TextView(owner.getApplicationContext());
            owner.deleteButtonText.setText("X");
            owner.deleteButtonText.setId(1);
            owner.deleteButtonText.setTextColor(Color.RED);
            owner.deleteButtonText.setPadding(10, 10, 10, 10);
            owner.deleteButtonText.setWidth(owner.columnWidth);
            owner.deleteButtonText.setTextSize(12);
            owner.packageRow.addView(owner.deleteButtonText);


            owner.deleteButtonText.setBackgroundResource(R.drawable.table_border);
            // The listener keeps this object and the bouquet id, so it can drop that id from
            // packageIds and reverse the amounts.
            owner.deleteButtonText.setOnClickListener(new BoxDetailsRemoveListener(this, bouqid));


            owner.packageRow.setBackgroundResource(R.drawable.table_border);
            owner.packageDetailsNewTable.addView(owner.packageRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            // Float.valueOf throws NumberFormatException if amt or any total text is not a number,
            // and by then the row has already been added.
            float pkgPrice = Float.valueOf(amt);
            float cpackpri = Float.valueOf(owner.boxPricesText.getText().toString());
            float packageamount = Float.valueOf(owner.packageAmountText.getText().toString());
            // The package amount and bAmount both grow by the bouquet price; for example, 200.00
            // plus 50 gives '250.00'.
            float final_pkgamt = packageamount + pkgPrice;
            String bAmount = String.format(Locale.US, "%.2f", Float.valueOf(owner.bAmountText.getText().toString()) + pkgPrice);
            owner.bAmountText.setText(bAmount);
            String p1 = String.format(Locale.US, "%.2f", final_pkgamt);
            owner.packageAmountText.setText(p1);


            float gamt = Float.parseFloat(owner.packAmountText.getText().toString());
            float f = Float.parseFloat(owner.packageAmountText.getText().toString());

            float c2 = Float.valueOf(owner.gstText.getText().toString());
            // GST is taken as the 18/118 share of the price, so a price of 118 adds 18.00 to the
            // GST total.
            float Gamt = (18 * pkgPrice) / 118;
            float Final_gst = c2 + Gamt;
            String gamt2 = String.format(Locale.US, "%.2f", Final_gst);
            owner.gstText.setText(gamt2);
            owner.gstHeaderText.setText("Gst[18%]");
            float final_pkgprice = cpackpri + pkgPrice;
            String cpackage = String.format(Locale.US, "%.2f", final_pkgprice);
            owner.boxPricesText.setText(cpackage);


        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
