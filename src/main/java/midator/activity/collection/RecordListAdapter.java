/*
 * Shows RecordItem rows in a list and narrows them with a text search. The list passed in becomes
 * both the adapter's backing data and filteredItems, while allItems keeps a separate copy of the
 * starting rows. filter clears the shared list, refills it from that copy and calls
 * notifyDataSetChanged so the list redraws. getView fills a new or recycled row through a view
 * holder and colours the status text by its value.
 */
package midator.activity.collection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import printer.bluetooth.text.ReceiptEncoder;
import printer.bluetooth.connection.PrinterConnection;
import midator.Crmapp.R;
import midator.activity.LoginActivity;

import java.util.ArrayList;

public class RecordListAdapter extends ArrayAdapter<RecordItem> implements View.OnClickListener {

    Dialog dialog = null;
    LoginActivity loginActivity = new LoginActivity();
    String sessionUser = loginActivity.companyId;
    String sessionPass = loginActivity.companyCode;
    String sessionCompany = loginActivity.companyPhone;
    ReceiptEncoder soapSerializer = new ReceiptEncoder();
    PrinterConnection soapParser = new PrinterConnection();

    private static class ItemViewHolder {
        TextView nameView;
        TextView numberView;
        TextView categoryView;
        TextView typeView;
        TextView statusView;
        TextView cnoView;
        TextView addressView;
        TextView areaView;
        TextView boxNoView;
    }

    /**
     * Same object as the list handed to the superclass, so clearing or adding here changes what
     * getCount and getItem return.
     */
    private ArrayList<RecordItem> filteredItems;
    Context context;
    /**
     * Copy taken once in the constructor; rows added to the caller's list later are lost on the
     * next filter call, because filter rebuilds from this copy.
     */
    private ArrayList<RecordItem> allItems;
    private String[] statusOptions;
    private int selectedPosition;

    public RecordListAdapter(ArrayList<RecordItem> items, Context context){
        super(context, R.layout.itemnewlistline, items);

        this.statusOptions = new String[]{"Select", "Open", "Closed"};
        this.selectedPosition = -1;
        this.filteredItems = items;
        this.context = context;
        this.allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    /**
     * Keeps an item when its number contains the lowercased constraint, or when any other
     * lowercased field contains its matching filter as passed; one match is enough. For example,
     * constraint "12" keeps an item whose number is "A123", since "a123" contains "12". An empty
     * filter for any other field matches every item, because every string contains the empty
     * string. constraint must not be null, and neither may any field or filter the test reaches.
     */
    public void filter(String constraint,  String nameFilter, String categoryFilter, String typeFilter, String statusFilter, String CnoFilter,String addressFilter,  String areaFilter, String boxNoFilter) {
        // Convert the constraint to lowercase for case-insensitive filtering
        constraint = constraint.toLowerCase();

        // Clear the current list of filtered items
        filteredItems.clear();

        // An empty constraint restores every row and ignores the other eight filters.
        if (constraint.length() == 0) {
            // If the constraint is empty, show all items
            filteredItems.addAll(allItems);
        } else {
            // Otherwise, filter the items based on the constraint
            for (RecordItem item : allItems) {
                if (item.getNumber().toLowerCase().contains(constraint)  || item.getName().toLowerCase().contains(nameFilter) || item.getCategory().toLowerCase().contains(categoryFilter) || item.getType().toLowerCase().contains(typeFilter) || item.getStatus().toLowerCase().contains(statusFilter) || item.getArea().toLowerCase().contains(areaFilter) || item.getAddress().toLowerCase().contains(addressFilter) || item.getCno().toLowerCase().contains(CnoFilter) || item.getBoxNo().toLowerCase().contains(boxNoFilter) ){
                    filteredItems.add(item);
                }
            }
        }

        // Notify the adapter that the data has changed
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        RecordItem item_line = getItem(position);
        ItemViewHolder holder;
        View result;
        // Without a row to reuse, one is inflated and its nine text views are looked up once and
        // kept in the tag; reused rows read them back from the tag.
        if(convertView==null){
            holder = new ItemViewHolder();
            LayoutInflater inflater =LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.itemnewlistline,parent,false);
            holder.nameView = (TextView) convertView.findViewById(R.id.a);
            holder.numberView = (TextView) convertView.findViewById(R.id.b);
            holder.categoryView = (TextView) convertView.findViewById(R.id.d);
            holder.typeView = (TextView) convertView.findViewById(R.id.c);
            holder.statusView = (TextView) convertView.findViewById(R.id.Status);
            holder.cnoView = (TextView) convertView.findViewById(R.id.Cno);
            holder.addressView = (TextView) convertView.findViewById(R.id.address);
            holder.areaView = (TextView) convertView.findViewById(R.id.area);
            holder.boxNoView = (TextView) convertView.findViewById(R.id.BoxNo);
            result =convertView;
            convertView.setTag(holder);
        }else{
            holder = (ItemViewHolder) convertView.getTag();
            result = convertView;
        }
        holder.nameView.setText(item_line.getName());
        holder.numberView.setText(item_line.getNumber());
        holder.categoryView.setText(item_line.getCategory());
        holder.typeView.setText(item_line.getType());
        holder.statusView.setText(item_line.getStatus());
        holder.cnoView.setText(item_line.getCno());
        holder.addressView.setText(item_line.getAddress());
        holder.areaView.setText(item_line.getArea());
        holder.boxNoView.setText(item_line.getBoxNo());

        String status = holder.statusView.getText().toString();

        // Colour is set in both branches because a recycled row keeps the colour of the row it
        // showed before. "UnPaid" and "Disconnected" turn red; the second test is true for every
        // status that reaches it, so all other values, empty ones included, turn green.
        if (status.trim().equals("UnPaid") || status.trim().equals("Disconnected")) {
            holder.statusView.setTextColor(Color.RED);
        } else if (!status.trim().equals("Disconnected")) {
            holder.statusView.setTextColor(Color.GREEN);
        }

        return result;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer row position.
        Object object = getItem((Integer)v.getTag());
        final ComplaintItem dataModel=(ComplaintItem)object;
        switch (v.getId()) {
            case R.id.a:
                break;
        }
    }
}
