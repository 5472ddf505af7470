/*
 * One class serves several callback interfaces, and the type given to the constructor picks the
 * branch each callback runs, so the same number means different work in each interface. The
 * store-function branches read SQLite cursors or raise timeout errors for EventStore. Type 4
 * queries transport contexts and passes the rows to a fresh type-8 instance, which maps them. The
 * create branches hand out executors, registrar products and a user-agent builder backed by a
 * shared VersionRegistry that is made lazily. type is final, so an instance keeps one behaviour
 * for its whole life.
 */
package app.component;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.k4_2;

import com.applovin.exoplayer2.Bundleable;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import app.completion.CompletionListener;
import app.completion.CompletionResult;
import app.data.Encoding;
import app.executor.UiThreadExecutor;
import app.function.ValueTransform;
import app.platform.UserAgentBuilder;
import app.platform.VersionEntry;
import app.platform.VersionRegistry;
import app.platform.VersionSource;
import app.priority.PriorityMapping;
import app.registrar.InstanceFactory;
import app.registrar.LazyValue;
import app.registrar.RegistrarProcessor;
import app.store.EventStore;
import app.eventstore.StoreFunction;
import app.sync.StoreTimeoutException;
import data.ContextBuilder;
import transport.TransportTarget;
import app.update.UpdateResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class ComponentDispatcher implements
        RegistrarProcessor,
        Bundleable.Creator,
        StoreFunction,
        ValueTransform,
        VersionSource,
        InstanceFactory,
        SuccessContinuation,
        AppLovinSdk.SdkInitializationListener, CompletionListener {

    public final int type;

    public ComponentDispatcher(int type){
        this.type = type;
    }

    // -- component registrar --
    @Override
    public final List collectComponents(ComponentRegistrar registrar){
        // Returns the registrar's list as given, and type is not consulted.
        return registrar.getComponents();

    }

    // -- Bundleable creator --
    @Override
    public final Bundleable fromBundle(Bundle bundle){
        // Type 0 picks the first factory, and every other value, negatives included, falls to the
        // second.
        switch (type){
            case 0:  return com.applovin.exoplayer2.m.b_2.a(bundle);
            default: return com.applovin.exoplayer2.m.o_2.a(bundle);
        }
    }

    // -- store function --
    @Override
    public final Object apply(Object input) {
        Long nullValue = null;
        boolean hasRows = true;
        switch (type) {
            case 4:
                SQLiteDatabase database = (SQLiteDatabase) input;
                Encoding encoding = EventStore.ENCODING;
                // The join on context_id keeps only contexts that have at least one event, and
                // distinct collapses a context with many events to a single row. The cursor goes
                // to EventStore.withCursor together with a type-8 dispatcher, which turns columns
                // 1 to 3 into transport targets.
                return (List) EventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new ComponentDispatcher(8));

            case 5:
                Throwable e = (Throwable) input;
                Encoding encoding2 = EventStore.ENCODING;
                // The cause is wrapped so the timeout keeps the original throwable.
                throw new StoreTimeoutException("Timed out while trying to open db.", e);

            case 6:
                Cursor cursor = (Cursor) input;
                Encoding encoding3 = EventStore.ENCODING;
                // Reads the first column of the first row. An empty cursor yields 0 rather than
                // null, unlike type 11.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);

            case 7:
                Throwable e1 = (Throwable) input;
                Encoding encoding4 = EventStore.ENCODING;
                throw new StoreTimeoutException("Timed out while trying to acquire the lock.", e1);

            case 8:
                // columns: 1 = backend_name, 2 = priority, 3 = extras
                Cursor cursor1 = (Cursor) input;
                Encoding encoding5 = EventStore.ENCODING;
                ArrayList list = new ArrayList<>();
                // Each row becomes one transport target. Column 0, the _id, is selected by the
                // query but not read here.
                while (cursor1.moveToNext()) {
                    ContextBuilder builder = TransportTarget.builder();
                    builder.setBackendName(cursor1.getString(1));
                    // PriorityMapping converts the stored integer back to a priority.
                    builder.setPriority(PriorityMapping.fromInt(cursor1.getInt(2)));
                    String string = cursor1.getString(3);
                    // Extras are stored as Base64 text and decoded with flag 0, the default mode.
                    // A null column stays null rather than becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    list.add(builder.build());
                }
                return list;

            case 9:
                Cursor cursor2 = (Cursor) input;
                Encoding encoding6 = EventStore.ENCODING;
                // Gives true when the cursor has at least one row and does not move its position.
                // For example, a count of 3 gives true and a count of 0 gives false.
                return cursor2.getCount() <= 0 ? false : hasRows;

            case 10:
                // Advances the cursor and reports whether a row was there.
                return ((Cursor) input).moveToNext();

            case 11:
                Cursor cursor3 = (Cursor) input;
                Encoding encoding7 = EventStore.ENCODING;
                // Works like type 6, but an empty cursor gives null, so the caller can tell "no
                // row" apart from a stored 0.
                return cursor3.moveToNext() ? Long.valueOf(cursor3.getLong(0)) : nullValue;

            default:
                // concatenate all blobs of the first column
                Cursor cursor4 = (Cursor) input;
                Encoding encoding8 = EventStore.ENCODING;
                ArrayList<byte[]> list2 = new ArrayList<>();
                // Every type not listed above lands here. The first pass totals the blob sizes so
                // the output array is allocated once.
                int length = 0;
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    list2.add(blob);
                    length += blob.length;
                }
                byte[] result = new byte[length];
                int i = 0;
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    byte[] chunk = list2.get(i2);
                    // The second pass copies each chunk at the running offset. With blobs of 3 and
                    // 5 bytes the total is 8 and the second blob starts at offset 3. No rows give
                    // a zero-length array.
                    System.arraycopy(chunk, 0, result, i, chunk.length);
                    i += chunk.length;
                }
                return result;
        }
    }

    @Override
    public Object create(k4_2 container) {
        switch (type) {
            case 0: return AbtRegistrar.a(container);
            case 1: return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 2: return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 3: return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 4: {
                LazyValue background = ExecutorsRegistrar.a;
                // Type 4 returns the shared UI-thread executor instance.
                return UiThreadExecutor.INSTANCE;
            }
            case 5: return FirebaseInstallationsRegistrar.a(container);
            default: {
                // Any type outside 0 to 5 builds a user-agent builder from the container's
                // VersionEntry set and the shared registry.
                Set set = container.g(VersionEntry.class);
                // lazily create the shared registry
                VersionRegistry registry = VersionRegistry.instance;
                // This is double-checked creation. The unlocked read skips the lock once the
                // registry exists. The second read, made under the class lock, stops two threads
                // that both saw null from each creating a registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentBuilder(set, registry);
            }
        }
    }

    // completion listener
    @Override
    public final void onComplete(CompletionResult result){
    }

    // success continuation
    @Override
    public final Task then(Object input){
        // The input must be an UpdateResult, or the cast throws ClassCastException. The returned
        // task is already complete, with a null result.
        UpdateResult result = (UpdateResult) input;

        return Tasks.forResult(null);
    }

    // AppLovin SDK initialization
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration){
    }
}
