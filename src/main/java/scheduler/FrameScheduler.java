package scheduler;

/**
 * Paces a frame loop: returns the nanoseconds to wait before the next frame, 0 to run at once, or
 * -1 to stop.
 */
public interface FrameScheduler {
    long nextDelay(long nowNanos);
}
