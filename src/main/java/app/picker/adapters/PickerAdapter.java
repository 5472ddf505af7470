/*
 * One RecyclerView adapter whose behavior is chosen by the type fixed in its constructor: contact
 * rows (0), widget previews (1), app items (2), color swatches (3), icons (4), photos with a
 * trailing add cell (5), or any other value, which the calendar constructor sets as 6, for one
 * month per page. Types 0 to 5 read an ArrayList in items, while the calendar mode reads a
 * calendar object there and a DateSelection in selection. getItemCount, onCreateViewHolder and
 * onBindViewHolder each switch on the same type, so a new mode must be added to all three, and
 * each branch's casts must match what its constructor stored.
 */
package app.picker.adapters;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.exoplayer2.l.a0_2;
import com.applovin.impl.mediation.u_2;
import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.utils.icon.item.ItemIcon;
import com.ralsarix.ilauncher.lite.viewother.widget.custom.item.ItemColorDefault;

import app.widget.picker.ImagePreviewHolder;
import app.widget.picker.SimpleAppHolder;
import app.widget.settings.WidgetSettingCallback;
import app.home.HomeIconLoader;

import app.picker.views.ColorViewHolder;
import app.picker.views.IconViewHolder;
import app.picker.views.PhotoViewHolder;
import app.picker.views.PhotoPickListener;
import app.picker.model.ColorOption;

import java.nio.BufferOverflowException;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Calendar;

import app.datepicker.CalendarBase;
import app.datepicker.CalendarRange;
import app.datepicker.DateSelection;
import app.datepicker.MonthGridView;
import app.datepicker.MonthView;
import app.datepicker.PagerHost;
import app.datepicker.PhoneResultListener;
import app.datepicker.ThemeSelectionListener;

public final class PickerAdapter extends RecyclerView.Adapter implements PagerHost {
   /**
    * Either an ArrayList of row models or, in calendar mode, the CalendarBase passed in; every
    * read casts it to the form its mode expects.
    */
   public final Object items;
   /**
    * Mode switch read by every adapter callback; it is final, so one instance never changes mode.
    */
   public final int type;
   /**
    * Per-mode extra: the current DateSelection in calendar mode, the listener or callback in the
    * photo, color and icon modes, and for mode 2 the ItemSetting applied to each app row.
    */
   public Object selection;

   /**
    * The argument must implement both CalendarBase and ThemeSelectionListener, since it is cast to
    * the second and stored as the first. selection starts at the current time in the configured
    * time zone and is replaced right away by the config's own selection. Stable ids are switched
    * on here, before any observer can be registered, and getItemId returns the position for this
    * mode.
    */
   public PickerAdapter(CalendarBase calendarBase) {
      type = 6;
      ThemeSelectionListener config = (ThemeSelectionListener) calendarBase;
      this.items = calendarBase;
      this.selection = new DateSelection(System.currentTimeMillis(), config.getTimeZone());
      this.updateSelection(config.getSelection());
      this.setHasStableIds(true);
   }

   /**
    * Photo mode: items starts empty and later holds strings that Glide loads; the listener is kept
    * in selection.
    */
   public PickerAdapter(PhotoPickListener listener) {
      super();
      this.type = 5;
      this.items = new ArrayList<>();
      this.selection = listener;
   }

