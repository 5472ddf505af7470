/*
 * Lists wallpapers for a picker: a fixed first slot for choosing a custom image, then local files,
 * then remote entries. loadWallpapers reads the wallpaper folder and a remote JSON list and drops
 * remote entries whose file name is already present. It then hands the result to the handler's
 * thread, which appends it and receives message 2. Binding shows a delete button only on local
 * custom files, and WallpaperViewHolder wires up the clicks.
 */
package wallpaper;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.LauncherUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralsarix.ilauncher.lite.activity.wallpaper.item.ItemWallpaper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;

import ui.wallpaper.WallpaperItemView;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    public final ArrayList<ItemWallpaper> wallpapers = new ArrayList<>();
    public final HistoryResultListener owner;
    public final Handler handler;

    public WallpaperAdapter(Context context, HistoryResultListener owner) {
        this.owner = owner;
        // The null entry at position 0 is the custom-image slot; WallpaperClickListener opens an
        // image picker for it, and binding hides its delete button.
        wallpapers.add(null);
        handler = new Handler(new com.applovin.exoplayer2.l.a0_2(this, 2));
        Thread loader = new Thread(new com.ironsource.mediationsdk.testSuite.e.c_2(this, 3, context));
        loader.start();
    }

    /**
     * Does blocking disk and network reads, so it belongs on a worker thread; the shared
     * wallpapers list is only touched inside the posted runnable.
     */
    public static void loadWallpapers(WallpaperAdapter adapter, Context context) {
        adapter.getClass();
        String wallpaperDir = LauncherUtils.getWallpaperDir(context);
        File wallpaperFolder = new File(wallpaperDir);
        File[] files = wallpaperFolder.listFiles();
        ArrayList<ItemWallpaper> wallpapers = new ArrayList<>();
        boolean nonEmpty = files != null && files.length > 0;
        if (nonEmpty) {
            for (File file : files) {
                wallpapers.add(new ItemWallpaper(null, file.getPath()));
            }
        }
        // Lines are joined with no separators. Any read failure, or JSON that Gson rejects, simply
        // leaves no remote entries.
        StringBuilder builder = new StringBuilder();
        try {
            URL url = new URL("https://downloads.example/wallpaper.txt");
            InputStream inputStream = url.openStream();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }
        } catch (Exception ignored) {}
        boolean nonEmpty2 = builder.length() > 0;
        if (nonEmpty2) {
            typetoken.TypeToken<ArrayList<ItemWallpaper>> tt = new WallpaperListType();
            Type listType = tt.type;
            ArrayList<ItemWallpaper> parsedList = null;
            try {
                parsedList = new Gson().fromJson(builder.toString(), listType);
            } catch (JsonParseException ignored) {}
            boolean nonEmpty3 = parsedList != null && parsedList.size() > 0;
            if (nonEmpty3) {
                for (ItemWallpaper wallpaperItem : parsedList) {
                    String urlPath = wallpaperItem.data;
                    // Skip remote wallpapers whose file name is already in the list
                    int isNew = 1;
                    // Compares the text from the last '/' onward, so a remote path ending in
                    // /w/sea.jpg and a local one ending in /wall/sea.jpg both give /sea.jpg, and
                    // the remote one is dropped; remote entries added earlier count as well.
                    for (ItemWallpaper existing : wallpapers) {
                        if (existing == null) continue;
                        String enough1 = urlPath.substring(urlPath.lastIndexOf("/"));
                        String enough2 = existing.data;
                        String enough3 = enough2.substring(enough2.lastIndexOf("/"));
                        if (!enough1.equals(enough3)) continue;
                        isNew = 0;
                        break;
                    }
                    if (isNew != 0) {
                        wallpapers.add(wallpaperItem);
                    }
                }
            }
        }
        Handler handler = adapter.handler;
        // The posted addAll is queued ahead of message 2 on the same handler, so the handler
        // callback sees the extended list.
        handler.post(() -> adapter.wallpapers.addAll(wallpapers));
        handler.sendEmptyMessage(2);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder h = (WallpaperViewHolder) holder;
        ItemWallpaper wallpaper = wallpapers.get(position);
        h.view.setPathImage(wallpaper);
        WallpaperItemView view = h.view;
        boolean isLocalCustom = false;
        if (wallpaper != null) {
            String path = wallpaper.data;
            boolean containsHttps = path.contains("https:/");
            if (!containsHttps) {
                boolean containsDefault = path.contains("default");
                if (!containsDefault) {
                    isLocalCustom = true;
                }
            }
        }
        
        if (isLocalCustom) {
            view.getImDel().setVisibility(View.VISIBLE);
        } else {
            view.getImDel().setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WallpaperViewHolder(this, new WallpaperItemView(parent.getContext()));
    }
}
