package orion.acquila.libra.net;

/** State of the obfuscator's opaque predicates. */
public final class ArrayAdapter36 {
    public static String currentPath = "";

    public static void lastPath(String path) {
        currentPath = path == null ? "" : path;
    }
}
