/*
 * Backs one icon grid whose behaviour is fixed by mode, set once by whichever constructor runs.
 * Each constructor also fills items with a different element type, and every RecyclerView callback
 * switches on mode. Modes 0 and 2 show each entry in a PreviewViewHolder whose ClickHandler gets
 * type 0 or 1. Mode 1 splits entries by view type. Online themes get a Glide-loaded
 * IconViewHolder. Other entries get a NestedListHolder that hosts a child IconAdapter in a
 * three-column grid. A pick in the child is routed back to the same ThemeItemAction through a new
 * IconSelectCallback.
 */
package app.iconpicker;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.mediation.u_2;
import com.bumptech.glide.Glide;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.item.ItemTheme;

import app.launcher.view.ClockWidget;
import app.theme.ThemeItemAction;

import java.io.File;
import java.util.ArrayList;

public final class IconAdapter extends RecyclerView.Adapter {
    /**
     * Holds an IconSelectCallback in modes 0 and 2 and a ThemeItemAction in mode 1; ClickHandler
     * and onBindViewHolder cast it to match.
     */
    public final Object listener;
    // 0: icon files of a folder, 1: icon themes, 2: bundled icons
    public final int mode;
    /**
     * Element type follows mode: String paths in mode 0, ItemTheme or null in mode 1, Integer in
     * mode 2.
     */
    public final ArrayList items;

    /**
     * File.list gives null when the path is not a readable directory; items then stays empty and
     * the grid shows no cells.
     */
    public IconAdapter(String folderPath, IconSelectCallback iconSelectCallback) {
        this.mode = 0;
        this.listener = iconSelectCallback;
        this.items = new ArrayList<>();
        String[] fileNames = new File(folderPath).list();
        if (fileNames != null) {
            for (String fileName : fileNames) {
                // The match is a case-sensitive substring anywhere in the name, so
                // "icon_thumb.png" is left out but "Thumb.png" is kept.
                if (!fileName.contains("thumb")) {
                    this.items.add(com.ironsource.adapters.ironsource.a_2.k(folderPath, "/", fileName));
                }
            }
        }
    }

    /**
     * Shared by modes 0 and 2: mode 0 passes a path string to setIm and tags the click type 0. Any
     * other mode passes an int and tags type 1, which ClickHandler routes to the index listener.
     */
    public final void bindPreview(PreviewViewHolder previewViewHolder, int position) {
        switch (this.mode) {
            case 0:
                previewViewHolder.preview.setIm((String) this.items.get(position));
                previewViewHolder.preview.setOnClickListener(new ClickHandler(this, position, 0));
                break;
            default:
                previewViewHolder.preview.setIm(((Integer) this.items.get(position)).intValue());
                previewViewHolder.preview.setOnClickListener(new ClickHandler(this, position, 1));
                break;
        }
    }

