/*
 * ActionDispatcher packs many unrelated callback interfaces into one class that holds only two
 * final fields, an int kind and an Object target. Each callback casts target to the type it needs.
 * Callbacks with several branches also use kind to pick one, so the pair given to the constructor
 * must match the callback that will actually fire, or the cast throws ClassCastException. The
 * branches handle three kinds of work: finishing app list loading for three activities, sending a
 * gzip JSON POST and grouping event cursor rows, and running event store and scheduler tasks. They
 * also cover wallpaper cropping, the notification badge toggle, tab and side sheet setup, item
 * menus and IME content commits. The remaining callbacks only forward to methods on the target.
 */
package app.compat;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.ActivitySplash;
import com.ralsarix.ilauncher.lite.activity.guild.ActivityGuild;
import com.ralsarix.ilauncher.lite.activity.hide.ActivityHideApp;
import com.ralsarix.ilauncher.lite.activity.label.ActivityChangeLabel;
import com.ralsarix.ilauncher.lite.activity.library.ActivityChangeLibrary;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;
import com.ralsarix.ilauncher.lite.activity.setting.custom.ViewItem;
import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.custom.MyText;
import com.ralsarix.ilauncher.lite.item.ItemAppSave;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.service.MyServiceNotification;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.adapter.AdapterListener;
import app.adapter.ThemedTextViewHolder;
import app.backend.HttpBackend;
import app.backend.HttpRequest;
import app.backend.HttpResponse;
import app.component.ComponentDispatcher;
import app.data.Encoding;
import app.consent.LauncherChecker;
import androidx.core.view.ContentInfoCompat;
import dialog.CategoryDialog;
import app.dialog.RenameDialog;
import app.dispatch.CallbackDispatcher;
import app.encoding.EncodeException;
import app.eventstore.CleanableStore;
import app.eventstore.EventMetadata;
import app.eventstore.LocalEventStore;
import app.eventstore.MetricsSource;
import app.eventstore.StoreFunction;
import app.eventstore.StoreTask;
import app.guard.GuardedWork;
import app.home.ActivityCallback;
import app.home.LauncherUtils;
import app.home.PrefsHelper;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import app.library.AppLibraryView;
import app.metrics.ClientMetrics;
import app.response.LogResponse;
import app.scheduling.RescheduleTask;
import app.scheduling.UploadWorker;
import app.scheduling.WorkScheduler;
import app.sort.ItemComparator;
import app.storage.StoredValue;
import app.support.SimpleDispatcher;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.time.TimeSource;
import app.toggle.ToggleStatusListener;
import transport.TransportTarget;
import app.ui.dialog.AppSelectDialog;
import app.ui.listener.AppSelectListener;
import app.ui.listener.SelectionListener;
import app.ui.listener.ThemedItemHolder;
import ui.theme.AppListener;
import ui.theme.ThemeHolder;
import androidx.core.view.ViewCompat;
import app.widget.settings.WidgetConfigView;
import ui.hiddenapps.HiddenAppsView;

