package guide;

/**
 * Told by GuidePager when the guide page changes; GuidePager casts it back to GuideController.
 */
public interface PageListener {
}
