package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.applovin.impl.a.a.c_2;
import com.ralsarix.ilauncher.lite.R;

import app.dispatch.CallbackDispatcher;

/**
 * Tells the user an ad is coming. After one second on screen it closes and hands over to the
 * dispatcher, which shows the ad; Cancel closes it first and nothing follows.
 */
public final class AdDialog extends BaseDialog implements Runnable {
    public final CallbackDispatcher dispatcher;

    public AdDialog(Context context, CallbackDispatcher dispatcher) {
        super(context);
        this.dispatcher = dispatcher;
        this.title = context.getString(R.string.ad);
        this.message = context.getString(R.string.ads_load);
        this.cancelText = context.getString(R.string.cancel);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root.findViewById(124).setOnClickListener(new c_2(this, 22));
        new Handler().postDelayed(this, 1000);
    }

    @Override
    public void run() {
        if (isShowing()) {
            cancel();
            dispatcher.onAdClosed();
        }
    }
}
