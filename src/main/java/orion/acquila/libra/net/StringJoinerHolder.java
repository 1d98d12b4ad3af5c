package orion.acquila.libra.net;

import java.util.StringJoiner;

/** State of the obfuscator's opaque predicates: an empty joiner the kernel bridge hands back. */
public final class StringJoinerHolder {
    public static StringJoiner get() {
        return new StringJoiner("");
    }
}
