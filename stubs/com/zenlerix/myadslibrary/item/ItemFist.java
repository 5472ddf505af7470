// Stand-in for the maker's ads library settings item (read by Gson from ads/settings.txt).
package com.zenlerix.myadslibrary.item;

import java.util.ArrayList;

public class ItemFist {
    public int timeClick;
    public int timeCacheShow;
    public ArrayList<String> packages;

    /** Google ads are allowed for a package when no list is given or the list names it. */
    public boolean isAllowed(String packageName) {
        return packages == null || packages.contains(packageName);
    }
}
