/*
 * Reverses a bouquet row added by BoxEmployeeBouquetSelectListener when its X cell is tapped. It
 * rebuilds selectedPackageIds without the captured id and removes the tapped cell's parent row
 * from newPackageTable. It then subtracts the row's price from paidAmountView, extraAmountView,
 * boxPricesView and the GST share in the GST view, writing each back as two-decimal US-locale
 * text.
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

class  RemovePackageClickListener implements View.OnClickListener {

	final BoxEmployeeBouquetSelectListener selectListener;
	final String packageId;

	RemovePackageClickListener(BoxEmployeeBouquetSelectListener box_details_employee, String string) {
		selectListener = box_details_employee;
		packageId = string;
	}

	public void onClick(View v) {
		String amount = "0";
		TableRow tableRow = (TableRow)v.getParent();
		String[] arr = selectListener.employee.selectedPackageIds.split(",");
		List<String> list = new ArrayList<>(Arrays.asList(arr));
		// Only the first matching entry is removed. The loop rejoins the remaining ids with
		// commas, with no leading comma; for example, 7,9 minus 7 gives 9.
		list.remove(packageId);
		String[] newIds = list.toArray(new String[0]);
		selectListener.employee.selectedPackageIds = "";
		for(int i=0;i<newIds.length;i++){
			if(selectListener.employee.selectedPackageIds.trim().equals("")){
				selectListener.employee.selectedPackageIds = newIds[i].toString();
			}else{
				selectListener.employee.selectedPackageIds = selectListener.employee.selectedPackageIds+","+newIds[i].toString();
			}
		}
		// The amount is read from child 1 of the row, which is the position where the select
		// listener placed the price cell.
		amount = ((TextView)tableRow.getChildAt(1)).getText().toString();
		// The row is removed before any total is parsed. If a view holds non-numeric text,
		// Float.valueOf throws, and the row and id are gone while the totals stay unchanged.
		selectListener.employee.newPackageTable.removeView(tableRow);
		float deductAmount = Float.valueOf(amount);
		float totalAmount = Float.valueOf(selectListener.employee.boxPricesView.getText().toString());
		Float iPaidAmount = Float.valueOf(selectListener.employee.paidAmountView.getText().toString());
		Float iExtraAmount = Float.valueOf(selectListener.employee.extraAmountView.getText().toString());
		// Example: a paid value of 318.00 minus a 118 bouquet gives 200.00, and the extra amount
		// drops by the same 118.
		iPaidAmount = iPaidAmount-deductAmount;
		iExtraAmount = iExtraAmount-deductAmount;
		String formattedPaidAount = String.format(Locale.US,"%.2f",iPaidAmount);
		selectListener.employee.paidAmountView.setText(formattedPaidAount);
        String formattedExtra = String.format(Locale.US,"%.2f",iExtraAmount);
		selectListener.employee.extraAmountView.setText(formattedExtra);
		Float iPackageAmount = Float.parseFloat(selectListener.employee.packageAmountView.getText().toString());
		Float aPaidAmount = Float.parseFloat(selectListener.employee.paidAmountView.getText().toString());
		// GST share contained in an 18%-inclusive price
		Float a5PerExisting = Float.valueOf(selectListener.employee.gstView.getText().toString());
		// The GST view drops by 18/118 of the price, so a 59.00 bouquet removes 9.00.
		a5PerExisting = a5PerExisting - ((18*deductAmount)/(118));
		totalAmount = totalAmount-deductAmount;
		String formattedTotal = String.format(Locale.US,"%.2f",totalAmount);
		selectListener.employee.boxPricesView.setText(formattedTotal);

		String a5FormattedPer = String.format(Locale.US,"%.2f",a5PerExisting);
		selectListener.employee.gstView.setText(a5FormattedPer);
		selectListener.employee.gstHeaderView.setText("Gst[18"+"%]");
		Toast.makeText(selectListener.employee,"Package Removed",Toast.LENGTH_LONG).show();
	}
}
