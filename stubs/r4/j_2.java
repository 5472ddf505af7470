// Stand-in for the datatransport SQLite event store (a(): its database, H: record a dropped event, V: an id list).
package r4;

import android.database.sqlite.SQLiteDatabase;

import java.util.Iterator;

public class j_2 {
    public SQLiteDatabase b;

    public SQLiteDatabase a() {
        return b;
    }

    public void H(com.applovin.exoplayer2.a.d_2 dropped) {
    }

    public static String V(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(',');
            }
        }
        return sb.append(')').toString();
    }
}
