/*
 * Builds a space-separated "name/version" header from the library set given at construction, then
 * on request appends the entries of the registry's shared set, locking on that set while reading
 * it.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class VersionInfo {
    public final String header;
    public final VersionRegistry registry;

    public VersionInfo(Set set, VersionRegistry versionRegistry) {
        this.header = joinVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Entries are separated by single spaces with none trailing: entries a/1 and b/2 give "a/1
     * b/2", and an empty set gives "".
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getFullVersion() {
        VersionRegistry versionRegistry = this.registry;
        Set registered;
        synchronized (versionRegistry.libraries) {
            registered = Collections.unmodifiableSet(versionRegistry.libraries);
        }
        // With no registered libraries the header is returned alone, so no trailing space is
        // added.
        if (registered.isEmpty()) {
            return this.header;
        }
        StringBuilder sb = new StringBuilder().append(this.header).append(' ');
        Set libraries;
        // Joining stays inside the lock because the unmodifiable view still reads the live set, so
        // iterating it outside could race with changes.
        synchronized (versionRegistry.libraries) {
            libraries = Collections.unmodifiableSet(versionRegistry.libraries);
            sb.append(joinVersions(libraries));
        }
        return sb.toString();
    }
}
