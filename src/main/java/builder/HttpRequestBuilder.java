/*
 * Holds five untyped slots whose meaning depends on which constructor filled them and which method
 * reads them. The same slots feed a report, an account-settings object, a Custom Tabs session read
 * by HeaderLayout, an HTTP request and an event-scheduling call, each casting them to the types it
 * expects. For HTTP use, the int constructor or the HttpRequest copy constructor seeds defaults,
 * url and method validate and store their inputs, addHeader appends to the header builder, and
 * buildRequest requires a url before handing the builder to HttpRequest.
 */
package builder;

import ui.ItemClickListener;

import android.accounts.Account;
import android.content.ComponentName;

import androidx.activity.result.j_2;

import history.HistoryResultListener;

import com.applovin.impl.adview.i0_2;
import com.google.android.gms.internal.play_billing.m2_2;

import theme.ThemeSelectionListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import data.ContextBuilder;

import transport.EncodedData;
import transport.EventRecord;
import transport.EventRuntime;
import transport.PhoneResultListener;
import transport.TransportTarget;

import transform.PayloadTransformer;

import http.HttpRequest;
import http.PagerHost;
import http.UrlBuilder;

import account.AccountSettings;

import app.data.Encoding;
import app.data.Event;
import app.data.Priority;
import event.Transformer;

import app.component.ComponentDispatcher;

import schedule.EventScheduler;

public final class HttpRequestBuilder {
    public Object headers;
    public Object method;
    public Object headerBuilder;
    public Object url;
    public Object body;

    public HttpRequestBuilder(int a) {
        // Code 5 prepares an account request with default sign-in options, and code 7 an HTTP
        // request with no tags, GET and a fresh header builder; any other code, such as the 2 used
        // by schedule, leaves every slot null.
        switch (a) {
            case 5:
                this.headers = signin.SignInOptions.DEFAULT;
                break;
            case 7:
                this.headers = Collections.emptyMap();
                this.method = "GET";
                this.headerBuilder = new HistoryResultListener(6);
                break;
        }
    }

    public HttpRequestBuilder(Object ampTitle, Object ampUrl, Object ampText, Object ampAccount, Object ampIds) {
        // Stores its arguments in the slot order that build and buildAccountRequest read back, so
        // the argument order must match what the target constructor expects.
        this.url = ampTitle;
        this.method = ampUrl;
        this.headerBuilder = ampText;
        this.body = ampAccount;
        this.headers = ampIds;
    }

    public HttpRequestBuilder(aidl.TabsService session, TabsCallbackStub cip, ComponentName chim) {
        this.url = new Object();
        // Slot layout read by HeaderLayout's session constructor: headerBuilder holds the
        // callback, body the browser component, and headers, the session id, stays null.
        this.method = session;
        this.headerBuilder = cip;
        this.body = chim;
        this.headers = null;
    }

    public final report.Report build() {
        return new report.Report((String) this.url, (String) this.method, (String) this.headerBuilder, (report.ReportDetails) this.body, (report.ReportState) this.headers);
    }

    public final HttpRequest buildRequest() {
        // A builder from code 7 has no url until url(String) is called, and fails here without it.
        if ((PagerHost) this.url == null) throw new IllegalStateException("url == null");
        return new HttpRequest(this);
    }

    public final AccountSettings buildAccountRequest() {
        return new AccountSettings((Account) this.url, (collection.ScopeSet) this.method, (String) this.headerBuilder, (String) this.body, (signin.SignInOptions) this.headers);
    }

    public final void method(j_2 hb, String str1) {
        // Checks run in order: an empty method, then a body on a method that does not permit one,
        // then a missing body for POST, PUT, PATCH, PROPPATCH or REPORT; (null, "GET") is
        // accepted, but (null, "POST") throws "method POST must have a request body."
        if (str1.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        } else if (hb != null && !ThemeSelectionListener.permitsRequestBody(str1)) {
            throw new IllegalArgumentException(ItemClickListener.join("method ", str1, " must not have a request body."));
        } else if (hb == null && (str1.equals("POST") || str1.equals("PUT") || str1.equals("PATCH") || str1.equals("PROPPATCH") || str1.equals("REPORT"))) {
            throw new IllegalArgumentException(ItemClickListener.join("method ", str1, " must have a request body."));
        } else {
            this.method = str1;
            this.body = hb;
        }
    }

    /**
     * Works when headerBuilder holds the HistoryResultListener created by code 7; other content
     * fails the cast.
     */
    public final void addHeader(String str1) {
        ((HistoryResultListener) this.headerBuilder).add(str1);
    }

