/*
 * Process-wide protobuf extension registry, empty at first; volatile makes any replacement visible
 * across threads.
 */
package app.proto;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryLite defaultRegistry = ExtensionRegistryLite.getEmptyRegistry();
}
