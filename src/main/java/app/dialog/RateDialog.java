/*
 * Shows a star-rating prompt whose action button changes with the chosen rating: below four stars
 * it offers e-mail feedback, and at four or more it opens the app's store page.
 * RatingChangeListener keeps the rating field current and refreshes the view, while both buttons
 * send their clicks through RateClickListener into handleButtonClick. That handler acts only for
 * the action button and then cancels the dialog in every case.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarix.ilauncher.lite.R;
import app.settings.actions.SettingsActionHandler;
import app.task.DelayedRunnable;

public final class RateDialog extends Dialog {
    public TextView actionText;
    public SettingsActionHandler listener;
    public float rating;
    public ImageView statusImage;

    public RateDialog(Context context) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and colour 0 has zero alpha, so the dialog draws
        // only its layout on a transparent window.
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public RateDialog(Context context, SettingsActionHandler listener2) {
        super(context);
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.listener = listener2;
    }

    /**
     * The action button (tv_create) is the only one that does anything beyond closing the dialog,
     * so a cancel click skips straight to cancel().
     */
    public static void handleButtonClick(RateDialog dialog, View v) {
        if (v.getId() == R.id.tv_create) {
            // Low ratings go to e-mail feedback, high ones to the store page
            if (dialog.rating < 4.0f) {
                // The flag is stored before the intent starts, so it is set even when no mail app
                // exists and the toast appears instead.
                dialog.getContext().getSharedPreferences("iLauncher", 0).edit().putBoolean("is_rate_app", true).apply();
                Context context = dialog.getContext();
                String[] email = {"feedback@app.example"};
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra("android.intent.extra.EMAIL", email);
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Launcher Lite iOS17: Feedback");
                try {
                    context.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, context.getString(R.string.no_email), Toast.LENGTH_SHORT).show();
                }
            } else {
                dialog.getContext().getSharedPreferences("iLauncher", 0).edit().putBoolean("is_rate_app", true).apply();
                Context context2 = dialog.getContext();
                // The store link is built from the running package name, so it points at whichever
                // build is installed.
                Uri marketUri = Uri.parse("market://details?id=" + dialog.getContext().getPackageName());
                Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                // This flag lets the store activity start in its own task.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context2.startActivity(marketIntent);
                } catch (ActivityNotFoundException e2) {
                    // A missing store app is only logged; the dialog still closes below.
                    e2.printStackTrace();
                }
            }
        }
        // The dialog always closes, whichever button was pressed and whether or not an intent
        // could start.
        dialog.cancel();
        if (dialog.listener != null) {
            // The follow-up runs only when a SettingsActionHandler was passed in; a new Handler is
            // created on the calling thread and posts a DelayedRunnable with code 20 after 150 ms.
            new Handler().postDelayed(new DelayedRunnable(dialog, 20), 150);
        }
    }

    /**
     * Uses the same 4.0 threshold as handleButtonClick, so the label always matches what a click
     * will do: 3.5 shows feedback, 4.0 shows the rating text.
     */
    public final void updateView() {
        if (this.rating < 4.0f) {
            this.actionText.setText(R.string.feedback);
            this.statusImage.setImageResource(R.drawable.im_rate_d);
            return;
        }
        this.actionText.setText(R.string.rating_for_me);
        this.statusImage.setImageResource(R.drawable.im_rate_u);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        this.statusImage = (ImageView) findViewById(R.id.im_status);
        ((RatingBar) findViewById(R.id.rate_bar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        // The rating starts at 5 whatever the bar shows, and actionText and statusImage must be
        // assigned before updateView dereferences them.
        this.rating = 5.0f;
        this.actionText = (TextView) findViewById(R.id.tv_create);
        this.actionText.setOnClickListener(new RateClickListener(this, 0));
        findViewById(R.id.tv_cancel).setOnClickListener(new RateClickListener(this, 1));
        updateView();
    }
}