   /**
    * Slot 0 is always null and binds as the color-picker icon; unless minim is set, slot 1 is also
    * null and binds as the add-image icon, and the preset list follows.
    */
   public PickerAdapter(Context context, boolean minim, WidgetSettingCallback callback) {
      this.type = 3;
      this.selection = callback;
      this.items = new ArrayList<>();
      ((ArrayList) this.items).add(null);
      if (!minim) {
         ((ArrayList) this.items).add(null);
         ArrayList<ItemColorDefault> listDefault = new ArrayList<>();
         listDefault.add(new ItemColorDefault(Color.parseColor("#6CC6F3"), -1, Color.parseColor("#F29BF5")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#80ff72"), -1, Color.parseColor("#7ee8fa")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#b279a7"), -1, Color.parseColor("#d387ab")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#d387ab"), -1, Color.parseColor("#e899dc")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#a7acd9"), -1, Color.parseColor("#9e8fb2")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#e7a977"), -1, Color.parseColor("#ebbe9b")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#ff928b"), -1, Color.parseColor("#ffac81")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#233329"), -1, Color.parseColor("#63d471")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#fc575e"), -1, Color.parseColor("#90d5ec")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#fb8085"), -1, Color.parseColor("#f9c1b1")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#3eadcf"), -1, Color.parseColor("#abe9cd")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#a88beb"), -1, Color.parseColor("#f8ceec")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f1a7f1"), -1, Color.parseColor("#fad0c4")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#ff8489"), -1, Color.parseColor("#d5adc8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f9d976"), -1, Color.parseColor("#f39f86")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#fb7ba2"), -1, Color.parseColor("#fce043")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#b58ecc"), -1, Color.parseColor("#5de6de")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#d99ec9"), -1, Color.parseColor("#f6f0c4")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#0bab64"), -1, Color.parseColor("#3bb78f")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#6782b4"), -1, Color.parseColor("#b1bfd8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#9795ef"), -1, Color.parseColor("#f9c5d1")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f53803"), -1, Color.parseColor("#f5d020")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#dad2f3"), -1, Color.parseColor("#fba8a4")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#fe5f75"), -1, Color.parseColor("#fc9842")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f5e3e6"), -1, Color.parseColor("#d9e4f5")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f67062"), -1, Color.parseColor("#fc5296")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#d5d0e5"), -1, Color.parseColor("#f3e6e8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#55d284"), -1, Color.parseColor("#f2cf07")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#eb6b9d"), -1, Color.parseColor("#ee8c68")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#e975a8"), -1, Color.parseColor("#726cf8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#fcfa67"), Color.parseColor("#8cfc6b"), Color.parseColor("#54d169")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#feb16d"), Color.parseColor("#e33981"), Color.parseColor("#ba3a69")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#ffa3d5"), Color.parseColor("#d76aff"), Color.parseColor("#7d17a2")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#5ff9ff"), Color.parseColor("#34e3af"), Color.parseColor("#29b58b")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#b9c3ff"), Color.parseColor("#14c1e0"), Color.parseColor("#009fd5")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#e1ff7e"), Color.parseColor("#ff9d00"), Color.parseColor("#e58f52")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#74276c"), Color.parseColor("#c53364"), Color.parseColor("#fd8263")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e863fd")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#574bcd"), Color.parseColor("#2999ad"), Color.parseColor("#41e975")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#363553"), Color.parseColor("#903775"), Color.parseColor("#e8458b")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#5c2774"), Color.parseColor("#335cc5"), Color.parseColor("#637ffd")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#ea5a6f"), Color.parseColor("#de791e"), Color.parseColor("#fccf3a")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#f17b41"), Color.parseColor("#e05ba2"), Color.parseColor("#cd4bc9")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#8929ad"), Color.parseColor("#436aac"), Color.parseColor("#43b7b8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#276174"), Color.parseColor("#33c58e"), Color.parseColor("#63fd88")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e963fd")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#879af2"), Color.parseColor("#d3208b"), Color.parseColor("#fda000")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#07a3b2"), -1, Color.parseColor("#d9ecc7")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#849b5c"), -1, Color.parseColor("#bfffc7")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#eae5c9"), -1, Color.parseColor("#6cc6cb")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#eef3d2"), -1, Color.parseColor("#fc8884")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#50d5b7"), -1, Color.parseColor("#067d68")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#b51f1a"), -1, Color.parseColor("#f98ef6")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#9fa5d5"), -1, Color.parseColor("#e8f5c8")));
         listDefault.add(new ItemColorDefault(Color.parseColor("#014871"), -1, Color.parseColor("#a0ebcf")));

         // Presets are wrapped with a null image source, so onBindViewHolder draws them from their
         // colors rather than through Glide.
         for (ItemColorDefault color : listDefault) {
            ((ArrayList) this.items).add(new ColorOption(color, null));
         }
      }

      // Appended in both cases, after the presets or straight after slot 0 when minim is true, so
      // in the minimal layout slot 1 holds a color rather than null.
      for (int col : context.getResources().getIntArray(R.array.colorNumberList)) {
         ((ArrayList) this.items).add(new ColorOption(new ItemColorDefault(col), null));
      }
   }

   /**
    * The list modes 0 to 2 are only reachable through this constructor; the given list itself
    * becomes items, and data goes to selection, which for mode 2 is the ItemSetting each row
    * applies.
    */
   public PickerAdapter(int type, Object data, ArrayList<?> list) {
      super();
      this.type = type;
      this.items = list;
      this.selection = data;
   }

   /**
    * items starts empty and this constructor does not fill it; it starts a background Thread given
    * the context and a Handler wrapping an AdFallbackAction bound to this adapter.
    * Handler(Callback) binds to the calling thread's Looper, so this must run on a thread that has
    * one.
    */
   public PickerAdapter(Context context, WidgetSettingCallback callback) {
      this.type = 4;
      this.items = new ArrayList<>();
      this.selection = callback;
      AdFallbackAction action = new AdFallbackAction(this, 6);
      Handler handler = new Handler(new a0_2(action, 6));
      (new Thread(new com.ironsource.mediationsdk.testSuite.e.c_2(context, 12, handler))).start();
   }

   /**
    * Replaces the selected date and rebinds every month page, since any page may gain or lose the
    * highlighted day.
    */
   public final void updateSelection(DateSelection dateSelection) {
      this.selection = dateSelection;
      this.notifyDataSetChanged();
   }

   @Override
   public long getItemId(int position) {
      // Only calendar mode has stable ids, each page's id being its month offset; other modes
      // return -1, which is RecyclerView.NO_ID.
      switch (type) {
         case 6:
            return position;
         default:
            return -1L;
      }
   }

   @Override
   public int getItemCount() {
      // Each list mode counts its list, except that photo mode adds the trailing add cell.
      switch (type) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
            return ((ArrayList) items).size();
         case 5:
            // one extra cell for the add-photo button
            return ((ArrayList) items).size() + 1;
         default:
            // Calendar mode counts whole months from start to end inclusive by turning each into
            // year * 12 + month; for example, January 2020 gives 24240 and March 2021 gives 24254,
            // so 15 pages.
            ThemeSelectionListener config = (ThemeSelectionListener) this.items;
            CalendarRange calendarRange = (CalendarRange) config.range;
            Calendar calendar = calendarRange.getStart();
            Calendar calendar2 = calendarRange.getEnd();
            int start = calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
            int end = calendar2.get(Calendar.YEAR) * 12 + calendar2.get(Calendar.MONTH);
            return end - start + 1;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The holder class each branch casts to must be the one onCreateViewHolder made for the same
      // mode.
      switch (this.type) {
         case 0:
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            contactViewHolder.contact.setItemContact((ItemContact) ((ArrayList) this.items).get(position));
            View divider = contactViewHolder.divider;
            // The first row hides its divider so no line sits above the list; the else branch
            // matters because a recycled holder may carry the hidden state.
            if (position == 0) {
               divider.setVisibility(View.GONE);
            } else {
               divider.setVisibility(View.VISIBLE);
            }
            return;
         case 1:
            ImagePreviewHolder widgetHolder = (ImagePreviewHolder) holder;
            // The preview is loaded at the screen's density and handed to Glide as a drawable.
            Context ct = widgetHolder.previewImage.getContext();
            ImageView imageViewPreviewWidget = widgetHolder.previewImage;
            Glide.with(imageViewPreviewWidget)
                  .load(((AppWidgetProviderInfo) ((ArrayList) items).get(position))
                        .loadPreviewImage(
                              ct,
                              ct.getResources().getDisplayMetrics().densityDpi))
                  .into(imageViewPreviewWidget);
            return;
         // Every app row gets the same ItemSetting from selection, applied after its ItemHome.
         case 2:
            ((SimpleAppHolder) holder).appView.setItemHome(
                  (ItemHome) ((ArrayList) items).get(position));

            ((SimpleAppHolder) holder).appView.setItemSetting(
                  (ItemSetting) selection
            );
            return;
         case 3:
            ColorViewHolder colorHolder = (ColorViewHolder) holder;
            // Slot 0 is always the picker icon; slot 1 shows the add icon only when it holds null,
            // which happens only when minim was false.
            if (position == 0) {
               colorHolder.swatch.setBackgroundColor(Color.TRANSPARENT);
               colorHolder.swatch.setImageResource(R.drawable.ic_color);
            } else if (position == 1 && ((ArrayList) items).get(position) == null) {
               colorHolder.swatch.setBackgroundColor(Color.TRANSPARENT);
               colorHolder.swatch.setImageResource(R.drawable.ic_add_avatar);
            } else {
               ColorOption option = (ColorOption) ((ArrayList) items).get(position);
               // A ColorOption with an image source shows that image, with the background cleared
               // so no earlier color shows behind it.
               if (option.imageSource != null) {
                  colorHolder.swatch.setBackgroundColor(Color.TRANSPARENT);
                  ImageView imageView = colorHolder.swatch;
                  Glide.with(imageView.getContext())
                        .load(option.imageSource)
                        .into(imageView);
               } else {
                  ItemColorDefault color = option.color;
                  // With both the middle and end at -1 the swatch is a plain fill of the start
                  // color, and the image is cleared because a recycled holder may still show a
                  // gradient.
                  if (color.cC == -1 && color.cE == -1) {
                     colorHolder.swatch.setImageResource(0);
                     colorHolder.swatch.setBackgroundColor(color.cS);
                  } else {
                     colorHolder.swatch.setBackgroundColor(Color.TRANSPARENT);
                     GradientDrawable shape;
                     // A middle color other than -1 gives three stops, otherwise two from start to
                     // end; both run from top-left to bottom-right.
                     if (color.cC != -1) {
                        shape = new GradientDrawable(
                              GradientDrawable.Orientation.TL_BR,
                              new int[]{
                                    color.cS,
                                    color.cC,
                                    color.cE
                              });
                     } else {
                        shape = new GradientDrawable(
                              GradientDrawable.Orientation.TL_BR,
                              new int[]{
                                    color.cS,
                                    color.cE
                              });
                     }
                     colorHolder.swatch.setImageDrawable(shape);
                  }
               }
            }
            return;
         case 4:
            IconViewHolder iconHolder = (IconViewHolder) holder;
            // If loading throws BufferOverflowException, the ImageView is left as it was.
            try {
               ImageView imageViewIcon = iconHolder.icon;
               Drawable drawable = HomeIconLoader.load(
                     imageViewIcon.getContext(),
                     (ItemIcon) ((ArrayList) this.items).get(position));
               imageViewIcon.setImageDrawable(drawable);
            } catch (BufferOverflowException ignored) {
            }
            return;
         case 5:
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            ArrayList<String> data = (ArrayList<String>) this.items;
            // Positions at or past the list's end are the add cell that getItemCount appends; it
            // hides the placeholder and shows the add-photo drawable.
            if (position >= data.size()) {
               photoHolder.placeholder.setVisibility(View.GONE);
               photoHolder.photo.setImageResource(R.drawable.ic_add_photo);
            } else {
               photoHolder.placeholder.setVisibility(View.VISIBLE);
               ImageView iv = photoHolder.photo;
               Glide.with(iv)
                     .load(data.get(position))
                     .into(iv);
            }
            return;

         default:
            PhoneResultListener monthHolder = (PhoneResultListener) holder;
            CalendarBase data2 = (CalendarBase) items;
            DateSelection selection = (DateSelection) this.selection;
            // The page position is a month offset from the range start (2 is Calendar.MONTH); with
            // a start month of 10 (November) and position 3 the sum is 13, giving month 1
            // (February) in the start year plus 1.
            int month = (((CalendarRange) ((ThemeSelectionListener) data2).range).getStart().get(2) + position) % 12;
            int year = (((CalendarRange) ((ThemeSelectionListener) data2).range).getStart().get(2) + position) / 12 + ((ThemeSelectionListener) data2).getStartYear();
            boolean isSelected = selection.year == year && selection.month == month;
            // Only the page holding the selected year and month gets a selected day; every other
            // page gets -1.
            int day = isSelected ? selection.day : -1;
            MonthView monthView = (MonthView) monthHolder.itemView;
            // A firstDay of -1 leaves the first weekday to the calendar's default, as chosen
            // below.
            int weekStartFix = ((ThemeSelectionListener) data2).firstDay;
            if (month == -1 && year == -1) {
               throw new InvalidParameterException("You must specify month and year for this view");
            }
            monthView.selectedDay = day;
            monthView.month = month;
            monthView.year = year;
            ThemeSelectionListener controller = (ThemeSelectionListener) monthView.controller;
            // Today is read in the controller's time zone and locale so the highlight matches the
            // days shown.
            Calendar today = Calendar.getInstance(controller.getTimeZone(), controller.locale);
            // Reset before the scan so a recycled page does not keep the today mark from the month
            // it showed before.
            monthView.hasToday = false;
            monthView.today = -1;
            Calendar calendar = monthView.calendar;
            // Constants 2, 1 and 5 are MONTH, YEAR and DAY_OF_MONTH; setting day 1 lets
            // DAY_OF_WEEK give the weekday the month opens on.
            calendar.set(2, monthView.month);
            calendar.set(1, monthView.year);
            calendar.set(5, 1);
            monthView.dayOfWeekStart = calendar.get(Calendar.DAY_OF_WEEK);
            if (weekStartFix != -1) {
               monthView.weekStart = weekStartFix;
            } else {
               monthView.weekStart = calendar.getFirstDayOfWeek();
            }
            // numCells is the month's length, 28 to 31, from getActualMaximum.
            monthView.numCells = calendar.getActualMaximum(5);
            int dayNumber = 0;
            // The loop sets today only when this page is the current month; otherwise hasToday
            // stays false and today stays -1.
            while (dayNumber < monthView.numCells) {
               dayNumber++;
               if (monthView.year == today.get(Calendar.YEAR) && monthView.month == today.get(Calendar.MONTH) && dayNumber == today.get(Calendar.DAY_OF_MONTH)) {
                  monthView.hasToday = true;
                  monthView.today = dayNumber;
               }
            }
            // leading empty cells plus the days of the month, rounded up to whole weeks
            int dayOfWeekStart = monthView.dayOfWeekStart;
            int weekStart = monthView.weekStart;
            int numDays = monthView.numDays;
            // When the month opens before weekStart in the week's numbering, numDays is added so
            // the leading count stays non-negative; with numDays 7 and weekStart 2, a month
            // opening on 1 gives 1 + 7 - 2 = 6 leading cells, and with 31 days cells is 37, so
            // numRows is 5 + 1 = 6.
            int cells = (dayOfWeekStart < weekStart ? dayOfWeekStart + numDays : dayOfWeekStart) - weekStart + monthView.numCells;
            monthView.numRows = cells / numDays + (cells % numDays <= 0 ? 0 : 1);
            // 2048 is TYPE_WINDOW_CONTENT_CHANGED, so accessibility services re-read the days.
            monthView.sendAccessibilityEvent(2048);
            monthHolder.itemView.invalidate();
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType
   ) {
      // viewType is ignored; the mode decides the holder, and modes 3 and 4 share the item_color
      // layout.
      switch (type) {
         case 0:
            return new ContactViewHolder(this,
                  u_2.m(parent, R.layout.item_contact, parent, false));
         case 1:
            return new ImagePreviewHolder(this,
                  u_2.m(parent, R.layout.item_preview_widget, parent, false));
         case 2:
            return new SimpleAppHolder(
                  u_2.m(parent, R.layout.item_simple, parent, false));
         case 3:
            return new ColorViewHolder(this,
                  u_2.m(parent, R.layout.item_color, parent, false));
         case 4:
            return new IconViewHolder(this,
                  u_2.m(parent, R.layout.item_color, parent, false));
         case 5:
            // Photo cells get a bare RelativeLayout built in code rather than a layout resource.
            return new PhotoViewHolder(this,
                  new RelativeLayout(parent.getContext()));
         default:
            // Each calendar page is a MonthGridView that fills the pager (-1 is MATCH_PARENT) and
            // reports day taps to this adapter.
            Context context = parent.getContext();
            MonthGridView monthGridView = new MonthGridView(
                  context, (CalendarBase) items);
            monthGridView.setLayoutParams(
                  new AbsListView.LayoutParams(-1, -1));
            monthGridView.setClickable(true);
            monthGridView.setOnDayClickListener(this);
            return new PhoneResultListener(monthGridView);
      }
   }
}
