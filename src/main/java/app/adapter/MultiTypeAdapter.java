/*
 * Drives one RecyclerView list whose row kind, data layout and holder class are fixed by the type
 * value each constructor stores. Every callback (count, view type, create, bind, filter) switches
 * on type and casts the untyped items, extra and helper fields to what that type's constructor put
 * there. Types 0 to 3 and 7 show items directly. Types 4 to 6 show only what is in extra, which
 * filter rebuilds from items, so no rows appear until extra is filled. Type 8 shows a default row
 * followed by one row per font asset.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.home.list.AppItemHolder;
import app.home.list.ItemDiffCallback;
import app.home.list.OnAppSelectListener;
import app.iconpicker.ItemSettingViewHolder;
import app.launcher.view.AppRowView;
import app.picker.adapters.AdFallbackAction;
import contacts.ContactPickHolder;
import contacts.CountryItemHolder;
import app.ui.listener.ThemedItemHolder;
import app.widget.settings.WidgetSettingCallback;
import app.worldclock.CityLabelView;
import app.worldclock.ContactRowRemover;
import app.worldclock.CountryRowRemover;
import consent.ConsentManager;
import shortcut.ShortcutIcon;
import ui.launcher.AppViewHolder;
import ui.launcher.LauncherHolder;
import ui.theme.ThemeHolder;
import fonts.FontViewHolder;
import app.view.SettingItemView;

import com.applovin.impl.mediation.u_2;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemContact;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemSetting;
import com.ralsarix.ilauncher.lite.item.ItemTimeShow;

import launcher.appitem.AppItemView;

import java.io.IOException;
import java.util.ArrayList;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Companion object read by holders and bind code: an ItemSetting for types 0 to 3 and 7, the
     * select listener for type 4, and a row remover for types 5 and 6.
     */
    public final Object helper;
    /**
     * Source data: an ArrayList for every type except 8, where it is the String[] of file names
     * under the fonts asset folder.
     */
    public final Object items;
    /** Per-type extra data: a filtered list, a sorted list or a callback. */
    public final Object extra;
    /**
     * The type of the adapter:
     *
     * <p> * 0 - {@link ThemedTextViewHolder} <br>
     *
     * <p> * 1 - {@link ItemSettingViewHolder} <br>
     *
     * <p> * 2 - {@link ThemedItemHolder} <br>
     *
     * <p> * 3 - {@link ThemeHolder} <br>
     *
     * <p> * 4 - {@link AppItemHolder} <br>
     *
     * <p> * 5 - {@link ContactPickHolder} <br>
     *
     * <p> * 6 - {@link CountryItemHolder} <br>
     *
     * <p> * 7 - {@link AppViewHolder} <br>
     *
     * <p> * 8 - {@link FontViewHolder} <br>
     */
    public final int type;

    /**
     * Country list: both lists start empty; a caller fills items, then calls filter to copy the
     * matches into extra, and extra is what gets displayed.
     */
    public MultiTypeAdapter(CountryRowRemover countries) {
        type = 6;
        items = new ArrayList<>();
        extra = new ArrayList<>();
        helper = countries;
    }

    /**
     * App picker: items is the full list, while extra is a SortedList whose order and change
     * notifications come from ItemDiffCallback; extra stays empty until filter runs, and filter
     * with empty text adds every app.
     */
    public MultiTypeAdapter(ArrayList<ItemAppSave> list, OnAppSelectListener listener) {
        type = 4;
        items = list;
        helper = listener;
        extra = new SortedList<>(ItemAppSave.class, new ItemDiffCallback(this, 0));
    }

    /**
     * Font picker: an IOException while listing the fonts assets yields an empty array, so the
     * list then shows only the default-font row.
     */
    public MultiTypeAdapter(Context context, WidgetSettingCallback widgetSetting) {
        type = 8;
        extra = widgetSetting;
        helper = "AG";
        String[] fonts;
        try {
            fonts = context.getAssets().list("fonts");
        } catch (IOException e) {
            fonts = new String[0];
        }
        items = fonts;
    }

    /**
     * Contact picker: uses the same two-list scheme as the country list, and construction also
     * hands an AdFallbackAction to ConsentManager.requestConsent.
     */
    public MultiTypeAdapter(Context context, ContactRowRemover contacts) {
        type = 5;
        helper = contacts;
        items = new ArrayList<ItemContact>();
        extra = new ArrayList<ItemContact>();

        final AdFallbackAction fallbackAction = new AdFallbackAction(this, 0);
        ConsentManager.requestConsent(context, fallbackAction);
    }

    /**
     * Shortcut menu: null entries in list become divider rows, and helper supplies the theme flag
     * used to tint the rows.
     */
    public MultiTypeAdapter(ArrayList<ShortcutIcon> list, ItemSetting itemSetting, AdFallbackAction adFallby) {
        type = 7;
        items = list;
        helper = itemSetting;
        extra = adFallby;
    }

    /**
     * Covers the remaining types, chiefly 0 to 3; the caller picks the type, and the list's
     * element type must match what onBindViewHolder casts it to for that type.
     */
    public MultiTypeAdapter(ItemSetting itemSetting, ArrayList list, Object extra, int type) {
        this.type = type;
        items = list;
        helper = itemSetting;
        this.extra = extra;
    }

    /**
     * Finds the row with indexOf, so the match relies on ItemAppSave equality and only fits types
     * whose items holds ItemAppSave.
     */
    public void notifyAppChanged(ItemAppSave appSave) {
        switch (type) {
            case 0:
                notifyItemChanged(((ArrayList<ItemAppSave>) items).indexOf(appSave));
                break;
            default:
                notifyItemChanged(((ArrayList<ItemAppSave>) items).indexOf(appSave));
                break;
        }
    }

    /**
     * Same lookup as notifyAppChanged, for types whose items holds ItemHome.
     */
    public void notifyHomeChanged(ItemHome homeActivity) {
        switch (type) {
            case 1:
                notifyItemChanged(((ArrayList<ItemHome>) items).indexOf(homeActivity));
                break;
            default:
                notifyItemChanged(((ArrayList<ItemHome>) items).indexOf(homeActivity));
                break;
        }
    }

    /**
     * Every branch compares text with lowercased fields using contains, so matching ignores case
     * only when the caller passes lowercase text.
     */
    public void filter(String text) {
        switch (type) {
            case 4:
                // Type 4 edits the SortedList in place, adding new matches and removing misses, so
                // SortedList's callback issues the row notifications instead of a full refresh;
                // e.g. apps Mail, Maps and Clock with text "ma" keep Mail and Maps and drop Clock.
                for (ItemAppSave appSave : (ArrayList<ItemAppSave>) items) {
                    if (text.isEmpty() || appSave.label.toLowerCase().contains(text)) {
                        // Presence is checked first so an app already shown is not added a second
                        // time.
                        if (((SortedList<ItemAppSave>) extra).indexOf(appSave) == RecyclerView.NO_POSITION) {
                            ((SortedList<ItemAppSave>) extra).add(appSave);
                        }
                    } else {
                        if (((SortedList<ItemAppSave>) extra).indexOf(appSave) != RecyclerView.NO_POSITION) {
                            ((SortedList<ItemAppSave>) extra).remove(appSave);
                        }
                    }
                }
                break;
            // Type 5 rebuilds extra from scratch; contacts with a null name never match, even for
            // empty text, while contacts with an empty name do and later bind as unknown.
            case 5:
                ((ArrayList<ItemContact>) extra).clear();

                for (ItemContact contact : (ArrayList<ItemContact>) items) {
                    if (contact.getName() != null &&
                            contact.getName().toLowerCase().contains(text)) {
                        ((ArrayList<ItemContact>) extra).add(contact);
                    }
                }
                notifyDataSetChanged();
                break;
            // Type 6 and any unlisted type land here: a city matches if any of its four name
            // fields contains the text, so all four fields must be non-null.
            default:
                ((ArrayList<ItemTimeShow>) extra).clear();

                for (ItemTimeShow timeShow : (ArrayList<ItemTimeShow>) items) {
                    if (timeShow.nameCountry.toLowerCase().contains(text) ||
                            timeShow.name.toLowerCase().contains(text) ||
                            timeShow.alpha3.toLowerCase().contains(text) ||
                            timeShow.shortname.toLowerCase().contains(text)) {
                        ((ArrayList<ItemTimeShow>) extra).add(timeShow);
                    }
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Only type 7 uses more than one view type: a null shortcut entry gives 1 (divider) and any
     * other entry gives 2, and onCreateViewHolder reads the same codes.
     */
    @Override
    public int getItemViewType(int position) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                return 0;
            case 7:
                if (((ArrayList<ShortcutIcon>) items).get(position) == null) {
                    return 1;
                } else {
                    return 2;
                }
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0:
                ((ThemedTextViewHolder) holder).holderView.
                        setApp(((ArrayList<ItemAppSave>) items).get(position));
                break;
            case 1:
                ((ItemSettingViewHolder) holder).binding.
                        setApp(((ArrayList<ItemHome>) items).get(position));
                break;
            case 2:
                ((ThemedItemHolder) holder).viewHolder.
                        setApp(((ArrayList<ItemHome>) items).get(position));
                break;
            case 3:
                ((ThemeHolder) holder).holder.
                        setApp(((ArrayList<ItemAppSave>) items).get(position));
                break;
            // Binds from the filtered SortedList rather than items, so positions follow the
            // sorted, filtered order.
            case 4:
                ((AppItemHolder) holder).view.setApp(((SortedList<ItemAppSave>) extra).get(position));
                break;
            case 5:
                ContactPickHolder cityViewHolder = ((ContactPickHolder) holder);
                ItemContact contact = ((ArrayList<ItemContact>) extra).get(position);
                // Null or empty contact names show the unknown string instead.
                if (contact.getName() == null || contact.getName().isEmpty()) {
                    cityViewHolder.view.
                            setTextCity(cityViewHolder.view.getContext().getString(R.string.unknown));
                } else {
                    cityViewHolder.view.setTextCity(contact.getName());
                }
                break;
            case 6:
                CountryItemHolder timeViewHolder = ((CountryItemHolder) holder);
                ItemTimeShow timeShow = ((ArrayList<ItemTimeShow>) extra).get(position);
                // Row text joins short name and country, e.g. shortname "Paris" and nameCountry
                // "France" give "Paris, France".
                timeViewHolder.view.setTextCity(timeShow.shortname + ", " +
                        timeShow.nameCountry);
                break;
            case 7:
                // Divider rows get a LauncherHolder and are skipped here; only shortcut rows are
                // bound.
                if (holder instanceof AppViewHolder) {
                    ItemSetting settings = (ItemSetting) helper;
                    ArrayList<ShortcutIcon> icons = (ArrayList<ShortcutIcon>) items;
                    ShortcutIcon shortcut = icons.get(position);
                    AppViewHolder viewHolder = (AppViewHolder) holder;

                    // The first row hides its divider and every later row shows it; both branches
                    // set it because holders are recycled between positions.
                    if (position == 0) {
                        viewHolder.divider.setVisibility(View.GONE);
                    } else {
                        viewHolder.divider.setVisibility(View.VISIBLE);
                    }
                    // Built-in entries carry neither an icon nor a ShortcutInfo; posX and posY are
                    // then used as string and drawable resource ids, and a missing string resource
                    // falls back to unknown.
                    if (shortcut.icon == null && shortcut.shortcutInfo == null) {
                        try {
                            viewHolder.nameView.setText(shortcut.posX);
                        } catch (Resources.NotFoundException e) {
                            viewHolder.nameView.setText(R.string.unknown);
                        }
                        viewHolder.icon.setImageResource(shortcut.posY);
                        // The remove entry keeps its drawable untinted and gets its own text color
                        // whatever the theme; other built-in entries are tinted white on the dark
                        // theme and left untinted with black text on the light one.
                        if (shortcut.posY == R.drawable.ic_remove) {
                            viewHolder.icon.clearColorFilter();
                            viewHolder.nameView.setTextColor(Color.parseColor("#ea4e3d"));
                        } else {
                            if (!settings.themeLight) {
                                viewHolder.icon.setColorFilter(Color.WHITE);
                                viewHolder.nameView.setTextColor(Color.WHITE);
                            } else {
                                viewHolder.icon.clearColorFilter();
                                viewHolder.nameView.setTextColor(Color.BLACK);
                            }
                        }
                    } else {
                        // ShortcutInfo.getShortLabel exists only from API 25, so below that level
                        // the label is not set here.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                            CharSequence label = shortcut.shortcutInfo.getShortLabel();
                            if (label != null) {
                                viewHolder.nameView.setText(label.toString());
                            } else {
                                viewHolder.nameView.setText(R.string.unknown);
                            }
                        }
                        // A recycled row may still hold the white tint of a built-in entry.
                        viewHolder.icon.clearColorFilter();
                        // Without a drawable the shortcut shows the icon_shortcut_null
                        // placeholder.
                        if (shortcut.icon != null) {
                            viewHolder.icon.setImageDrawable(shortcut.icon);
                        } else {
                            viewHolder.icon.setImageResource(R.drawable.icon_shortcut_null);
                        }
                        if (settings.themeLight) {
                            viewHolder.nameView.setTextColor(Color.BLACK);
                        } else {
                            viewHolder.nameView.setTextColor(Color.WHITE);
                        }
                    }
                }
                break;
            // Type 8 and any unlisted type: row 0 uses the system default typeface and row p loads
            // file items[p - 1] from assets/fonts, e.g. row 3 uses items[2]; the typeface is
            // created anew on every bind.
            default:
                FontViewHolder fontHolder = (FontViewHolder) holder;
                if (position == 0) {
                    fontHolder.label.setTypeface(Typeface.DEFAULT);
                } else {
                    fontHolder.label.setTypeface(Typeface.createFromAsset(fontHolder.label.getContext().getAssets(),
                            "fonts/" + ((String[]) items)[position - 1]));
                }
                break;
        }
    }

    /**
     * Builds the holder class for the current type, passing this adapter, which
     * ThemedTextViewHolder uses to read helper; viewType matters only for type 7.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (type) {
            case 0:
                return new ThemedTextViewHolder(this, new AppItemView(parent.getContext()));
            case 1:
                return new ItemSettingViewHolder(this, new AppRowView(parent.getContext()));
            case 2:
                return new ThemedItemHolder(this, new SettingItemView(parent.getContext()));
            case 3:
                return new ThemeHolder(this, new ui.appitem.AppItemView(parent.getContext()));
            case 4:
                return new AppItemHolder(this, new app.ui.AppItemView(parent.getContext()));
            case 5:
                return new ContactPickHolder(this, new CityLabelView(parent.getContext()));
            case 6:
                return new CountryItemHolder(this, new CityLabelView(parent.getContext()));
            case 7:
                // viewType 1 comes from a null entry, as returned by getItemViewType.
                if (viewType == 1) {
                    // Divider row
                    return new LauncherHolder(u_2.m(parent, R.layout.item_divider, parent, false));
                } else {
                    return new AppViewHolder(this, u_2.m(parent, R.layout.item_shortcut, parent, false));
                }
            default:
                return new FontViewHolder(this, u_2.m(parent, R.layout.item_fonts, parent, false));
        }
    }

    /**
     * Types 0 to 3 and 7 count items itself (the ArrayList cast only serves size()), types 4 to 6
     * count the filtered extra, and type 8 adds one for the default row, e.g. 4 font files give 5
     * rows.
     */
    @Override
    public int getItemCount() {
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 7:
                return ((ArrayList<ItemHome>) items).size();
            case 4:
                return ((SortedList<ItemAppSave>) extra).size();
            case 5:
                return ((ArrayList<ItemContact>) extra).size();
            case 6:
                return ((ArrayList<ItemTimeShow>) extra).size();
            default:
                return ((String[]) items).length + 1;
        }
    }
}
