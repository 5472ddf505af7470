package pager;

/**
 * A value written out as JSON by MultiTypeDelegate.writeJson.
 */
public interface PagerHost {
}