public final class ActionDispatcher
        implements com.applovin.exoplayer2.e.a_2.d_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        com.applovin.impl.privacy.a.c_2.a_2,
        GuardedWork,
        StoreFunction,
        InputConnectionCompat.OnCommitContentListener,
        SuccessContinuation,
        ActivityCallback,
        AppSelectListener,
        ToggleStatusListener,
        androidx.activity.result.ActivityResultCallback,
        AccessibilityViewCommand,
        TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Most methods use kind to pick a branch. onConfigureTab reads it as a pixel size, and perform
     * reads it as the state to set.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the cast in whichever method
     * and branch kind selects, for example an ActivityHideApp when onAppsLoaded runs with kind 20.
     */
    public final Object target;

    /**
     * Stores both values with no checks, so a mismatched pair fails only later, at the cast inside
     * the callback.
     */
    public ActionDispatcher(Object target, int opcode) {
        this.kind = opcode;
        this.target = target;
    }

    /**
     * Kind 22 targets ActivityChangeLabel, kind 20 ActivityHideApp, and any other value
     * ActivityChangeLibrary. Each branch first returns if the activity is destroyed or finishing,
     * so a load that ends late never touches a dead UI. Otherwise it closes the loading dialog,
     * lets the loader fill the activity's own items list, and hands that same list reference to
     * the content view.
     */
    @Override
    public void onAppsLoaded() {
        switch (kind) {
            case 22: {
                final var activity = (ActivityChangeLabel) target;
                if (activity.isDestroyed() || activity.isFinishing()) return;
                if (activity.loadingDialog.isShowing()) activity.loadingDialog.cancel();
                var appLoader = activity.loader;
                var items = activity.items;
                appLoader.collectAllItems(items);
                activity.content.setAllApp(items);
                return;
            }
            case 20: {
                var activity = (ActivityHideApp) target;
                if (activity.isDestroyed() || activity.isFinishing()) return;
                if (activity.loadingDialog.isShowing()) activity.loadingDialog.cancel();

                var appLoader = activity.loader;
                ArrayList<ItemAppSave> appsHidden = activity.items;

                // Category items go into the activity's list first and are all flagged default;
                // the hidden apps handled next take priority over them.
                appLoader.collectCategoryItems(appsHidden);

                for (var item : appsHidden)
                    item.isDefault = true;

                var appsAll = appLoader.hiddenApps;

                // Saved entries replace their loaded duplicates and are marked as not default.
                for (var item : appsAll) {
                    item.isDefault = false;
                    for (var subItem : appsHidden) {
                        if (subItem.isSameComponent(item)) {
                            // Removing from the list inside its own for-each is valid only because
                            // of the break right after it; further iteration would throw
                            // ConcurrentModificationException. Only the first matching entry is
                            // removed for each hidden app.
                            appsHidden.remove(subItem);
                            break;
                        }
                    }
                }

                // Example: loaded A, B, C and hidden B give A and C with isDefault true, then the
                // hidden B with isDefault false, and the sort runs on that merged list.
                appsHidden.addAll(appsAll);
                appsHidden.sort(new ItemComparator(5));

                activity.content.setArrAllApp(appsHidden);
                return;
            }
            default: {
                var activity = (ActivityChangeLibrary) target;
                if (activity.isDestroyed() || activity.isFinishing()) return;
                if (activity.loadingDialog.isShowing()) activity.loadingDialog.cancel();
                var appLoader = activity.loader;
                var items = activity.items;
                appLoader.collectCategoryItems(items);
                activity.content.setAllApp(items);
            }
        }
    }

    /**
     * For kind 8, target is an HttpBackend, the argument is an HttpRequest, and the result is an
     * HttpResponse. For every other kind, target is a map keyed by event id, the argument is a
     * Cursor, and the method fills the map and returns null. Any Throwable, checked or not, leaves
     * through rethrow unchanged.
     */
    @Override
    public Object apply(Object unused) {
        try {
            switch (this.kind) {
                case 8: {
                    var backend = (HttpBackend) this.target;
                    var request = (HttpRequest) unused;
                    URL url = request.url;
                    String tag = Encoding.getTag("CctTransportBackend");
                    // Level 4 is Log.INFO, so the URL is logged only when info logging is enabled
                    // for the tag.
                    if (Log.isLoggable(tag, 4)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // openConnection does not connect yet; the connection opens at getOutputStream
                    // below, which is why connect failures are caught around the write.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 comes back to
                    // the caller together with its Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.apiKey;
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Try-with-resources closes the gzip stream at the end of this block, which
                    // writes the gzip trailer before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException exception) {
                        Encoding.logError("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodeException | IOException exception) {
                        Encoding.logError("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new HttpResponse(400, null, 0L);
                    }
                    // IOExceptions from here on are not mapped to a status; they go through the
                    // outer catch and are rethrown to the caller.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = Encoding.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Encoding.logFormatted(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Encoding.logFormatted(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        return new HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    }
                    // Any other code, such as 404 or 503, is returned as is without reading a
                    // body.
                    if (responseCode != 200) {
                        return new HttpResponse(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the server labels it gzip; otherwise the raw
                    // stream is parsed.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream bodyStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // Only nextRequestMillis from the parsed LogResponse is kept; it becomes
                        // the third HttpResponse value.
                        long j3 = LogResponse.parse(new BufferedReader(new InputStreamReader(bodyStream))).nextRequestMillis;
                        return new HttpResponse(responseCode, null, j3);
                    }
                }
            }
            // Column 0 is the grouping key, and columns 1 and 2 build an EventMetadata. A set is
            // created the first time a key appears, so two rows with id 7 end up in one set of two
            // entries under key 7.
            Map<Long, Set<EventMetadata>> groupByEventId = (Map<Long, Set<EventMetadata>>) this.target;
            Cursor cursor = (Cursor) unused;
            while (cursor.moveToNext()) {
                long j = cursor.getLong(0);
                Set<EventMetadata> hashSet = groupByEventId.get(j);
                if (hashSet == null) {
                    hashSet = new HashSet<EventMetadata>();
                    groupByEventId.put(j, hashSet);
                }
                hashSet.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Continues only when the result code is -1 and the data holds an Intent. The picked image is then cropped into a
     * new file in the wallpaper directory.
     */
    @Override
    public void onActivityResult(Object obj) {
        final var activity = (ActivityWallpaper) target;
        final var result = (androidx.activity.result.ActivityResult) obj;

        if (result.getResultCode() != -1) return;
        Intent intent = result.getData();
        if (intent == null) return;

        // The file name is the current epoch millis, so each pick gets a new file and nothing here
        // deletes older ones. The path is kept on the activity because start only launches the
        // crop screen and the cropped file is written later.
        activity.imagePath = LauncherUtils.getWallpaperDir(activity) + "/" + (System.currentTimeMillis() + ".jpg");

        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = PrefsHelper.getScreenHeight(activity);

        // A zero size falls back to 1080 by 1920; for example, a reported width of 0 caps the crop
        // at 1080 wide.
        UCrop.of(intent.getData(), Uri.fromFile(new File(activity.imagePath)))
                .withMaxResultSize(width == 0 ? 1080 : width, screenHeight == 0 ? 1920 : screenHeight)
                .start(activity);
    }

    /**
     * Without notification listener access the switch value is not saved. The user is instead sent
     * to the listener settings screen, with this app's service component as the fragment argument.
     * With access, the value is saved under ena_notification_badges and the service is started
     * with action_data set to true.
     */
    @Override
    public void onToggle(boolean checked) {
        // target is a ViewItem whose itemListener must be the ActivitySetting, which serves here
        // as the Context.
        Context wallpaper = (ActivitySetting) ((ViewItem) target).itemListener;

        if (!LauncherChecker.isNotificationAccessGranted(wallpaper)) {

            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            Bundle extras = new Bundle();
            // The value has the form package name, slash, fully qualified service class name, and
            // it is passed both as a direct extra and inside the nested bundle.
            String value = wallpaper.getPackageName() + "/"
                    + MyServiceNotification.class.getName();
            extras.putString(":settings:fragment_args_key", value);
            intent.putExtra(":settings:fragment_args_key", value);
            intent.putExtra(":settings:show_fragment_args", extras);

            // If no activity handles the settings action, startActivity throws and a toast asks
            // the user to open settings by hand.
            try {
                wallpaper.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(wallpaper, "Please open Setting", Toast.LENGTH_SHORT).show();
            }

        } else {

            wallpaper.getSharedPreferences("iLauncher", Context.MODE_PRIVATE)
                    .edit().putBoolean("ena_notification_badges", checked).apply();
            Intent intent = new Intent(wallpaper, MyServiceNotification.class);
            intent.putExtra("action_data", true);
            wallpaper.startService(intent);

        }
    }

    // Here kind carries the base size for the tab's text and padding.
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        final var view = (WidgetConfigView) target;

        MyText textView = new MyText(view.getContext());
        textView.setBackgroundResource(R.drawable.bg_select_wallpaper_tab);
        // The id text1 lets TabLayout treat this custom view as the tab's text view, so the
        // setText call below reaches it.
        textView.setId(android.R.id.text1);
        textView.setTextColor(Color.parseColor("#B2B8C6"));
        // Size unit 0 is pixels. With kind 1080 the text is 32.4 px, horizontal padding is 54 and
        // vertical padding is 18. Integer division drops fractions, so kind 1000 gives 30 px text
        // with padding 50 and 16.
        textView.setTextSize(0, kind * 3.0f / 100);

        int H = kind / 20;
        int V = kind / 60;
        textView.setPadding(H, V, H, V);

        tab.setCustomView(textView);

        // pageTypes holds a string resource id per page, indexed directly by the tab position.
        int type = (Integer) view.pageTypes.get(position);
        var _view = tab.parent;

        if (_view == null) {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }

        CharSequence text = _view.getResources().getText(type);

        tab.setText(text);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        final var behavior = (SideSheetBehavior) target;

        var state = this.kind;
        // Here kind is the requested sheet state. States 1 and 2 are dragging and settling and are
        // refused with an exception; any other value is applied and the command returns true.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(com.ironsource.adapters.ironsource.a_2.n(new StringBuilder("STATE_"),
                    (state == 1) ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }

        // With a live child view the behavior settles it there, after a pending layout pass.
        behavior.setState(state);

        return true;
    }

    /**
     * Kind 9 computes a cutoff and runs a store operation with it inside a transaction, returning
     * that operation's int result. Kind 10 runs a StoreTask in a transaction on the worker's
     * store. Kind 11 reads the dropped-event table into a ClientMetrics. Any other kind schedules
     * every target the store returns.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 9: {
                LocalEventStore store = (LocalEventStore) (CleanableStore) target;

                // Example: with a current time of 1,000,000 and maxEventAge 600,000, the cutoff
                // passed on is 400,000.
                long cutoff = ((TimeSource) store.clock).currentTime() - store.config.maxEventAge;
                return ((Integer) store.inTransaction(new com.applovin.exoplayer2.a.l_2(store, cutoff, 1))).intValue();
            }
            case 10: {
                UploadWorker worker = (UploadWorker) target;

                LocalEventStore store = (LocalEventStore) worker.eventStore;
                store.inTransaction(new StoreTask(store, 0));

                return null;
            }
            case 11: {
                var store = (LocalEventStore) (MetricsSource) target;
                SimpleDispatcher dispatcher = new SimpleDispatcher(6);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = store.getDatabase();

                // The transaction is marked successful only after withCursor returns.
                // endTransaction in finally always runs, so if an exception is thrown the work is
                // rolled back and the exception propagates.
                database.beginTransaction();
                Object arrayList = null;
                try {

                    Cursor rawQuery = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);

                    arrayList = (ClientMetrics) LocalEventStore.withCursor(
                            rawQuery,
                            new com.applovin.exoplayer2.a.v_2(store, hashMap, dispatcher, 7)
                    );

                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return arrayList;
            }
            default: {
                var rescheduleTask = (RescheduleTask) target;

                // The store query runs in its own transaction first; each returned target then
                // gets one schedule call with the same arguments 1 and false.
                for (TransportTarget context : (Iterable<TransportTarget>)
                        ((LocalEventStore) rescheduleTask.eventStore).inTransaction(new ComponentDispatcher(4))) {

                    ((WorkScheduler) rescheduleTask.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Each branch reads the item at the holder's current layout position from its adapter's list,
     * and the owning view from the adapter's extra. Kind 23 opens a rename dialog, kind 21 toggles
     * the item's default flag and broadcasts it, and any other kind opens a category dialog.
     */
    public void openItemMenu() {
        switch (this.kind) {
            case 23: {
                var holder = (ThemedItemHolder) target;

                var customDialogClickListener = (SelectionListener) holder.model.extra;
                var app = (ItemHome) ((ArrayList<?>) holder.model.items).get(holder.getLayoutPosition());

                var view = (AppSelectDialog) customDialogClickListener;
                // The new dispatcher carries kind 21 and this item, so the dialog's result goes
                // back to this view for the same entry.
                var renameDialog = new RenameDialog(view.getContext(), app.itemAppSave.label, new CallbackDispatcher(view, 21, app));
                renameDialog.show();
                return;
            }
            case 21: {
                var holder = (ThemedTextViewHolder) target;

                var customDialogClickListener = (AdapterListener) holder.adapter.extra;
                var app = (ItemAppSave) ((ArrayList<?>) holder.adapter.items).get(holder.getLayoutPosition());

                var view = (HiddenAppsView) customDialogClickListener;

                // The flag is flipped on the list entry itself, so both the adapter refresh and
                // the broadcast see the new value.
                app.isDefault = !app.isDefault;
                view.adapter.notifyAppChanged(app);

                var item = new ItemHome();
                item.itemAppSave = app;
                // The receiver gets the item wrapped in an ItemHome and serialised with Gson, with
                // mykeyweather set to 4.
                var intent = new Intent("com.ralsarix.ilauncher.lite.setting_change");
                intent.putExtra("mykeyweather", 4);
                intent.putExtra("action_data", new com.google.gson.Gson().toJson(item));
                view.getContext().sendBroadcast(intent);
                return;
            }
            default: {
                var holder = (ThemeHolder) target;

                var listenerAll = (AppListener) holder.owner.extra;
                var apps = (ArrayList<?>) holder.owner.items;
                var app = (ItemAppSave) apps.get(holder.getLayoutPosition());

                var view = (AppLibraryView) listenerAll;
                var dialog = new CategoryDialog(view.getContext(), app.category, new CallbackDispatcher(view, 22, app));
                dialog.show();
                return;
            }
        }
    }

    /**
     * Hands IME-committed content to the view. Returns true only when performReceiveContent returns null.
     */
    public boolean onCommitContent(InputContentInfoCompat content, int inputContentInfo, Bundle opts) {
        View view = (View) target;
        // Flag bit 1 asks for read permission on the content before it is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (inputContentInfo & 1) != 0) {
            try {
                content.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // unwrap yields the platform content info. It is stored in a copy of opts so the
            // caller's bundle stays unchanged, and a fresh bundle is used when opts is null.
            Parcelable parcelable = (Parcelable) content.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content becomes a one-item ClipData built from its description and content URI, with
        // source flag 2.
        ContentInfoCompat.Builder received = new ContentInfoCompat.Builder(
                new ClipData(
                        content.getDescription(),
                        new ClipData.Item(content.getContentUri())
                ),
                2
        );
        received.setLinkUri(content.getLinkUri());
        received.setExtras(opts);
        // performReceiveContent returns whatever part it did not consume, so null means the view
        // accepted all of it.
        return ViewCompat.performReceiveContent(view, received.build()) == null;
    }

    /**
     * A first launch goes to ActivityGuild and later launches go to ActivitySetting. Finishing the
     * splash afterwards keeps it off the back stack.
     */
    public void launchNextScreen() {
        var activity = (ActivitySplash) target;
        if (activity.isFirstOpen) {
            activity.startActivity(new Intent(activity, ActivityGuild.class));
        } else {
            activity.startActivity(new Intent(activity, ActivitySetting.class));
        }
        activity.finish();
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
    }

    @Override
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
        com.applovin.impl.privacy.a.c_2.d((com.applovin.impl.privacy.a.c_2) this.target, result);
    }

    /**
     * Kind 4 passes the buffer, cast to k_2, to the static a with target as c_2. Every other kind
     * calls releaseOutputBuffer on target as d_2.
     */
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        switch (this.kind) {
            case 4: {
                com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) this.target,
                        (com.applovin.exoplayer2.i.k_2) buffer);
                return;
            }
        }
        var decoder = (com.applovin.exoplayer2.i.d_2) this.target;
        decoder.releaseOutputBuffer((com.applovin.exoplayer2.i.k_2) buffer);
    }

    /**
     * Ignores the incoming value and completes immediately with target as the task result.
     */
    @Override
    public Task then(Object value) {
        return Tasks.forResult((StoredValue) target);
    }

    @Override
    public long timeUsToTargetTime(long timeUs) {
        return ((com.applovin.exoplayer2.e.p_2) target).an(timeUs);
    }

    // Lets checked exceptions from apply() pass through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast never fails and the original throwable is thrown as
        // itself. The declared return type only lets callers write throw rethrow(thrown).
        throw (T) thrown;
    }
}
