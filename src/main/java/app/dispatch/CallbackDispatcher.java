/*
 * Routes callbacks from many listener interfaces to small handlers for launcher UI, ads, stored
 * events and config fetching. Each instance holds a fixed target, kind and payload, and the
 * handler casts target and payload to whatever types its branch needs. The interface method being
 * called picks the handler group. Within onRename, onAdClosed, invoke(Object), f, then and
 * onComplete, kind then picks the branch. The other methods ignore kind. If kind, target and
 * payload do not match each other, the casts fail with ClassCastException.
 */
package app.dispatch;

import app.ui.DisplayMode;
import actions.WidgetPanel;
import app.widget.settings.WidgetConfigView;
import app.download.ui.IconThemePopup;
import app.launcher.view.ThemeTabView;
import app.ui.dialog.AppSelectDialog;
import app.blur2.BlurLayout;
import ui.gallery.GalleryView;
import app.menu.BlurSettingsLayout;
import folder.FolderPageView;
import ui.launcher.PopupPanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.privacy.a.c_2;
import com.applovin.impl.sdk.n_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.ralsarix.ilauncher.lite.MainActivity;
import com.ralsarix.ilauncher.lite.R;
import com.ralsarix.ilauncher.lite.activity.ActivitySplash;
import com.ralsarix.ilauncher.lite.activity.animation.ActivityPagerTransformer;
import com.ralsarix.ilauncher.lite.activity.hide.ActivityHideApp;
import com.ralsarix.ilauncher.lite.activity.layout.ActivityChangeLayout;
import com.ralsarix.ilauncher.lite.activity.library.ActivityChangeLibrary;
import com.ralsarix.ilauncher.lite.activity.setting.ActivitySetting;
import com.ralsarix.ilauncher.lite.activity.wallpaper.ActivityWallpaper;
import com.ralsarix.ilauncher.lite.activity.widget.ActivityMelvaZa;
import com.ralsarix.ilauncher.lite.custom.page.BasePageView;
import com.ralsarix.ilauncher.lite.custom.page.ViewPagerWidget;
import com.ralsarix.ilauncher.lite.item.ItemHome;
import com.ralsarix.ilauncher.lite.item.ItemTheme;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import u7.f_2;

import ads.InterstitialAdManager;
import app.ads.settings.AdsPrefs;
import app.storage.k_2;
import app.storage.m_2;

