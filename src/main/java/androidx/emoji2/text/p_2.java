package androidx.emoji2.text;

import android.content.Context;

/** The application-wide object EmojiHolder caches: the application context and its kind. */
public final class p_2 {
    public final Context context;
    public final int kind;

    public p_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
