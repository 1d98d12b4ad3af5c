/*
 * Offers an extension-registration hook that adds nothing to the registry, and its private
 * constructor prevents instances.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ExtensionRegistryLite;

public final class UserDetailsOuterClass {
    private UserDetailsOuterClass() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
