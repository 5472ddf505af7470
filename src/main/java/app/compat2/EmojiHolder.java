/*
 * Lazily creates one process-wide p_2 on first request and returns it to every later caller;
 * locking on the singleton keeps concurrent first calls from building two.
 */
package app.compat2;

import android.content.Context;

import androidx.emoji2.text.p_2;

public final class EmojiHolder {
    public static final EmojiHolder instance = new EmojiHolder();

    public p_2 emojiCompat = null;

    public static p_2 getEmojiCompat(Context context) {
        synchronized (instance) {
            if (instance.emojiCompat == null) {
                // Falls back to the given context only when there is no application context.
                Context actContext = context.getApplicationContext() == null
                        ? context : context.getApplicationContext();
                instance.emojiCompat = new p_2(actContext, 5);
            }
            return instance.emojiCompat;
        }
    }
}
