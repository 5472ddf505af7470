package com.google.android.gms.internal.measurement;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralsarix.ilauncher.lite.item.ItemSetting;

import java.util.Calendar;

/** Shared helpers: keyboard, system bars, styled attributes, dates and outside intents. */
public final class m4_2 {
    /** Dials the contact with this id: its first number in the dialer, or its card without one. */
    public static void a(Context context, String contactId) {
        String number = null;
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            if (cursor != null && cursor.moveToFirst()) number = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        Intent intent;
        if (number != null) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        } else {
            long id;
            try {
                id = Long.parseLong(contactId);
            } catch (NumberFormatException e) {
                return;
            }
            intent = new Intent(Intent.ACTION_VIEW, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id));
        }
        start(context, intent);
    }

    /** Sets the calendar to the start of its day. */
    public static void A(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void q(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows the soft keyboard for the edit text. */
    public static void z(Context context, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Draws the content under the system bars; the navigation bar is hidden unless the setting shows it. */
    public static void r(Window window, ItemSetting setting) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (!setting.isShowNavigation) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static TypedArray u(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, styleable, defStyleAttr, defStyleRes);
    }

    /** Opens the link in a browser. */
    public static void x(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Asks the system to uninstall the package. */
    public static void y(Context context, String packageName) {
        start(context, new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
