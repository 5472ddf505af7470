// Stand-in for Firebase ComponentContainer (placed by R8 in the appcompat package): g(type) gives all instances of a type.
package androidx.appcompat.widget;

import java.util.Set;

public interface k4_2 {
    Set g(Class type);
}
