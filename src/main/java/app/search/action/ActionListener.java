package app.search.action;

/**
 * The type under which the search results hold the home actions.
 */
public interface ActionListener {
}
