/*
 * Adds a bouquet picked in the package spinner of a Box_Details_Employee screen as a row in
 * newPackageTable and raises the screen's text-held totals by its price. The id joins the
 * comma-separated selectedPackageIds string. That string blocks repeat picks, and
 * RemovePackageClickListener rewrites it when the row's X cell is tapped. The price goes into
 * extraAmountView, paidAmountView, boxPricesView and the GST view; boxAmountView is not touched
 * here.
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

class BoxEmployeeBouquetSelectListener implements AdapterView.OnItemSelectedListener {

	final Box_Details_Employee employee;

	BoxEmployeeBouquetSelectListener(Box_Details_Employee box_details_employee){
		employee = box_details_employee;
	}
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Spinner index 0 is ignored. Other picks first zero totalAmountView and untick the
		// select-all box, even when the pick turns out to be a duplicate.
		if(position!=0){
			employee.totalAmountView.setText("0");
			employee.selectAllCheck.setChecked(false);
			final String result = employee.packageSpinner.getSelectedItem().toString();
			// spinner text split into fields: [3] id, [5] name, [6] price
			final String[] data = result.replace("(", ",").replace(")", ",").replace("=", ",").split(",");
			// The spinner text must split into at least seven tokens, or data[6] throws
			// ArrayIndexOutOfBoundsException.
			final String amount = data[6].toString();
			final String packageId = data[3].toString();
			if(Arrays.asList(employee.selectedPackageIds.split(",")).contains(packageId)){
				Toast.makeText(employee,"Bouquet Already Added",Toast.LENGTH_LONG).show();
			}else{
				// The empty check keeps a leading comma out of the list. For example, '' plus 7
				// gives '7', and then adding 9 gives '7,9'.
				if(employee.selectedPackageIds.trim().equals("")){
					employee.selectedPackageIds = packageId;
				}else{
					employee.selectedPackageIds = employee.selectedPackageIds+","+packageId;
				}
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

				// Child order is name, amount, X. The remove listener reads the price from child
				// 1, so this cell must stay second.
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
				// Each listener captures this row's packageId, so tapping X removes the id the row
				// was created with.
				employee.deleteView.setOnClickListener(new RemovePackageClickListener(this,packageId));
				employee.packageRow.setBackgroundResource(R.drawable.table_border);
				employee.newPackageTable.addView(employee.packageRow, new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				// All four views must hold parseable numbers. Otherwise Float.valueOf throws
				// NumberFormatException after the row and id have already been added.
				float deductAmount = Float.valueOf(amount);
				float totalAmount = Float.valueOf(employee.boxPricesView.getText().toString());
				Float dPaidAmount = Float.valueOf(employee.paidAmountView.getText().toString());
				Float dExtraAmount = Float.valueOf(employee.extraAmountView.getText().toString());
				dPaidAmount = dPaidAmount+deductAmount;
				dExtraAmount = dExtraAmount+deductAmount;
				String formattedPaidAount = String.format(Locale.US,"%.2f",dPaidAmount);
				employee.paidAmountView.setText(formattedPaidAount);
				String formattedExtraAount = String.format(Locale.US,"%.2f",dExtraAmount);
				employee.extraAmountView.setText(formattedExtraAount);
				Float iPackageAmount = Float.parseFloat(employee.packageAmountView.getText().toString());
				Float iPaidAmount = Float.parseFloat(employee.paidAmountView.getText().toString());
				// GST share contained in an 18%-inclusive price
				Float existing5Per = Float.valueOf(employee.gstView.getText().toString());
				// Example: a 59.00 bouquet adds 18*59/118 = 9.00 to the GST view and 59.00 to the
				// paid, extra and box price views.
				existing5Per = existing5Per+((18*deductAmount)/(118));
				String a5FormattedPer = String.format(Locale.US,"%.2f",existing5Per);
				employee.gstView.setText(a5FormattedPer);
				employee.gstHeaderView.setText("Gst[18"+"%]");
				totalAmount = totalAmount+deductAmount;
				String formattedTotal = String.format(Locale.US,"%.2f",totalAmount);
				employee.boxPricesView.setText(formattedTotal);

			}
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {}
}
