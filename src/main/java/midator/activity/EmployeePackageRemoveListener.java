package midator.activity;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class EmployeePackageRemoveListener implements View.OnClickListener {
	  @Override
	  public void onClick(View v) 
	  {
		  TableRow row = (TableRow)v.getParent();
          
		  String[] ids=owner.activity.packageIds.split(",");
		     
		  List<String> list = new ArrayList<String>(Arrays.asList(ids));
		  list.remove(packageName);
		     
		  String[] out = list.toArray(new String[0]);
		  
		  
		  owner.activity.packageIds="";
		     for(int i=0;i<out.length;i++)
		     {
		    	 if(owner.activity.packageIds.trim().equals(""))
		    	 {
		    		 owner.activity.packageIds=out[i].toString();
		    	 }
		    	 else
		    	 {
		    		 owner.activity.packageIds=owner.activity.packageIds+"," +out[i].toString();
		    	 }
		     }
		     

          TextView packagePrice = ((TextView) row.getChildAt(1));
          
          
          owner.activity.newPackageTable.removeView(row);

		   float amountPaid = Float.valueOf(packagePrice.getText().toString());
           float packagePrice2 = Float.valueOf(owner.activity.sessionKey.toString());
           float balanceAmount=Float.parseFloat(owner.activity.paymentAmountView.getText().toString())-amountPaid;
           owner.activity.paymentAmountView.setText(String.valueOf(balanceAmount));

           
           float diff=Float.valueOf(owner.activity.boxAmountView.getText().toString())-amountPaid;
           
           owner.activity.boxAmountView.setText(String.valueOf(diff));
           
           float calculation = ((float) (18 * amountPaid)) / (100 + 18);
           float ReturnTotal = Float.valueOf(owner.activity.gstView.getText().toString()) - calculation;
           String gst_amount_string = String.format("%.2f", ReturnTotal);

           owner.activity.gstView.setText(gst_amount_string);
           owner.activity.gstHeaderView.setText("Gst[" + "18" + "%]");
           
           
           String dd=String.format("%.2f", Float.parseFloat(owner.activity.balanceAmountView.getText().toString())-amountPaid);
           owner.activity.balanceAmountView.setText(dd);
                 Toast.makeText(owner.activity, "Package Removed", Toast.LENGTH_LONG).show();    
         
	  }
	
	final BouquetSelectListener owner;
	final String packageName;
	EmployeePackageRemoveListener(BouquetSelectListener owner, String packageName)
	{
		this.owner = owner;
		this.packageName = packageName;
		
	}
}
