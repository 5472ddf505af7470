package app.ui;

/**
 * SearchBar calls onSearchStarted from open(), when the field opens for typing, and onSearchClosed
 * from close(true). It must be set before either runs.
 */
public interface SearchListener
{
    void onQuery(String query);
    
    public void onSearchClosed();
	
    public void onSearchStarted();
}
