// Stand-in for datatransport SynchronizationGuard.CriticalSection.
package app.guard;

public interface GuardedWork {
    Object execute();
}
