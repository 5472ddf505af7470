/*
 * One class stands in for many unrelated callbacks. Each constructor stores a kind and a target,
 * and each method that uses target casts it to the type its chosen behaviour needs, so an instance
 * only works for calls matching the object it was built with. The methods that serve more than one
 * role switch on kind. Behaviours include analytics session bookkeeping, where checkSession and
 * checkForegroundSession decide whether startSession runs. Others cover Paint setup,
 * swipe-to-dismiss, widget folder paging, Gson object construction, Remote Config rollout parsing,
 * an app set ID fallback continuation and reading a two-column cursor into a map.
 */
package colorpicker.dialog;

import android.app.ActivityManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.gms.internal.ads.jw1;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.internal.measurement.t8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.ralsarix.ilauncher.lite.activity.widget.custom.ViewShowWidgetAnim;
import com.ralsarix.ilauncher.lite.item.widget.ItemWidgetPhoto;

import actions.HomeActionCallbacks;
import analytics.AnalyticsFlags;
import analytics.AnalyticsHost;
import analytics.AnalyticsLogger;
import analytics.AnalyticsPreferences;
import analytics.AnalyticsRuntime;
import analytics.EventLogger;
import analytics.MeasurementHost;
import analytics.SessionController;
import lifecycle.LifecycleItem;
import apierrors.StatusException;
import appset.AppSetIdClient;
import background.BackgroundTask;
import bars.TransientBar;
import callbacks.StateListener;
import clock.DefaultClock;
import app.menu.BlurSettingsLayout;
import androidx.collection.ArrayMap;
import app.compat2.WidgetRenderer;
import configerrors.ConfigParseException;
import configstore.ConfigContainer;
import configstore.ParameterReader;
import connection.ConnectionListener;
import consent.ConsentFormHandle;
import consent.ConsentFormLoadListener;
import app.dialog.WidgetActionListener;
import encoders.JsonEncoderContext;
import encoders.RegistryListener;
import homecard.CardActionListener;
import app.home.card.HomeCard;
import app.home.card.PhotosCard;
import homelist.ThemeSelectionListener;
import inject.ValueProvider;
import pager.PagerHost;
import app.receiver.HomeActions;
import records.RecordAccess;
import reflect.ReflectionUtils;
import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutsSnapshot;
import runnables.EventRunnable;
import swipe.SwipeActionHandler;
import androidx.core.view.ViewCompat;
import widget.WidgetCallback;
import app.worldclock.CountryPickerView;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeDelegate implements ConnectionListener, StateListener, Continuation, ConsentFormLoadListener, BackgroundTask, ObjectConstructor, WidgetCallback, ThemeSelectionListener, CardActionListener, SwipeActionHandler, WidgetActionListener, app.picker.views.PhotoPickListener {
    // Selects which of the merged behaviours a call performs.
    public int kind;
    /**
     * Set to an anti-aliased Paint by the int constructor for every kind but 1, and left null for
     * kind 1 and by the a_2 constructor. A cast that does not match the stored object throws
     * ClassCastException, and dereferencing a null target throws NullPointerException.
     */
    public Object target;

    /**
     * Chains to the int constructor with 0, so target becomes a new Paint.
     */
    public MultiTypeDelegate(Object obj) {
        this(0);
        this.kind = 0;
    }

    public MultiTypeDelegate(com.ironsource.adapters.ironsource.a_2 adapterHelper) {
        this.kind = 5;
    }

    /**
     * Argument order is appId, params, eventName. Kind 11 treats target as an EventLogger and logs
     * directly; other kinds treat it as a MeasurementHost and defer to its scheduler.
     */
    public final void logEvent(String appId, Bundle params, String eventName) {
        switch (this.kind) {
            case 11:
                if (TextUtils.isEmpty(appId)) {
                    EventLogger eventLogger = (EventLogger) this.target;
                    ((DefaultClock) eventLogger.getClock()).getClass();
                    // Stamped with System.currentTimeMillis; the clock line above only throws
                    // NullPointerException when no clock is set, since getClass on null throws.
                    eventLogger.logEventInternal("auto", eventName, params, true, true, System.currentTimeMillis());
                    return;
                }
                ((AnalyticsRuntime) ((EventLogger) this.target).runtime).getClass();
                // For kind 11 only an empty app id is accepted; a real app id always throws.
                throw new IllegalStateException("Unexpected call on client side");
            // Events with an app id go to the host's scheduler as an EventRunnable carrying this
            // delegate, the arguments and the constant 8, so they are logged later, not in this
            // call.
            default:
                if (TextUtils.isEmpty(appId)) {
                    AnalyticsRuntime runtime = ((MeasurementHost) this.target).runtime;
                    // Without an app id the event is never logged: it is reported to the error
                    // log, or dropped silently when the runtime is null.
                    if (runtime != null) {
                        AnalyticsLogger logger = runtime.logger;
                        AnalyticsRuntime.checkInitialized(logger);
                        logger.errorLog.logValue(eventName, "AppId not known when logging event");
                        return;
                    }
                    return;
                }
                ((MeasurementHost) this.target).getScheduler().schedule(new EventRunnable(this, appId, eventName, params, 8));
                return;
        }
    }

    /**
     * Every stored time and id derives from timestamp, so the _sid user property, the saved
     * session id and the _s event all carry the same value.
     */
    public final void startSession(long timestamp, boolean addAibFlag) {
        ((SessionController) this.target).checkOnWorkerThread();
        // Returns before touching preferences when the runtime is disabled, so a pending
        // new-session flag stays set and a later checkSession tries again.
        if (!((AnalyticsRuntime) ((SessionController) this.target).runtime).isEnabled()) {
            return;
        }
        ((SessionController) this.target).getPreferences().lastActivityTime.set(timestamp);
        ((DefaultClock) ((SessionController) this.target).getClock()).getClass();
        // Elapsed realtime only goes to the info log and is not stored.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ((SessionController) this.target).getLogger().infoLog.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
        // Whole seconds by integer division, e.g. 5432100 ms gives session id 5432.
        Long sessionId = Long.valueOf(timestamp / 1000);
        ((SessionController) this.target).getEventRecorder().setUserProperty("auto", "_sid", sessionId, timestamp);
        ((SessionController) this.target).getPreferences().sessionId.set(sessionId.longValue());
        ((SessionController) this.target).getPreferences().newSessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId.longValue());
        // _aib=1 needs both the SESSION_AIB flag and addAibFlag; checkForegroundSession always
        // passes false, so sessions it starts never carry it.
        if (((SessionController) this.target).getConfig().isFlagEnabled(null, AnalyticsFlags.SESSION_AIB) && addAibFlag) {
            bundle.putLong("_aib", 1L);
        }
        ((SessionController) this.target).getEventRecorder().logEventAt(timestamp, bundle, "auto", "_s");
        ((t8_2) u8_2.b.get()).getClass();
        // With SESSION_FFR on, a non-empty stored referrer is sent as a separate _ssr event at the
        // same timestamp, right after _s; TextUtils.isEmpty also skips a null referrer.
        if (((SessionController) this.target).getConfig().isFlagEnabled(null, AnalyticsFlags.SESSION_FFR)) {
            String referrer = ((SessionController) this.target).getPreferences().referrerValue.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", referrer);
                ((SessionController) this.target).getEventRecorder().logEventAt(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public final void onCancel() {
        // Only kind 24 refreshes the widget folder state; every other kind ignores the cancel.
        switch (this.kind) {
            case 24:
                ViewShowWidgetAnim.setFolderState((ViewShowWidgetAnim) this.target);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAgree() {
        switch (this.kind) {
            case 27:
                ((HomeActions) ((BlurSettingsLayout) this.target).homeResult).requestStoragePermission();
                return;
            // Other kinds treat target as a PhotosCard and repeat the call on the delegate stored
            // in its widgetSetting. The chain ends at a kind 27 delegate or at a target that fails
            // the cast.
            default:
                ((MultiTypeDelegate) ((PhotosCard) this.target).widgetSetting).onAgree();
                return;
        }
    }

    /**
     * No-op for every kind, like the other empty callbacks in this class.
     */
    @Override
    public final void onStateChanged(int state) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final boolean perform(View view) {
        int width;
        // Returns false without touching the view when the behaviour will not dismiss it.
        if (((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            // ViewCompat reports 1 for right-to-left layouts, where start is on the right.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            // The configured direction is package-private in SwipeDismissBehavior, so it is read
            // by reflection; if that fails, any direction is assumed.
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            try {
                Field declaredField = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
                declaredField.setAccessible(true);
                swipeDirection = declaredField.getInt(this.target);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
            // 0 and 1 are START_TO_END and END_TO_START. END_TO_START in a left-to-right layout,
            // or START_TO_END in a right-to-left one, moves the view left; any other value,
            // including ANY after a failed read, moves it right.
            boolean dismissToLeft = swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl;
            if (dismissToLeft) {
                width = -view.getWidth();
            } else {
                width = view.getWidth();
            }
            // Offsets by the full width in one jump with no animation, hides the view with alpha
            // 0, then tells the listener if one is set.
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = ((SwipeDismissBehavior) this.target).getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onScrollProgress(float progress) {
    }

    @Override
    public final void onDragEnd() {
    }

    @Override
    public final Object get() {
        // Reads the package name from the Context the ValueProvider yields; a null name raises
        // NullPointerException instead of being returned.
        String packageName = ((Context) ((ValueProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onPhotoRemoved(int position) {
        ItemWidgetPhoto itemWidgetPhoto = ((PhotosCard) this.target).itemHome.itemMyWidget.itemWidgetPhoto;
        // Positions at or past the end of the photo list are ignored.
        if (position < itemWidgetPhoto.arrPhoto.size()) {
            itemWidgetPhoto.arrPhoto.remove(position);
        }
    }

    @Override
    public final void onFlingUp() {
    }

    @Override
    public final void onOpenWidgetApp() {
        jw1.R(((HomeActionCallbacks) this.target).fragment.getContext(), "com.example.companion");
    }

    /**
     * Needs target to be a Paint, as the int constructor creates for every kind except 1.
     */
    public final void setColor(int color) {
        ((Paint) this.target).setColor(color);
    }

    @Override
    public final void onLongPress() {
        Object obj = this.target;
        // pageFolder rises by one up to 3 here and falls by one down to 0 in onDismiss, so from 3
        // a long press leaves it at 3. The folder state is refreshed either way.
        if (((ViewShowWidgetAnim) obj).pageFolder < 3) {
            ((ViewShowWidgetAnim) obj).pageFolder++;
        }
        ViewShowWidgetAnim.setFolderState((ViewShowWidgetAnim) obj);
    }

    @Override
    public final void onSwipeOffset(float progress) {
        LifecycleItem[] items = ((ViewShowWidgetAnim) this.target).folderCards;
        // Every folder card gets the same progress; an empty array does nothing.
        for (LifecycleItem item : items) {
            item.setProgress(progress);
        }
    }

    @Override
    public final Object construct() {
        switch (this.kind) {
            case 21:
                // Kind 21: target must be a parameterized type such as EnumSet<E> with E a class;
                // a raw type or a non-class argument throws JsonIOException.
                Type type = (Type) this.target;
                if (type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                    throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
                }
                throw new JsonIOException("Invalid EnumSet type: " + ((Type) this.target).toString());
            default:
                try {
                    // Other kinds: target is a no-argument Constructor, and checked reflection
                    // failures are rethrown as RuntimeException.
                    return ((Constructor) this.target).newInstance(new Object[0]);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor((Constructor) this.target) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // Unwraps to the cause, so the exception thrown inside the constructor becomes
                    // the RuntimeException's cause.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor((Constructor) this.target) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    RecordAccess recordAccess = ReflectionUtils.recordSupport;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
        }
    }

    @Override
    public final void onDismiss() {
        Object obj = this.target;
        if (((ViewShowWidgetAnim) obj).pageFolder > 0) {
            ((ViewShowWidgetAnim) obj).pageFolder--;
        }
        ViewShowWidgetAnim.setFolderState((ViewShowWidgetAnim) obj);
    }

    @Override
    public final void onClick() {
    }

    /**
     * Stores the loaded form in the shared AtomicReference; a later success replaces an earlier
     * one.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentFormHandle consentForm) {
        ((AtomicReference) this.target).set(consentForm);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onPanelClose() {
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).Q0();
    }

    /**
     * Builds a new encoder context per call from the registry's encoders and null setting, encodes
     * pagerHost, finishes it and then flushes. bufferedWriter is flushed but not closed, so the
     * caller still owns it.
     */
    public final void writeJson(PagerHost pagerHost, BufferedWriter bufferedWriter) throws IOException {
        RegistryListener registryListener = (RegistryListener) this.target;
        JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, registryListener.objectEncoders, registryListener.valueEncoders, registryListener.fallbackEncoder, registryListener.ignoreNullValues);
        encoderContext.add(pagerHost);
        encoderContext.finish();
        encoderContext.jsonWriter.flush();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.d_2) this.target).s(cause);
    }

    /**
     * Turns each entry of rolloutsMetadata into one assignment stamped with the container's
     * template version, with its value looked up from the ParameterReader target. An empty array
     * yields an empty snapshot.
     */
    public final RolloutsSnapshot parseRollouts(ConfigContainer container) throws ConfigParseException {
        long templateVersion = container.templateVersion;
        HashSet hashSet = new HashSet();
        int i = 0;
        while (true) {
            JSONArray rollouts = container.rolloutsMetadata;
            if (i >= rollouts.length()) {
                return new RolloutsSnapshot(hashSet);
            }
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String rolloutId = rollout.getString("rolloutId");
                JSONArray parameterKeys = rollout.getJSONArray("affectedParameterKeys");
                // Only the first affected key is used; extra keys log a warning but do not fail.
                if (parameterKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", rolloutId, parameterKeys));
                }
                // optString returns the empty default when the key list is empty, so such a
                // rollout is still recorded.
                String parameterKey = parameterKeys.optString(0, "");
                String parameterValue = ((ParameterReader) this.target).getValue(parameterKey);
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (rolloutId == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = rolloutId;
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = parameterValue;
                builder.templateVersion = templateVersion;
                builder.setFields |= 1;
                hashSet.add(builder.build());
                i++;
            } catch (JSONException e) {
                // A missing or mistyped field in any entry aborts the whole parse, so no partial
                // snapshot is returned.
                throw new ConfigParseException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
    }

    /**
     * Continuation on an app set ID task that replaces some failures and passes the rest through.
     */
    @Override
    public final Object then(Task task) {
        AppSetIdClient client = (AppSetIdClient) this.target;
        // Success, cancellation and failures without a StatusException pass through unchanged.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (!(exception instanceof StatusException)) {
            return task;
        }
        int statusCode = ((StatusException) exception).status.statusCode;
        // These four codes swap in the fallback client's task, so the caller gets its result
        // instead of the error.
        if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            return client.fallbackClient.getAppSetIdInfo();
        }
        // Codes 43000 and 15 become new failed tasks with readable messages that do not keep the
        // original exception; any other code returns the original task.
        if (statusCode == 43000) {
            return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (statusCode == 15) {
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }

    public final void hideView(View view) {
        // The view is hidden only when attached to a parent, but the dismiss event with 0 is
        // dispatched in both cases.
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((TransientBar) this.target).dispatchDismiss(0);
    }

    public final void showOverlay() {
        // A new picker is built on every call and becomes activePicker, replacing any earlier
        // reference.
        CountryPickerView countryPickerView = new CountryPickerView(((BlurSettingsLayout) this.target).getContext());
        BlurSettingsLayout clockPanel = (BlurSettingsLayout) this.target;
        HomeCard homeCard = clockPanel.card;
        // A fresh view is normally not yet a child, so it is added last with -1, -1, which is
        // MATCH_PARENT in both directions.
        if (clockPanel.indexOfChild(countryPickerView) == -1) {
            clockPanel.addView(countryPickerView, -1, -1);
        }
        countryPickerView.anchorView = clockPanel;
        // The panel's card receives the picks, and the search field starts empty.
        countryPickerView.pickerListener = homeCard;
        countryPickerView.searchField.setText("");
        View view = countryPickerView.panel;
        // Starts one panel height below, e.g. 800 px down for an 800 px panel, and slides up to 0
        // over 350 ms, slowing toward the end.
        view.setTranslationY(clockPanel.getHeight());
        view.animate().translationY(0.0f).setDuration(350L).setInterpolator(new DecelerateInterpolator(1.3f)).start();
        ((BlurSettingsLayout) this.target).activePicker = countryPickerView;
    }

    /**
     * Installs a new PorterDuffXfermode on each call, so later drawing with this Paint composites
     * with mode.
     */
    public final void setBlendMode(PorterDuff.Mode mode) {
        ((Paint) this.target).setXfermode(new PorterDuffXfermode(mode));
    }

    public final Object queryToMap() {
        Map hashMap;
        i4_2 source = (i4_2) this.target;
        Cursor cursor = source.a.query(source.b, i4_2.i, null, null, null);
        // A null cursor gives an empty map instead of an error, and there is nothing to close.
        if (cursor == null) {
            return Collections.emptyMap();
        }
        try {
            // Map type follows the row count. 0 rows give the shared empty map, which the loop
            // never writes to. Up to 256 rows give an ArrayMap, and more give a HashMap sized to
            // the count with load factor 1, e.g. 300 rows give HashMap(300, 1.0f).
            int count = cursor.getCount();
            if (count == 0) {
                hashMap = Collections.emptyMap();
            } else if (count <= 256) {
                hashMap = new ArrayMap(count);
            } else {
                hashMap = new HashMap(count, 1.0f);
            }
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the later row.
                hashMap.put(cursor.getString(0), cursor.getString(1));
            }
            return hashMap;
        } finally {
            // Runs on every path once a cursor exists, including when a read throws.
            cursor.close();
        }
    }

    public final void checkForegroundSession() {
        ((SessionController) this.target).checkOnWorkerThread();
        AnalyticsPreferences preferences = ((SessionController) this.target).getPreferences();
        ((DefaultClock) ((SessionController) this.target).getClock()).getClass();
        // Expiry is judged against the current wall-clock time; if expired, the pending flag is
        // set whether or not a session starts here.
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            ((SessionController) this.target).getPreferences().newSessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // Importance 100 is IMPORTANCE_FOREGROUND, and only then does a session start
            // immediately, always without _aib. In the background the pending flag waits for
            // checkSession.
            if (runningAppProcessInfo.importance == 100) {
                ((SessionController) this.target).getLogger().infoLog.logMessage("Detected application was in foreground");
                ((DefaultClock) ((SessionController) this.target).getClock()).getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    public final void checkSession(long timestamp, boolean addAibFlag) {
        ((SessionController) this.target).checkOnWorkerThread();
        ((SessionController) this.target).ensureInitialized();
        // Expiry is tested before this timestamp is stored as the last activity time below.
        if (((SessionController) this.target).getPreferences().isSessionExpired(timestamp)) {
            ((SessionController) this.target).getPreferences().newSessionPending.set(true);
            ra_2.a();
            // The reset helper runs only when the session has expired and SESSION_RESET is on.
            if (((SessionController) this.target).getConfig().isFlagEnabled(null, AnalyticsFlags.SESSION_RESET)) {
                ((SessionController) this.target).getSessionHelper().onSessionReset();
            }
        }
        ((SessionController) this.target).getPreferences().lastActivityTime.set(timestamp);
        // Starts a session whenever the flag is pending. It may have been set just above, left by
        // checkForegroundSession in the background, or left by a startSession that returned early
        // because the runtime was disabled.
        if (((SessionController) this.target).getPreferences().newSessionPending.get()) {
            startSession(timestamp, addAibFlag);
        }
    }

    /**
     * Every kind except 1 gets a new anti-aliased Paint as target; kind 1 gets null.
     */
    public MultiTypeDelegate(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.target = new Paint(Paint.ANTI_ALIAS_FLAG);
        } else {
            this.target = null;
        }
    }

    /**
     * General form: callers pair kind with a target of the type that kind's methods cast to.
     */
    public MultiTypeDelegate(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public MultiTypeDelegate(AnalyticsHost analyticsHost) {
        this.kind = 9;
        WidgetRenderer.checkNotNullReference(analyticsHost);
        this.target = analyticsHost;
    }

    public MultiTypeDelegate() {
        // Target is the ComponentDiscoveryService Class object itself, not an instance.
        this(ComponentDiscoveryService.class, 18);
        this.kind = 18;
    }
}
