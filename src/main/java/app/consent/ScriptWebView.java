/*
 * WebView holding a Handler and a p8_2 that builds JavaScript call strings and posts them through
 * the handler.
 */
package app.consent;

import android.os.Handler;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.p8_2;

public final class ScriptWebView extends WebView {
    public final Handler handler;
    public final p8_2 consentInfo;
    public boolean loaded = false;

    public static final int STATE_NONE = 0;

    public ScriptWebView(AppContext context,
                  Handler handler,
                  p8_2 consentInfo) {
        super(context);
        this.handler = handler;
        this.consentInfo = consentInfo;
    }

    /**
     * Builds name(data); so update with {} gives update({});. data goes in unescaped, so it must
     * already be a valid expression.
     */
    public final void evaluateScript(String functionName, String data) {
        String script = functionName + "(" + data + ");";
        handler.post(new androidx.appcompat.widget.j_2(this, script, 22));
    }
}
