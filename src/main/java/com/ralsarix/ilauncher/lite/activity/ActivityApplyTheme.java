/*
 * Shows a full-screen black screen with a greeting that fades in over one second. After 2.5
 * seconds it runs a DelayedRunnable built with this activity and code 10. Back presses are ignored
 * while it is on screen, because onBackPressed is overridden with an empty body.
 */
package com.ralsarix.ilauncher.lite.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ralsarix.ilauncher.lite.R;

import app.task.DelayedRunnable;

public class ActivityApplyTheme extends AppCompatActivity {
    public static final int NONE;

    static {
        NONE = 0;
    }

    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.parseColor("#000000"));
        // The layout flags let the content draw behind the status and navigation bars. The
        // light-bar flags are added only on the API levels that define them, M for the status bar
        // and O for the navigation bar.
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flag);
        window.setNavigationBarColor(Color.parseColor("#000000"));
        setContentView(R.layout.activity_apply_theme);
        findViewById(R.id.tv_hi).animate().alpha(1f).setDuration(1000L).start();
        // The Handler binds to the looper of the calling thread, which is the main thread because
        // onCreate runs there.
        new Handler().postDelayed(new DelayedRunnable(this, 10), 2500);
    }
}
