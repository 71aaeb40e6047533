package su.ixneren.common.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the maker's ArrayUtils.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> createArrayList(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
