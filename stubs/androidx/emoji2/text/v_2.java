// Stand-in for a cursor-change helper R8 placed in the emoji2 package; b() reacts to a change (nothing here).
package androidx.emoji2.text;

public class v_2 {
    public void b() {
    }
}
