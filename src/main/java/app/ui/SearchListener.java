package app.ui;

/**
 * SearchBar calls onSearchStarted from open(true) and onSearchClosed from close(). It must be set
 * before either runs.
 */
public interface SearchListener
{
    void onQuery(String query);
    
    public void onSearchStarted();
	
    public void onSearchClosed();
}
