package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.RecordItem;

class ReportItemClickListener implements AdapterView.OnItemClickListener {

    final PaidUnpaid.PaidUnpaidDetailsTask owner;
    ReportItemClickListener(PaidUnpaid.PaidUnpaidDetailsTask paidUnpaidDetailsTask) {
        owner = paidUnpaidDetailsTask;
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3)
    {
        // The click position indexes the records list, which must line up with the list view's
        // rows.
        final RecordItem rDetails=owner.paidUnpaid.records.get(arg2);
        String value = owner.paidUnpaid.listView.getItemAtPosition(arg2).toString();
        String values1=value.replace("=", ",");
        String[] valuesAll=values1.split(",");

        // The selected number is stored before any task starts so the task can read it.
        owner.paidUnpaid.selectedCno =rDetails.getCno();

        // the report type decides which task loads the selected record
        if(owner.paidUnpaid.reportType.trim().equals("4"))
            owner.paidUnpaid.new DetailsTask().execute("");
        // Types 4 and 7 use DetailsTask, and 6 and 8 use AltDetailsTask. Any other type starts
        // nothing.
        if(owner.paidUnpaid.reportType.trim().equals("6"))
            owner.paidUnpaid.new AltDetailsTask().execute("");
        if(owner.paidUnpaid.reportType.trim().equals("7"))
            owner.paidUnpaid.new DetailsTask().execute("");
        if(owner.paidUnpaid.reportType.trim().equals("8"))
            owner.paidUnpaid.new AltDetailsTask().execute("");
    }
}
