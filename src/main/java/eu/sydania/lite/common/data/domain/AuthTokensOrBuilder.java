package eu.sydania.lite.common.data.domain;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Getters shared by AuthTokens and its Builder. The Builder's getters read its current instance.
 * The Bytes getters return the UTF-8 encoding of the same string values.
 */
public interface AuthTokensOrBuilder extends
        // @@protoc_insertion_point(interface_extends:eu.sydania.lite.common.data.domain.AuthTokens)
        MessageLiteOrBuilder {

  /**
   * <code>string IdToken = 1;</code>
   * @return The idToken.
   */
  String getIdToken();
  /**
   * <code>string IdToken = 1;</code>
   * @return The bytes for idToken.
   */
  ByteString
      getIdTokenBytes();

  /**
   * <code>string RefreshToken = 2;</code>
   * @return The refreshToken.
   */
  String getRefreshToken();
  /**
   * <code>string RefreshToken = 2;</code>
   * @return The bytes for refreshToken.
   */
  ByteString
      getRefreshTokenBytes();

  /**
   * <code>bool Logged_in = 3;</code>
   * @return The loggedIn.
   */
  boolean getLoggedIn();

  /**
   * <code>bool ShouldCheckDeviceConfiguration = 4;</code>
   * @return The shouldCheckDeviceConfiguration.
   */
  boolean getShouldCheckDeviceConfiguration();

  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
