/*
 * One ContentObserver serves several kinds of target, and kind chooses the behaviour. Kind 0
 * requeries a CursorAdapter's cursor, kind 1 calls b() on a v_2, kind 2 works on an i4_2 under its
 * locks, and kind 3 reads the system haptic feedback setting again into a HapticFeedback. The
 * adapter and i4_2 constructors fix kind at 0 and 2, while the general one takes any kind, so its
 * target must match or the casts in onChange throw ClassCastException.
 */
package app.database.adapter;

import android.database.ContentObserver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import androidx.emoji2.text.v_2;

import com.google.android.gms.internal.measurement.i4_2;

import listener.ItemClickListener;

import haptic.HapticFeedback;

import java.util.Iterator;

public final class CursorObserver extends ContentObserver {
     /* Selects how notifications are handled and which type target holds */
     public final int kind;
     public final Object target;

     public CursorObserver( Object target,  Handler handler, int i) {
          super(handler);
          this.kind = i;
          this.target = target;
     }

     public CursorObserver( i4_2 i4) {
          super(null);
          this.kind = 2;
          this.target = i4;
     }

     public CursorObserver( CursorAdapter cursorAdapter) {
          // new Handler() binds to the calling thread's Looper, so an adapter must be built on a
          // Looper thread, and change callbacks run there.
          super(new Handler());
          this.kind = 0;
          this.target = cursorAdapter;
     }

     /**
      * Only adapter observers also accept changes the cursor reports about itself.
      */
     public final boolean deliverSelfNotifications() {
          switch (this.kind) {
               case 0:
                    return true;
               default:
                    return super.deliverSelfNotifications();
          }
     }

     public final void onChange(boolean z) {
          switch (this.kind) {
               case 0:
                    CursorAdapter cursorAdapter = (CursorAdapter) this.target;
                    // A closed or null cursor is left as it is; otherwise a false requery marks
                    // the cursor invalid, so getCount returns 0 and getView throws.
                    if (cursorAdapter.dataValid && cursorAdapter.cursor != null && !cursorAdapter.cursor.isClosed()) {
                         cursorAdapter.cursorValid = cursorAdapter.cursor.requery();
                         return;
                    }
                    return;
               case 2:
                    i4_2 i4 = (i4_2) this.target;
                    synchronized (i4.e) {
                         i4.f = null;
                         i4.c.run();
                    }
                    synchronized (i4) {
                         Iterator iterator = i4.g.iterator();
                         if (iterator.hasNext()) {
                              ItemClickListener.q(iterator.next());
                              throw null;
                         }
                         return;
                    }
               case 3:
                    HapticFeedback feedback = (HapticFeedback) this.target;
                    // A value of 1 means enabled, and a missing setting reads as 0, which turns
                    // haptics off.
                    feedback.hapticEnabled =
                            Settings.System.getInt(((Context) feedback.digestState).getContentResolver(), "haptic_feedback_enabled", 0) == 1;
                    return;
               default:
                    super.onChange(z);
                    return;
          }
     }

     /**
      * Kinds other than 1 go to the ContentObserver default, which calls onChange(boolean), so
      * kinds 0, 2 and 3 still reach the handler above.
      */
     public final void onChange(boolean z, Uri uri) {
          switch (this.kind) {
               case 1:
                    ((v_2) this.target).b();
                    return;
               default:
                    super.onChange(z, uri);
                    return;
          }
     }
}