    /**
     * Both branches build the same ClockWidget-based holder, so folder files and bundled icons
     * share one cell view; mode 1 never calls this.
     */
    public final PreviewViewHolder createPreviewHolder(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                return new PreviewViewHolder(new ClockWidget(viewGroup.getContext()));
            default:
                return new PreviewViewHolder(new ClockWidget(viewGroup.getContext()));
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the plain list size; in mode 1 null entries count too and each
        // becomes a nested bundled-icon grid.
        switch (this.mode) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.mode) {
            case 1:
                // Mode 1 gives type 2 when the theme's data string contains "https", and 1 for a
                // null entry or any other data, such as a folder path like /x/icons. Modes 0 and 2
                // use the single type 0.
                return (this.items.get(position) == null || !((ItemTheme) this.items.get(position)).data.contains("https")) ? 1 : 2;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                bindPreview((PreviewViewHolder) holder, position);
                return;
            case 1:
                ItemTheme itemTheme = (ItemTheme) this.items.get(position);
                // A null entry never reaches this branch, since getItemViewType maps null to type
                // 1 and so to a NestedListHolder.
                if (holder instanceof IconViewHolder) {
                    IconViewHolder iconViewHolder = (IconViewHolder) holder;
                    // The thumb URL goes through a literal substring replace before Glide loads
                    // it; URLs without that substring pass unchanged.
                    Glide.with(iconViewHolder.preview.getContext()).load(itemTheme.thumb.replace("www.dropbox", "dl.dropboxusercontent")).into(iconViewHolder.preview);
                    return;
                }
                RecyclerView recyclerView = ((NestedListHolder) holder).recyclerView;
                if (itemTheme == null) {
                    // A null entry gets a nested grid of the bundled icons; otherwise the theme's
                    // data string is listed as a folder. Both wrap this adapter's ThemeItemAction,
                    // so picks reach the same presenter.
                    recyclerView.setAdapter(new IconAdapter(new IconSelectCallback((ThemeItemAction) this.listener)));
                } else {
                    recyclerView.setAdapter(new IconAdapter(itemTheme.data, new IconSelectCallback((ThemeItemAction) this.listener)));
                }
                recyclerView.getContext();
                // Three columns with orientation 1, which is vertical, and no reversed layout.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3, 1, false));
                return;
            default:
                bindPreview((PreviewViewHolder) holder, position);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0:
                return createPreviewHolder(viewGroup);
            case 1:
                // Type 2 inflates the online layout with its download view; every other mode 1 row
                // inflates the layout holding a nested RecyclerView.
                if (viewType == 2) {
                    return new IconViewHolder(this, u_2.m(viewGroup, R.layout.item_icon_online, viewGroup, false));
                }
                return new NestedListHolder(u_2.m(viewGroup, R.layout.item_icon_offline, viewGroup, false));
            default:
                return createPreviewHolder(viewGroup);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so changes to it appear once the adapter
     * is notified.
     */
    public IconAdapter(ArrayList arrayList, ThemeItemAction themeItemAction) {
        this.mode = 1;
        this.items = arrayList;
        this.listener = themeItemAction;
    }

    /**
     * Holds 59 entries: the plain values 1 and 2 first, then 57 drawable ids in fixed order, so
     * index 2 is the first drawable. All of them go through setIm(int) and the index callback
     * alike.
     */
    public IconAdapter(IconSelectCallback iconSelectCallback) {
        this.mode = 2;
        this.listener = iconSelectCallback;
        this.items = new ArrayList<>();
        this.items.add(1);
        this.items.add(2);
        this.items.add(Integer.valueOf(R.drawable.icon_app_launcher));
        this.items.add(Integer.valueOf(R.drawable.calculator_icon));
        this.items.add(Integer.valueOf(R.drawable.camera_icon));
        this.items.add(Integer.valueOf(R.drawable.chrome_icon));
        this.items.add(Integer.valueOf(R.drawable.compass_icon));
        this.items.add(Integer.valueOf(R.drawable.contact_icon));
        this.items.add(Integer.valueOf(R.drawable.drive_icon));
        this.items.add(Integer.valueOf(R.drawable.dropbox_icon));
        this.items.add(Integer.valueOf(R.drawable.facebook_icon));
        this.items.add(Integer.valueOf(R.drawable.flipboard_icon));
        this.items.add(Integer.valueOf(R.drawable.game_icon));
        this.items.add(Integer.valueOf(R.drawable.gmail_icon));
        this.items.add(Integer.valueOf(R.drawable.google_icon));
        this.items.add(Integer.valueOf(R.drawable.google_maps_icon));
        this.items.add(Integer.valueOf(R.drawable.google_photos_icon));
        this.items.add(Integer.valueOf(R.drawable.health_icon));
        this.items.add(Integer.valueOf(R.drawable.ic_ap_maps));
        this.items.add(Integer.valueOf(R.drawable.ic_book));
        this.items.add(Integer.valueOf(R.drawable.ic_deezer));
        this.items.add(Integer.valueOf(R.drawable.ic_discord));
        this.items.add(Integer.valueOf(R.drawable.ic_facetime));
        this.items.add(Integer.valueOf(R.drawable.ic_files));
        this.items.add(Integer.valueOf(R.drawable.ic_home));
        this.items.add(Integer.valueOf(R.drawable.ic_message));
        this.items.add(Integer.valueOf(R.drawable.ic_messenger));
        this.items.add(Integer.valueOf(R.drawable.ic_mifit));
        this.items.add(Integer.valueOf(R.drawable.ic_netflix));
        this.items.add(Integer.valueOf(R.drawable.ic_news));
        this.items.add(Integer.valueOf(R.drawable.ic_phone));
        this.items.add(Integer.valueOf(R.drawable.ic_pinterest));
        this.items.add(Integer.valueOf(R.drawable.ic_podcasts));
        this.items.add(Integer.valueOf(R.drawable.ic_radio));
        this.items.add(Integer.valueOf(R.drawable.ic_shazam));
        this.items.add(Integer.valueOf(R.drawable.ic_stocks));
        this.items.add(Integer.valueOf(R.drawable.ic_telegram));
        this.items.add(Integer.valueOf(R.drawable.ic_tik_tok));
        this.items.add(Integer.valueOf(R.drawable.ic_tips));
        this.items.add(Integer.valueOf(R.drawable.ic_tv));
        this.items.add(Integer.valueOf(R.drawable.ic_videos));
        this.items.add(Integer.valueOf(R.drawable.instagram_icon));
        this.items.add(Integer.valueOf(R.drawable.keep_icon));
        this.items.add(Integer.valueOf(R.drawable.line_icon));
        this.items.add(Integer.valueOf(R.drawable.music_icon));
        this.items.add(Integer.valueOf(R.drawable.notes_icon));
        this.items.add(Integer.valueOf(R.drawable.photos_icon));
        this.items.add(Integer.valueOf(R.drawable.safari_icon));
        this.items.add(Integer.valueOf(R.drawable.settings_icon));
        this.items.add(Integer.valueOf(R.drawable.snapchat_icon));
        this.items.add(Integer.valueOf(R.drawable.spotify_icon));
        this.items.add(Integer.valueOf(R.drawable.store_icon));
        this.items.add(Integer.valueOf(R.drawable.translate_icon));
        this.items.add(Integer.valueOf(R.drawable.twitter_icon));
        this.items.add(Integer.valueOf(R.drawable.uber_icon));
        this.items.add(Integer.valueOf(R.drawable.viber_icon));
        this.items.add(Integer.valueOf(R.drawable.voice_memos_icon));
        this.items.add(Integer.valueOf(R.drawable.whatsapp_icon));
        this.items.add(Integer.valueOf(R.drawable.youtube_icon));
    }
}
