package app.home.list;

/**
 * A type the library pager listener names among its interfaces.
 */
public interface PanelSlideListener {
}
