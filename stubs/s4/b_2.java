// Stand-in for datatransport SynchronizationGuard.CriticalSection.
package s4;

public interface b_2 {
    Object f();
}
