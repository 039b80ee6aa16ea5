package routes;

import java.util.ArrayList;
import java.util.List;

/**
 * Array to list helpers; the lists are new ArrayLists, so they can be changed.
 */
public class ListUtils {

    @SafeVarargs
    public static <T> ArrayList<T> newArrayList(T... items) {
        return CollectionUtils.toArrayList(items);
    }

    public static <T> ArrayList<T> toArrayList(T[] items) {
        return CollectionUtils.toArrayList(items);
    }

    public static <T> List<T> asList(T[] items) {
        return CollectionUtils.toArrayList(items);
    }
}
