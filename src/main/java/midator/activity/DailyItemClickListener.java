/*
 * Item-click handler for a list driven by Daily.AreaLastMonthCollectionTask. On a click it fetches
 * the CollectionAdapter at the clicked position from the items list, reached through the task's
 * owner field.
 */
package midator.activity;

import android.view.View;
import android.widget.AdapterView;

import midator.activity.collection.CollectionAdapter;

class DailyItemClickListener implements AdapterView.OnItemClickListener {
   /**
    * Callback method to be invoked when an item in this AdapterView has
    * been clicked.
    * <p>
    * Implementers can call getItemAtPosition(position) if they need
    * to access the data associated with the selected item.
    *
    * @param parent   The AdapterView where the click happened.
    * @param view     The view within the AdapterView that was clicked (this
    *                 will be a view provided by the adapter)
    * @param position The position of the view in the adapter.
    * @param id       The row id of the item that was clicked.
    */
   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position comes from the AdapterView, so it must index the same items list that backs the
      // adapter, or List.get throws IndexOutOfBoundsException.
      CollectionAdapter provider = owner.owner.items.get(position);
   }

   final Daily.AreaLastMonthCollectionTask owner;

   DailyItemClickListener(Daily.AreaLastMonthCollectionTask owner) {
      this.owner = owner;
   }
}
