/*
 * Builds maps from lists of Pair objects, choosing the map by pair count: a shared empty map for
 * zero pairs, an immutable singleton for one, and an insertion-ordered LinkedHashMap otherwise.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.compat2.WidgetRenderer;
import app.consent.LauncherChecker;
import app.core.Pair;

public abstract class PairMapKt extends WidgetRenderer {
    /**
     * Copies pairs in list order, so a later pair with an equal first value overwrites the earlier
     * value.
     */
    public static final void putAllPairs(ArrayList arrayList, LinkedHashMap linkedHashMap) {
        for (Pair pair2 : (ArrayList<Pair>) arrayList) {
            linkedHashMap.put(pair2.first, pair2.second);
        }
    }

    public static final Map pairsToMap(ArrayList arrayList) {
        int i = arrayList.size();
        if (i == 0) {
            return EmptyMaps.EMPTY;
        }
        // The singleton map cannot be modified, so callers must not write to the result when the
        // list held exactly one pair.
        if (i == 1) {
            Pair pair = (Pair) arrayList.get(0);
            LauncherChecker.checkNotNullParameter(pair, "pair");
            Map singletonMap = Collections.singletonMap(pair.first, pair.second);
            LauncherChecker.checkNotNullExpressionValue(singletonMap, "singletonMap(pair.first, pair.second)");
            return singletonMap;
        }
        // Capacity comes from mapCapacity applied to the pair count before the map is filled.
        LinkedHashMap linkedHashMap = new LinkedHashMap(WidgetRenderer.mapCapacity(arrayList.size()));
        putAllPairs(arrayList, linkedHashMap);
        return linkedHashMap;
    }
}
