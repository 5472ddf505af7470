package app.ui;

/**
 * The type under which the dot pager and the picker hold their host.
 */
public interface PagerHost {
}
