/*
 * Reverses an a-la-carte row added by BoxEmployeeALaCarteSelectListener when the row's X cell is
 * tapped. It drops the captured channel id from the screen's selectedChannelIds and removes the
 * clicked cell's parent row from newChannelTable. It then lowers boxAmountView, paidAmountView,
 * boxPricesView and the GST view by the price read from that row.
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

class  RemoveChannelClickListener2 implements View.OnClickListener {

	final BoxEmployeeALaCarteSelectListener selectListener;
	final String channelId;

	RemoveChannelClickListener2(BoxEmployeeALaCarteSelectListener box_details_employee, String string) {
		selectListener = box_details_employee;
		channelId = string;
	}

	public void onClick(View v) {
		String amount = "0";
		TableRow tableRow = (TableRow)v.getParent();
		String[] arr = selectListener.employee.selectedChannelIds.split(",");
		List<String> list = new ArrayList<>(Arrays.asList(arr));
		// List.remove(Object) drops only the first equal entry, and the loop below rejoins the
		// rest. For example, removing 15 from 12,15,20 gives 12,20, and removing the only id
		// leaves an empty string.
		list.remove(channelId);
		String[] newIds = list.toArray(new String[0]);
		selectListener.employee.selectedChannelIds = "";
		for(int i=0;i<newIds.length;i++){
			if(selectListener.employee.selectedChannelIds.trim().equals("")){
				selectListener.employee.selectedChannelIds = newIds[i].toString();
			}else{
				selectListener.employee.selectedChannelIds = selectListener.employee.selectedChannelIds+","+newIds[i].toString();
			}
		}
		// The price comes from the row's second child, the amount cell, so the subtraction matches
		// the value shown in the row being removed.
		amount = ((TextView)tableRow.getChildAt(1)).getText().toString();
		selectListener.employee.newChannelTable.removeView(tableRow);
		float deductAmount = Float.valueOf(amount);
		float totalAmount = Float.valueOf(selectListener.employee.boxPricesView.getText().toString());
		Float aPaidAmount = Float.valueOf(selectListener.employee.paidAmountView.getText().toString());
		Float aBoxAmount = Float.valueOf(selectListener.employee.boxAmountView.getText().toString());
		aBoxAmount = aBoxAmount-deductAmount;
		aPaidAmount = aPaidAmount-deductAmount;
		// These two views are written with String.valueOf rather than two-decimal formatting, so
		// 100 shows as 100.0. The text still parses on the next update.
		selectListener.employee.boxAmountView.setText(String.valueOf(aBoxAmount));
		selectListener.employee.paidAmountView.setText(String.valueOf(aPaidAmount));
		Float iPackageAmount = Float.parseFloat(selectListener.employee.packageAmountView.getText().toString());
		Float iPaidAmount = Float.parseFloat(selectListener.employee.paidAmountView.getText().toString());
		// GST share contained in an 18%-inclusive price
		Float existing5Per = Float.valueOf(selectListener.employee.gstView.getText().toString());
		// Example: removing a 118.00 channel lowers the GST view by 18*118/118 = 18.00 and the
		// three amount views by 118.00 each.
		existing5Per = existing5Per - ((18*deductAmount)/(118));
		String a5FormattedPer = String.format(Locale.US,"%.2f",existing5Per);
		selectListener.employee.gstView.setText(a5FormattedPer);
		selectListener.employee.gstHeaderView.setText("Gst[18"+"%]");
		totalAmount = totalAmount-deductAmount;
		String formattedTotal = String.format(Locale.US,"%.2f",totalAmount);
		selectListener.employee.boxPricesView.setText(formattedTotal);
		Toast.makeText(selectListener.employee,"Channel Removed",Toast.LENGTH_LONG).show();
	}
}
