// Stand-in for Firebase FirebaseApp (b(): the default app, a(): checkNotDeleted, d: its component runtime).
package y6;

public class g_2 {
    public static final g_2 INSTANCE = new g_2();

    public final Components d = new Components();

    public static g_2 b() {
        return INSTANCE;
    }

    public void a() {
    }

    public static class Components {
        public Object a(Class type) {
            return type == u7.i_2.class ? u7.i_2.INSTANCE : null;
        }
    }
}
