package text.digits;

import java.util.Collection;

import app.consent.CollectionsBase;
import app.consent.LauncherChecker;

public abstract class CollectionSizesKt extends CollectionsBase {
    /**
     * A collection gives its exact size, so an empty list yields 0.
     */
    public static final int collectionSizeOrDefault(Iterable iterable) {
        LauncherChecker.checkNotNullParameter(iterable, "<this>");
        // Iterables that are not collections fall back to a size of 10.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
