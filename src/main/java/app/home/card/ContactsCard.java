/*
 * Shows the home item's contact list in a vertical RecyclerView under the light-themed card
 * header. Each setItemHome call builds a fresh PickerAdapter over the contacts and a fresh
 * ItemTouchHelper driven by TouchHandler, so the adapter and the drag handling always match the
 * latest home item.
 */
package app.home.card;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.picker.adapters.AdFallbackAction;
import app.picker.adapters.PickerAdapter;

import ui.gallery.TouchHandler;

import java.util.ArrayList;

public final class ContactsCard extends HomeCard {
   public PickerAdapter contactAdapter;
   public final RecyclerView contactList;
   public int index;
   private ItemTouchHelper touchHelper;

   public ContactsCard(Context context) {
      super(context);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      // 3.7% of width; 1080 px gives 39.96, truncated to 39.
      int margin = (int)((float)widthPixels * 3.7F / 100.0F);
      this.setTheme(false);
      this.setIconAndText(R.drawable.contact_icon, R.string.contacts);
      this.description.setText(R.string.contact_content);
      this.contactList = new RecyclerView(context);
      this.contactList.setId(155);
      this.contactList.setOverScrollMode(View.OVER_SCROLL_NEVER);
      this.contactList.setBackgroundResource(R.drawable.bg_rv_contact);
      // Full width with height wrapping its rows, placed below the description.
      RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, -2);
      listParams.setMargins(margin, widthPixels / 100, margin, margin);
      listParams.addRule(RelativeLayout.BELOW, this.description.getId());
      this.addView(this.contactList, listParams);
   }

   @Override
   public void setItemHome(ItemHome home) {
      super.setItemHome(home);
      ArrayList<ItemContact> contacts = home.itemMyWidget.itemWidgetContact.arrContact;
      this.contactAdapter = new PickerAdapter(0, new AdFallbackAction(this, 1), contacts);
      RecyclerView list = this.contactList;
      list.setAdapter(this.contactAdapter);
      this.getContext();
      // Orientation 1 is vertical, not reversed.
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
      list.setLayoutManager(layoutManager);
      PickerAdapter adapter = this.contactAdapter;
      TouchHandler touchHandler = new TouchHandler(adapter, list);
      // The helper from an earlier call is detached first; otherwise the old and new helpers would
      // both handle gestures on the same list.
      if (this.touchHelper != null) {
         this.touchHelper.attachToRecyclerView(null);
      }
      this.touchHelper = new ItemTouchHelper(touchHandler);
      this.touchHelper.attachToRecyclerView(list);
   }
}