    // Validates the fields, then builds the event record and hands it to the scheduler's executor.
    public final void schedule(Event transcribe) {
        ComponentDispatcher m = new ComponentDispatcher(3);
        // headers holds the runtime whose clocks and scheduler are used below, while url, method,
        // body and headerBuilder hold the target, transport name, transformer and encoding.
        PhoneResultListener mp = (PhoneResultListener) this.headers;
        HttpRequestBuilder amr = new HttpRequestBuilder(2);
        TransportTarget adoid = (TransportTarget) this.url;
        // Slots are checked in the order url, method, body, headerBuilder, and the first missing
        // one throws its own NullPointerException; a builder with only url set fails with "Null
        // transportName".
        if (adoid != null) {
            amr.url = adoid;
            amr.headerBuilder = transcribe;
            String harmonyRequestsPipe = (String) this.method;
            if (harmonyRequestsPipe != null) {
                amr.method = harmonyRequestsPipe;
                Transformer adt = (Transformer) this.body;
                if (adt != null) {
                    amr.body = adt;
                    Encoding ew = (Encoding) this.headerBuilder;
                    if (ew != null) {
                        amr.headers = ew;
                        String lckMe = "";
                        if (lckMe.isEmpty()) {
                            TransportTarget wwAdoid = (TransportTarget) amr.url;
                            String str1 = (String) amr.method;
                            Event m1 = (Event) amr.headerBuilder;
                            Transformer amt = (Transformer) amr.body;
                            Encoding ew2 = (Encoding) amr.headers;
                            EventRuntime abe = (EventRuntime) mp;
                            // These getClass calls throw NullPointerException when the runtime,
                            // event, target or scheduler is null, before any work is queued.
                            abe.getClass();
                            m1.getClass();
                            Priority ddp = Priority.DEFAULT;
                            wwAdoid.getClass();
                            // The target is rebuilt with the same backend name and extras but with
                            // DEFAULT priority, whatever priority the caller's target had.
                            ContextBuilder adoid2 = TransportTarget.builder();
                            adoid2.setBackendName(wwAdoid.backendName);
                            adoid2.setPriority(ddp);
                            adoid2.extras = wwAdoid.extras;
                            TransportTarget ampr = adoid2.build();
                            androidx.appcompat.widget.w_2 amp = new androidx.appcompat.widget.w_2(3);
                            amp.f = new HashMap();
                            // Both clocks are read now, at scheduling time, not when the queued
                            // task runs.
                            amp.d = ((clock.Clock) abe.eventClock).getTime();
                            amp.e = ((clock.Clock) abe.uptimeClock).getTime();
                            amp.k(str1);
                            ((PayloadTransformer) amt).getClass();
                            byte[] transcribe2 = ((m2_2) m1.payload).b();
                            amp.i(new EncodedData(ew2, transcribe2));
                            amp.b = null;
                            EventRecord ap2 = amp.c();
                            EventScheduler ap3 = (EventScheduler) abe.scheduler;
                            ap3.getClass();
                            // The record is handed to the scheduler's executor rather than
                            // processed inline, so schedule can return before that work has run.
                            i0_2 task = new i0_2(ap3, ampr, m, ap2, 3);
                            ap3.executor.execute(task);
                            return;
                        } else {
                            throw new IllegalStateException("Missing required properties:".concat(lckMe));
                        }
                    }
                    throw new NullPointerException("Null encoding");
                }
                throw new NullPointerException("Null transformer");
            }
            throw new NullPointerException("Null transportName");
        }
        throw new NullPointerException("Null transportContext");
    }

    public final void url(String str1) {
        if (str1 != null) {
            if (str1.regionMatches(true, 0, "ws:", 0, 3)) {
                str1 = "http:" + str1.substring(3);
            } else if (str1.regionMatches(true, 0, "wss:", 0, 4)) {
                str1 = "https:" + str1.substring(4);
            }
            UrlBuilder ov2 = new UrlBuilder();
            // The parsed and built url replaces the slot; a null argument throws "url == null"
            // instead.
            ov2.parse(null, str1);
            this.url = ov2.build();
            return;
        }
        throw new NullPointerException("url == null");
    }

    public HttpRequestBuilder(HttpRequest request) {
        Map map;
        this.headers = Collections.emptyMap();
        this.url = request.url;
        this.method = request.method;
        this.body = request.body;
        Map map2 = request.tags;
        // Tags go into a new LinkedHashMap, which keeps their order and keeps later changes from
        // reaching the request, while empty tags share the immutable empty map.
        if (map2.isEmpty()) {
            map = Collections.emptyMap();
        } else {
            map = new LinkedHashMap(map2);
        }
        this.headers = map;
        // The header builder starts from the request's headers, so the copy begins with the same
        // headers.
        this.headerBuilder = request.headers.newBuilder();
    }
}
