/*
 * Fills a list of SimpleRecord rows, one text view per field, and reuses rows through a view
 * holder kept in each row's tag. The list given to the constructor is also the superclass's data,
 * so getView reads items through getItem from that list. visibleRecords is a separate copy made at
 * construction.
 */
package midator.activity.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import midator.Crmapp.R;

import java.util.ArrayList;

public class SimpleRecordAdapter extends ArrayAdapter<SimpleRecord> implements View.OnClickListener{
    ArrayList<SimpleRecord> records;
    private ArrayList<SimpleRecord> visibleRecords;

    private static class RecordViewHolder {
        TextView nameView ;
        TextView codeView ;
        TextView phoneView ;
        TextView amountView ;
        TextView dateView ;
        TextView statusView ;
        TextView remarksView ;

    }

    @Override
    public void onClick(View v) {
    }

    public SimpleRecordAdapter(ArrayList<SimpleRecord> data, Context context){
        super(context, R.layout.row_itemm,data);
        this.records = data;
        this.visibleRecords = new ArrayList<>();
        visibleRecords.addAll(data);
    }

    /**
     * item_line and dataModel are the same object, and the text views are filled from dataModel.
     * position must lie within getCount, as getItem reads the backing list directly.
     */
    public View getView(int position, View convertView,ViewGroup parent){
        SimpleRecord item_line = getItem(position);
        SimpleRecord dataModel = getItem(position);
        RecordViewHolder viewHolder;
        View result;

        // A row is inflated and its seven views looked up only when there is none to reuse;
        // otherwise the holder comes back from the tag.
        if(convertView==null){

            viewHolder = new RecordViewHolder();
            LayoutInflater inflater =LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.row_itemm,parent,false);

            viewHolder.nameView = (TextView) convertView.findViewById(R.id.g);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.h);
            viewHolder.phoneView = (TextView) convertView.findViewById(R.id.i);
            viewHolder.amountView = (TextView) convertView.findViewById(R.id.j);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.k);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.l);
            viewHolder.remarksView = (TextView) convertView.findViewById(R.id.m);

            result =convertView;
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (RecordViewHolder) convertView.getTag();
            result = convertView;
        }

        // Listener and tag are set on every call, not just at inflation, so a reused row carries
        // the position it shows now rather than the one it showed before.
        viewHolder.nameView.setOnClickListener(this);
        viewHolder.nameView.setTag(position);
        viewHolder.nameView.setText(dataModel.getName());
        viewHolder.codeView.setText(dataModel.getCode());
        viewHolder.phoneView.setText(dataModel.getPhone());
        viewHolder.amountView.setText(dataModel.getAmount());

        viewHolder.dateView.setText(dataModel.getDate());
        viewHolder.statusView.setText(dataModel.getStatus());
        viewHolder.remarksView.setText(dataModel.getRemarks());
        return result;
    }
}
