/*
 * Maps, filters and sorts collections through the two callback interfaces, each time copying into
 * a fresh ArrayList. any and forEach are built on filter and map, and the other methods are small
 * helpers for first items, conversions, equality and hashing.
 */
package routes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Small list helpers. Lists returned here are new ArrayLists, so callers may add to or sort them;
 * a null collection is treated as empty.
 */
public class CollectionUtils {

    public interface Mapper<A, B> {
        B apply(A a);
    }

    public interface Filter<T> {
        boolean retain(T t);
    }

    public static <A, B> List<B> map(Collection<A> items, Mapper<A, B> mapper) {
        List<B> result = new ArrayList<>();
        if (items != null)
            for (A a : items)
                result.add(mapper.apply(a));
        return result;
    }

    public static <T> ArrayList<T> filter(Collection<T> items, Filter<? super T> filter) {
        ArrayList<T> result = new ArrayList<>();
        if (items != null)
            for (T t : items)
                if (filter.retain(t))
                    result.add(t);
        return result;
    }

    public static <T> boolean any(Collection<T> items, Filter<? super T> filter) {
        // The whole collection is filtered before the check, so retain runs on every item even
        // after a match.
        return !filter(items, filter).isEmpty();
    }

    public static <T> void forEach(Collection<T> items, Mapper<T, ?> action) {
        // Runs the action on each item through map and discards the mapped results.
        map(items, action);
    }

    /**
     * Ascending by key; items with a null key go last.
     */
    public static <T> List<T> sortBy(Collection<T> items, Mapper<T, ? extends Comparable> key) {
        return sorted(items, key, false);
    }

    /**
     * Descending by key (newest first for times); items with a null key go last.
     */
    public static <T> List<T> orderBy(Collection<T> items, Mapper<T, ? extends Comparable> key) {
        return sorted(items, key, true);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> List<T> sorted(Collection<T> items, Mapper<T, ? extends Comparable> key, boolean descending) {
        // Copying first leaves the caller's collection unsorted.
        List<T> result = items == null ? new ArrayList<>() : new ArrayList<>(items);
        // Collections.sort is stable, so items with equal keys, including two null keys, keep
        // their input order. The key is recomputed on every comparison.
        Collections.sort(result, (a, b) -> {
            Comparable ka = key.apply(a), kb = key.apply(b);
            // A null key sorts after any other key in both directions, because descending swaps
            // only the non-null comparison. Example: keys 3, null, 1 give 1, 3, null ascending and
            // 3, 1, null descending.
            return ka == null ? (kb == null ? 0 : 1) : kb == null ? -1 : descending ? kb.compareTo(ka) : ka.compareTo(kb);
        });
        return result;
    }

    public static <T> T firstOrNull(List<T> items) {
        return items == null || items.isEmpty() ? null : items.get(0);
    }

    public static List<Integer> toIntegerList(int[] values) {
        List<Integer> result = new ArrayList<>();
        for (int v : values)
            result.add(v);
        return result;
    }

    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal, and a null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    public static int hash(Object... values) {
        // Hashes the varargs array by content, so equal values in the same order give equal
        // hashes.
        return Arrays.hashCode(values);
    }
}
