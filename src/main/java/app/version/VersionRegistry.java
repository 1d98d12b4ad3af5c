/*
 * Both switch cases create an empty HashSet, so the constructor argument has no effect;
 * VersionInfo reads the set under a lock on it.
 */
package app.version;

import java.util.HashSet;

public final class VersionRegistry {
    public static volatile VersionRegistry store;
    public final HashSet libraries;

    public VersionRegistry(int i) {
        switch (i) {
            case 1:
                this.libraries = new HashSet();
                return;
            default:
                this.libraries = new HashSet();
                return;
        }
    }
}
