// Stand-in for androidx SupportSQLiteDatabase (v: execSQL with arguments, l: a call taking a nullable argument).
package q1;

public interface b_2 {
    void v(String sql, Object[] args);

    void l(Object arg);
}
