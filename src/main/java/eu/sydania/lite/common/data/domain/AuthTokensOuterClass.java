/*
 * Holds the extension-registration hook for auth tokens; registerAllExtensions adds nothing.
 */
package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ExtensionRegistryLite;

public final class AuthTokensOuterClass {
  private AuthTokensOuterClass() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