public final class CallbackDispatcher
        implements com.applovin.exoplayer2.l.p_2.a_2,
                   com.applovin.exoplayer2.l.p_2.b_2,
                   com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
                   com.applovin.impl.privacy.a.c_2.a_2,
                   s4.b_2,
                   com.google.android.gms.tasks.Continuation,
                   com.google.android.gms.tasks.OnCompleteListener,
                   app.dialog.RenameCallback,
                   TabLayoutMediator.TabConfigurationStrategy,
                   callbacks.AdCloseListener {

	/**
	 * Branch selector for the methods that switch on it. Each of those switches has a default, so
	 * any unlisted value takes the fallback path. For example, onRename treats every kind other
	 * than 18 as the dialog case.
	 */
	public final int kind;
	/**
	 * Receiver of the dispatched call, cast per branch. Its runtime type must fit the branch that
	 * kind selects.
	 */
	public final Object target;
	/**
	 * Extra argument captured at construction and cast per branch, like target.
	 */
	public final Object payload;

	/**
	 * Arguments come in the order target, kind, payload, which differs from the field order.
	 */
	public CallbackDispatcher(Object target, int kind, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	// Reads the realtime config connection, then closes it and schedules a retry or reports the error.
	private Task handleRealtimeStream() {
		m_2 client =
				((m_2) target);
		Task connectionTask =
				((Task) payload);
		HttpURLConnection connection = null;
		Integer responseCode = null;
		try {
			// A failed connection task is rethrown as IOException so it is only logged. The
			// finally block then runs with responseCode still null, which counts as retryable.
			if (!connectionTask.isSuccessful()) {
				Exception exception = connectionTask.getException();
				throw new IOException(exception);
			}
			// Called with true before the response is read and with false in the finally block, so
			// the two calls bracket every path.
			client.i(true);
			connection = (HttpURLConnection) connectionTask.getResult();
			responseCode = connection.getResponseCode();
			// Only a 200 response goes on to set c to 8, which is done under the client's monitor,
			// and then to k(connection).c(). Any other code skips straight to the finally block.
			if (responseCode.intValue() == 200) {
				synchronized (client) {
					client.c = 8;
				}
				client.o.e(0, k_2.f);
				client.k(connection).c();
			}
		} catch (IOException e) {
			Log.d("FirebaseRemoteConfig",
					"Exception connecting to real-time RC backend. Retrying the connection...", e);
		} finally {
			m_2.b(connection);
			client.i(false);
			// Retryable when no status was read, for example because the task failed or
			// getResponseCode threw, or when m_2.d accepts the code. A retryable outcome passes
			// the current time to l.
			boolean retryable = responseCode == null || m_2.d(responseCode);
			if (retryable) {
				long currentTimeMillis = System.currentTimeMillis();
				client.l(new Date(currentTimeMillis));
			}
			// The null check above short-circuits, so responseCode is unboxed here only when it is
			// non-null. Non-retryable, non-200 codes are reported through g. For 403 the text is
			// read from the error stream; otherwise a 404, for instance, yields "...HTTP status
			// code: 404".
			if (!retryable && responseCode.intValue() != 200) {
				String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
						responseCode);
				String errorMessage = responseCode.intValue() == 403 ? m_2.f(connection.getErrorStream()) : message;
				int statusCode = responseCode;
				client.g(new f_2(statusCode, errorMessage, 0));
			} else {
				// Reached for a 200 response and for every retryable outcome.
				client.h();
			}
		}
		// When it returns normally, the task is already complete with null. Connection failures
		// are reported through the client, not through this task.
		return Tasks.forResult(null);
	}

	@Override
	public void onRename(String label) {
		// Both branches write the new label into itemAppSave first. Kind 18 then refreshes the
		// item in the pager and saves. Every other kind updates the dialog's adapter and
		// broadcasts the change.
		switch (kind) {
			case 18:
				{
					PopupPanel menu =
							((PopupPanel) target);
					ItemHome home =
							((ItemHome) payload);
					home.itemAppSave.label = label;
					MainActivity activity = menu.activity;
					activity.pagerManager.refreshHomeItem(home);
					// Saving comes after the refresh so the stored state includes the new label.
					activity.pagerManager.saveState();
					return;
				}
			default:
				{
					AppSelectDialog editView =
							((AppSelectDialog) target);
					ItemHome home =
							((ItemHome) payload);
					home.itemAppSave.label = label;
					editView.adapter.notifyHomeChanged(home);
					Intent intent = new Intent("com.ralsarix.ilauncher.lite.setting_change");
					// Receivers get mykeyweather = 2 and the whole item serialized as JSON in
					// action_data.
					intent.putExtra("mykeyweather", 2);
					intent.putExtra("action_data", new Gson().toJson(home));
					editView.getContext().sendBroadcast(intent);
					return;
				}
		}
	}

	@Override
	public void onAdClosed() {
		// Kind 25 shows an ad. Every other kind treats target as the settings activity and payload
		// as the clicked view.
		if (kind == 25) {
			// Shows the ready interstitial; its close sends message 1, which runs the manager's callback.
			InterstitialAdManager manager = (InterstitialAdManager) target;
			Activity shownOn = (Activity) payload;
			// With no interstitialAd loaded, it falls back to maxInterstitialAd, and no close
			// callback is installed on that path.
			if (manager.interstitialAd == null) {
				manager.maxInterstitialAd.showAd();
				return;
			}
			manager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					// Dismissal records the show time and then reuses the failure path. Both
					// outcomes therefore clear the ad, send message 1 and start loading the next
					// one.
					AdsPrefs.recordShowTime(shownOn);
					onAdFailedToShowFullScreenContent(null);
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					manager.interstitialAd = null;
					manager.handler.sendEmptyMessage(1);
					manager.loadInterstitial(shownOn);
				}
			});
			// The callback is attached before show so that dismissal cannot be missed.
			manager.interstitialAd.show(shownOn);
			return;
		}
		ActivitySetting activity =
				((ActivitySetting) target);
		View view =
				((View) payload);
		// The clicked id is stored on the activity before any screen is launched, including for
		// ids that match no case.
		activity.pendingAction = view.getId();
		switch (view.getId()) {
			case R.id.v_animation:
				activity.settingsLauncher.launch(new Intent(activity, ActivityPagerTransformer.class));
				break;
			case R.id.v_hide_app:
				activity.settingsLauncher.launch(new Intent(activity, ActivityHideApp.class));
				break;
			case R.id.v_layout:
				activity.settingsLauncher.launch(new Intent(activity, ActivityChangeLayout.class));
				break;
			case R.id.v_library:
				activity.settingsLauncher.launch(new Intent(activity, ActivityChangeLibrary.class));
				break;
			case R.id.v_wallpaper:
				activity.settingsLauncher.launch(new Intent(activity, ActivityWallpaper.class));
				break;
			// The widget screen is started with startActivity rather than settingsLauncher, so it
			// returns no result through that launcher.
			case R.id.v_widget:
				activity.startActivity(new Intent(activity, ActivityMelvaZa.class));
				break;
			default:
				break;
		}
	}

	// Removes the topmost open view and restores the home state it covered.
	public void removeTopPage() {
		MainActivity activity =
				((MainActivity) target);
		BlurLayout closedView =
				((BlurLayout) payload);
		// overlayViews works as a stack whose last entry is on top. When it is empty, lastIndex is
		// -1 and nothing happens.
		int lastIndex = activity.overlayViews.size() - 1;
		if (lastIndex >= 0) {
			((BlurLayout) activity.overlayViews.get(lastIndex)).animating = false;
			activity.rootLayout.removeView((View) com.ironsource.adapters.ironsource.a_2.f(activity.overlayViews, 1));
			ArrayList openViews = activity.overlayViews;
			// Dropping the last entry keeps the list in step with the views still attached to
			// rootLayout.
			openViews.remove(openViews.size() - 1);
			// The follow-up depends on the type of the payload view, while the removal above
			// always takes the list's last entry.
			if (closedView instanceof WidgetPanel && activity.resumed) {
				// A widget panel closed away from page 0 enters edit mode. On page 0 it rebinds
				// the first page instead, but only if that page is a ViewPagerWidget.
				if (activity.homePager.getCurrentItem() != 0) {
					activity.enterEditMode();
				} else {
					BasePageView page = activity.pageController.getPage(0);
					if (page instanceof ViewPagerWidget) {
						((ViewPagerWidget) page).bind(page.setting, page.pager);
					}
				}
			} else {
				boolean isStatusOverlay = closedView instanceof WidgetConfigView;
				DisplayMode ring = DisplayMode.RING;
				// A WidgetConfigView triggers edit mode only when it was the last overlay, its
				// status was RING and the activity is resumed.
				if (isStatusOverlay && activity.overlayViews.isEmpty()
						&& ((WidgetConfigView) closedView).getStatusView() == ring && activity.resumed) {
					activity.enterEditMode();
				} else if (closedView instanceof FolderPageView) {
					// Closing a folder always unlocks the overlay controller. Control visibility
					// changes only when the activity status is RING and no overlay remains, and
					// the controls are shown only if the activity is resumed.
					activity.overlayController.locked = false;
					if (activity.status == ring && activity.overlayViews.isEmpty()) {
						if (activity.resumed) {
							activity.setControlsVisible(true);
						} else {
							activity.setControlsVisible(false);
						}
					}
				} else if (closedView instanceof GalleryView && activity.resumed) {
					activity.enterEditMode();
					GalleryView pagerOverlay = (GalleryView) closedView;
					// A pagerClick of -1 means no target page, so no jump happens. Otherwise it
					// scrolls smoothly to that page unless a fake drag is in progress.
					if (pagerOverlay.pagerClick != -1) {
						ViewPager2 viewPager = activity.homePager;
						if (!viewPager.isFakeDragging()) {
							viewPager.setCurrentItem(pagerOverlay.pagerClick, true);
						}
					}
				} else if (closedView instanceof BlurSettingsLayout && activity.resumed) {
					BlurSettingsLayout widgetOverlay = (BlurSettingsLayout) closedView;
					// Type 8 refreshes all widgets; any other type refreshes just this item.
					if (widgetOverlay.getItemHome().itemMyWidget.type == 8) {
						activity.pagerManager.refreshWidgets();
					} else {
						activity.pagerManager.refreshHomeItem(widgetOverlay.getItemHome());
					}
					// RING status returns to edit mode; any other status saves the pager state.
					if (widgetOverlay.getStatusView() == ring) {
						activity.enterEditMode();
					} else {
						activity.pagerManager.saveState();
					}
				}
			}
		}
	}

	@Override
	public void onConfigureTab(TabLayout.Tab tab, int position) {
		IconThemePopup themeTabs =
				((IconThemePopup) target);
		View parent =
				((RelativeLayout) payload);
		ThemeTabView tabView = new ThemeTabView(parent.getContext());
		tab.setCustomView(tabView);
		tabView.setItemTheme((ItemTheme) themeTabs.themes.get(position));
	}

	@Override
	public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 result) {
		c_2.e(
				((c_2) target),
				((c_2.a_2) payload),
				result);
	}

	@Override
	public void invoke(Object obj) {
		switch (kind) {
			case 1:
				com.applovin.exoplayer2.a.a_2.v(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((an.a_2) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			case 2:
				com.applovin.exoplayer2.a.a_2.g0(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((ak) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			case 4:
				com.applovin.exoplayer2.a.a_2.W(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((ac_2) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			case 5:
				com.applovin.exoplayer2.a.a_2.d0(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((com.applovin.exoplayer2.g.a_2) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			case 6:
				com.applovin.exoplayer2.a.a_2.k(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((am) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			case 7:
				com.applovin.exoplayer2.a.a_2.w(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((o_2) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
			default:
				com.applovin.exoplayer2.a.a_2.h0(
						((com.applovin.exoplayer2.a.b_2.a_2) target),
						((com.applovin.exoplayer2.h.m_2) payload),
						((com.applovin.exoplayer2.a.b_2) obj));
				return;
		}
	}

	@Override // com.applovin.impl.mediation.debugger.ui.d.d_2.a_2
	public void onClick(
			com.applovin.impl.mediation.debugger.ui.d.a_2 section,
			com.applovin.impl.mediation.debugger.ui.d.c_2 cell) {
		com.applovin.impl.mediation.debugger.ui.f.a_2.a(
				((com.applovin.impl.mediation.debugger.ui.f.a_2) target),
				((n_2) payload),
				section,
				cell);
	}

	@Override
	public void invoke(Object obj, com.applovin.exoplayer2.l.m_2 flags) {
		com.applovin.exoplayer2.a.a_2.N(
				((com.applovin.exoplayer2.a.a_2) target),
				((an) payload),
				((com.applovin.exoplayer2.a.b_2) obj),
				flags);
	}

	@Override
	public Object f() {
		switch (kind) {
			// Kind 11 deletes the events whose ids are in payload. The id list text comes from
			// r4.j_2.V.
			case 11:
				{
					q4.h_2 uploader =
							((q4.h_2) target);
					Iterable iterable =
							((Iterable) payload);
					r4.j_2 eventStore =
							((r4.j_2) uploader.c);
					Iterator it = iterable.iterator();
					// An empty iterable skips the statement entirely, so no DELETE is built with
					// an empty id list.
					if (it.hasNext()) {
						StringBuilder sb =
								new StringBuilder(
										"DELETE FROM events WHERE _id in ");
						sb.append(r4.j_2.V(iterable));
						android.database.sqlite.SQLiteDatabase database =
								eventStore.a();
						String sql = sb.toString();
						database.compileStatement(sql).execute();
					}
					return null;
				}
			// Every other kind records one event per map entry, with the entry's value as the
			// count and INVALID_PAYLOD as the reason. This branch reads the store from uploader.i,
			// while kind 11 uses uploader.c.
			default:
				q4.h_2 uploader =
						((q4.h_2) target);
				Map map =
						((Map) payload);
				Set<Map.Entry<String, Integer>> entrySet =
						map.entrySet();
				for (Iterator<Map.Entry<String, Integer>> it =
							 entrySet.iterator();
						 it.hasNext(); ) {
					Map.Entry<String, Integer> entry =
							it.next();
					String key =
							(String) entry.getKey();
					int intValue =
							((Integer) entry.getValue()).intValue();
					long count = intValue;
					o4.c_2 reason =
							o4.c_2.INVALID_PAYLOD;
					r4.j_2 eventStore =
							((r4.j_2) uploader.i);
					com.applovin.exoplayer2.a.d_2 event =
							new com.applovin.exoplayer2.a.d_2(count, key, reason);
					eventStore.H(event);
				}
				return null;
		}
	}

	@Override
	public Object then(Task task) {
		switch (kind) {
			case 13:
				{
					v7.h_2 fetchHandler =
							((v7.h_2) target);
					Map headers =
							((Map) payload);
					// Kind 13 delegates to b with a first argument of 0 and the payload headers.
					return fetchHandler.b(0L, task, headers);
				}
			case 14:
				{
					v7.h_2 fetchHandler =
							((v7.h_2) target);
					Date fetchTime =
							((Date) payload);
					// On success, status -1 and the payload fetch time are written together under
					// metadata.b's lock. On failure, u7.e_2 exceptions go to g and others to f. A
					// failed task with a null exception changes nothing.
					if (task.isSuccessful()) {
						k_2 metadata = fetchHandler.g;
						synchronized (metadata.b) {
							metadata.a.edit().putInt("last_fetch_status", -1)
									.putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
						}
					} else {
						Exception exception = task.getException();
						if (exception != null) {
							if (exception instanceof u7.e_2) {
								fetchHandler.g.g();
							} else {
								fetchHandler.g.f();
							}
						}
					}
					// The input task is passed through unchanged.
					return task;
				}
			default:
				// The incoming task is ignored here; handleRealtimeStream reads its connection
				// task from payload instead.
				return handleRealtimeStream();
		}
	}

	@Override
	public void onComplete(Task task) {
		// Both branches run the same steps and differ only in the target's activity type. Only a
		// non-empty remote value overwrites key_weather, so an empty one keeps the stored value.
		// Mode 0 is Context.MODE_PRIVATE.
		switch (kind) {
			case 17:
				{
					Context context =
							(MainActivity) target;
					u7.b_2 remoteConfig =
							((u7.b_2) payload);
					if (task.isComplete()) {
						String weatherKey = remoteConfig.f.c("mykeyweather");
						if (!weatherKey.isEmpty()) {
							context.getSharedPreferences("iLauncher", 0).edit().putString("key_weather", weatherKey).apply();
						}
					}
					return;
				}
			default:
				{
					Context context =
							(ActivitySplash) target;
					u7.b_2 remoteConfig =
							((u7.b_2) payload);
					if (task.isComplete()) {
						String weatherKey = remoteConfig.f.c("mykeyweather");
						if (!weatherKey.isEmpty()) {
							context.getSharedPreferences("iLauncher", 0).edit().putString("key_weather", weatherKey).apply();
						}
					}
					return;
				}
		}
	}

}
