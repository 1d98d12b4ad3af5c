/*
 * All ClassKey instances are equal and share one hash, so they act as a single key; className is
 * always app.util.key.ClassKey.
 */
package app.util.key;

public final class ClassKey {
    public final String className;

    public ClassKey() {
        String name = getClass().getName();
        this.className = name;
    }

    public final boolean equals(Object obj) {
        return obj instanceof ClassKey;
    }

    public final int hashCode() {
        return ClassKey.class.hashCode();
    }
}
