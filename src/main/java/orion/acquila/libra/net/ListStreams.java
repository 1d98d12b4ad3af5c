/*
 * Static helpers that wrap a List in a Stream and overwrite the shared static SharedInt.value.
 */
package orion.acquila.libra.net;

import java.util.List;
import java.util.stream.Stream;

public final class ListStreams {
    public static Stream toStream(List list) {
        return list.stream();
    }

    public static void setSharedInt(int value) {
        SharedInt.value = value;
    }
}
