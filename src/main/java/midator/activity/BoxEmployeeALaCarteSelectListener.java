/*
 * Handles a pick in the channel spinner of a Box_Details_Employee screen by adding the channel as
 * a new table row and raising the screen's running totals by its price. The picked id is appended
 * to the comma-separated selectedChannelIds string, which also serves as the duplicate check. Each
 * row gets an X cell wired to a RemoveChannelClickListener2, which reverses the same changes. The
 * amounts are held only as text in the screen's TextViews, so each update parses them, adds the
 * price and writes them back as two-decimal strings.
 */
package midator.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableLayout.LayoutParams;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import midator.Crmapp.R;

import java.util.Arrays;
import java.util.Locale;

class BoxEmployeeALaCarteSelectListener implements AdapterView.OnItemSelectedListener {

	final Box_Details_Employee employee;

	BoxEmployeeALaCarteSelectListener(Box_Details_Employee box_details_employee){
		employee = box_details_employee;
	}
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is skipped, so choosing the first spinner entry changes nothing. Any other
		// pick zeroes totalAmountView and unticks the select-all box before the duplicate check
		// runs.
		if(position!=0){
			employee.totalAmountView.setText("0");
			employee.selectAllCheck.setChecked(false);
			final String result = employee.channelSpinner.getSelectedItem().toString();
			// spinner text split into fields: [3] id, [5] name, [6] price
			final String[] data = result.replace("(", ",").replace(")", ",").replace("=", ",").split(",");
			// The spinner text must split into at least seven tokens, or indexing here throws.
			// Brackets and equals signs are turned into commas first, so each of them acts as a
			// field separator in the split.
			final String amount = data[6].toString();
			final String packageId = data[3].toString();
			// When selectedChannelIds is empty, split yields one empty token, so the first real id
			// is never taken for a duplicate.
			if(Arrays.asList(employee.selectedChannelIds.split(",")).contains(packageId)){
				Toast.makeText(employee,"A-La Carte Already Added",Toast.LENGTH_LONG).show();
			}else{
				if(employee.selectedChannelIds.trim().equals("")){
					employee.selectedChannelIds = packageId;
				}else{
					employee.selectedChannelIds = employee.selectedChannelIds+","+packageId;
				}
				// The row and the X cell are kept in shared fields of the screen and replaced on
				// every add. Removal finds its row through the clicked view's parent, not through
				// these fields.
				employee.packageRow = new TableRow(employee.getApplicationContext());
				employee.packageRow.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
				employee.packageRow.setBackgroundColor(Color.BLUE);

				TextView packageNameHeader = new TextView(employee.getApplicationContext());
				packageNameHeader.setText(data[5].toString());
				packageNameHeader.setTextColor(Color.BLACK);
				packageNameHeader.setPadding(10,10,10,10);
				packageNameHeader.setWidth(employee.columnWidth);
				packageNameHeader.setTextSize(12);
				employee.packageRow.addView(packageNameHeader);
				packageNameHeader.setBackgroundResource(R.drawable.table_border);

				// The amount cell must stay the row's second child, because the remove listener
				// reads the price from child index 1.
				TextView newPackageAmountHeader = new TextView(employee.getApplicationContext());
				newPackageAmountHeader.setText(amount);
				newPackageAmountHeader.setTextColor(Color.BLACK);
				newPackageAmountHeader.setPadding(10,10,10,10);
				newPackageAmountHeader.setWidth(employee.columnWidth);
				newPackageAmountHeader.setTextSize(12);
				employee.packageRow.addView(newPackageAmountHeader);
				newPackageAmountHeader.setBackgroundResource(R.drawable.table_border);
				employee.deleteView = new TextView(employee.getApplicationContext());
				employee.deleteView.setText("X");
				employee.deleteView.setId(1);
				employee.deleteView.setTextColor(Color.RED);
				employee.deleteView.setPadding(10,10,10,10);
				employee.deleteView.setWidth(employee.columnWidth);
				employee.deleteView.setTextSize(12);
				employee.packageRow.addView(employee.deleteView);
				employee.deleteView.setBackgroundResource(R.drawable.table_border);
				employee.deleteView.setOnClickListener(new RemoveChannelClickListener2(this,packageId));
				employee.packageRow.setBackgroundResource(R.drawable.table_border);
				employee.newChannelTable.addView(employee.packageRow, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				float deductAmount = Float.valueOf(amount);
				Float dPaidAmount = Float.valueOf(employee.paidAmountView.getText().toString());
				dPaidAmount = dPaidAmount+deductAmount;
				Float dBoxAmount = Float.valueOf(employee.boxAmountView.getText().toString());
				dBoxAmount = dBoxAmount+deductAmount;
				// Locale.US always writes a dot as the decimal point, so Float.valueOf can read
				// the text back on the next update.
				String formattedBoxAount = String.format(Locale.US,"%.2f",dBoxAmount);
				employee.boxAmountView.setText(formattedBoxAount);
				String formattedPaidAount = String.format(Locale.US,"%.2f",dPaidAmount);
				employee.paidAmountView.setText(formattedPaidAount);
				Float iPackageAmount = Float.parseFloat(employee.packageAmountView.getText().toString());
				Float iPaidAmount = Float.parseFloat(employee.paidAmountView.getText().toString());
				float totalAmount = Float.valueOf(employee.boxPricesView.getText().toString());
				// GST share contained in an 18%-inclusive price
				Float existing5Per = Float.valueOf(employee.gstView.getText().toString());
				// Example: adding a 118.00 channel raises the GST view by 18*118/118 = 18.00, and
				// raises boxPricesView, boxAmountView and paidAmountView by 118.00 each.
				existing5Per = existing5Per+((18*deductAmount)/(118));
				totalAmount = totalAmount+deductAmount;
				String formattedTotal = String.format(Locale.US,"%.2f",totalAmount);
				employee.boxPricesView.setText(formattedTotal);
				String a5FormattedPer = String.format(Locale.US,"%.2f",existing5Per);
				employee.gstView.setText(a5FormattedPer);
				employee.gstHeaderView.setText("Gst[18"+"%]");

			}
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {}
}
