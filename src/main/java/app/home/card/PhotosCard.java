/*
 * Shows the home item's saved photos in a two-row horizontal grid under the light-themed header,
 * titled with the saved app label. The adapter is created once in the constructor; setItemHome
 * refills its item list in place and redraws it.
 */
package app.home.card;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemHome;

import app.picker.adapters.PickerAdapter;

import colorpicker.dialog.MultiTypeDelegate;

import java.util.ArrayList;

public final class PhotosCard extends HomeCard {
   public final PickerAdapter photoAdapter;
   public final RecyclerView photoList;

   public PhotosCard(Context context) {
      super(context);
      this.setTheme(false);
      this.setIconAndText(R.drawable.photos_icon, R.string.photo);
      this.description.setText(R.string.content_setting_photo);
      int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
      int margin = (int)((float)widthPixels * 3.7F / 100.0F);
      this.photoList = new RecyclerView(context);
      this.photoList.setHasFixedSize(true);
      this.photoList.setId(332);
      // Fixed height of 48% of screen width, 518 px on a 1080 px screen, which matches the list
      // declaring a fixed size.
      RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, widthPixels * 48 / 100);
      listParams.setMargins(margin, 0, margin, margin);
      listParams.addRule(RelativeLayout.BELOW, this.description.getId());
      this.addView(this.photoList, listParams);
      MultiTypeDelegate delegate = new MultiTypeDelegate(this, 28);
      this.photoAdapter = new PickerAdapter(delegate);
      this.photoList.setAdapter(this.photoAdapter);
      this.getContext();
      // Orientation 0 is horizontal, so a span count of 2 means two rows scrolling sideways.
      GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, 0, false);
      this.photoList.setLayoutManager(layoutManager);
   }

   @Override
   public void setItemHome(ItemHome home) {
      super.setItemHome(home);
      String label = home.itemAppSave.label;
      ArrayList<String> photos = home.itemMyWidget.itemWidgetPhoto.arrPhoto;
      this.setTitle(label);
      PickerAdapter adapter = this.photoAdapter;
      // Clearing and refilling the adapter's own list keeps the same adapter attached;
      // notifyDataSetChanged then redraws every cell.
      ArrayList items = (ArrayList)adapter.items;
      items.clear();
      items.addAll(photos);
      adapter.notifyDataSetChanged();
   }
}
